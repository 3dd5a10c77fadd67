package res;

import com.lanvonor.app.caa.R;

public final class Drawables {
    public static final int noData = R.drawable.default_page_no_data;
    public static final int loadError = R.drawable.default_page_load_error;
}
