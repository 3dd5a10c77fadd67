package res;

import com.lanvonor.app.caa.R;

/** Layout of the tip dialog. */
public final class Layouts {
    public static final int tipDialog = R.layout.tip_dialog;
}
