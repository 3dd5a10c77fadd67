/*
 * Blurs in steps. with stores the context, radius and sampling adjust settings on the same
 * instance, from wraps a bitmap, and into does the work on the calling thread. blur scales the
 * bitmap down by the sampling factor and runs three rounds of horizontal then vertical box blur on
 * it. It returns the small bitmap for the view to show.
 */
package com.lanvonor.app.caa.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Blurs a bitmap (downsampled, then a box blur) into an image view: with(ctx).radius(r).from(b).into(iv). */
public final class Blurry {
    private final Context context;
    private int radius = 25;
    private int sampling = 8;

    private Blurry(Context context) {
        this.context = context;
    }

    public static Blurry with(Context context) {
        return new Blurry(context);
    }

    public Blurry radius(int radius) {
        this.radius = radius;
        return this;
    }

    public Blurry sampling(int sampling) {
        // Clamped to at least 1, so the division in blur never divides by zero.
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public Composer from(Bitmap bitmap) {
        return new Composer(bitmap);
    }

    public final class Composer {
        private final Bitmap source;

        Composer(Bitmap source) {
            this.source = source;
        }

        public void into(ImageView target) {
            // Composer reads radius and sampling when into runs, so settings changed after from
            // still apply.
            target.setImageDrawable(new BitmapDrawable(context.getResources(), blur(source, radius, sampling)));
        }
    }

    static Bitmap blur(Bitmap source, int radius, int sampling) {
        // Example: 800x600 with sampling 8 gives 100x75. A side shorter than the factor still
        // gives 1 pixel.
        int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
        // copy makes a mutable ARGB_8888 bitmap, which setPixels needs.
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Half the radius on each side: 25 gives r = 12, a window of up to 25 pixels. A radius of
        // 0, 1 or below gives r = 1.
        int r = Math.max(1, radius / 2);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /** One box-blur pass along the rows (horizontal) or the columns. */
    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n counts only real pixels. With r = 12,
                // the first pixel of a line averages 13 pixels.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0-255 even when the top bit is set.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
