/*
 * Builds a solid-colour GradientDrawable with equal rounded corners, making a new instance on each
 * call so no two callers share one.
 */
package drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds of the bubble popups. */
public final class BubbleDrawables {
    private BubbleDrawables() {
    }

    public static Drawable roundRect(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
