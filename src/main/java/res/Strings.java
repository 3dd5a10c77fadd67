package res;

import com.lanvonor.app.caa.R;

/** String ids of the loading dialogs. */
public final class Strings {
    public static final int loading = R.string.loading;
}
