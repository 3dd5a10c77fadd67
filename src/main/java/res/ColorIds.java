package res;

import com.lanvonor.app.caa.R;

public final class ColorIds {
    public static final int divider = R.color.divider;
}
