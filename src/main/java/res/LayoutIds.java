package res;

import com.lanvonor.app.caa.R;

public final class LayoutIds {
    public static final int refreshableList = R.layout.list_refreshable;
    public static final int simpleList = R.layout.list_simple;
    public static final int defaultPage = R.layout.list_default_page;
}
