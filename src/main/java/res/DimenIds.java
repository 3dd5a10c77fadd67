/*
 * Ids for divider height and margin.
 */
package res;

import com.lanvonor.app.caa.R;

public final class DimenIds {
    public static final int dividerHeight = R.dimen.divider_height;
    public static final int dividerMargin = R.dimen.divider_margin;
}
