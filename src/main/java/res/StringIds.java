package res;

import com.lanvonor.app.caa.R;

public final class StringIds {
    public static final int loading = R.string.loading;
}
