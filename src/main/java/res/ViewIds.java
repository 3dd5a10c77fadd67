package res;

import com.lanvonor.app.caa.R;

public final class ViewIds {
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int errorText = R.id.error_text;
    public static final int errorImage = R.id.error_img;
    public static final int errorButton = R.id.error_reload_text;
}
