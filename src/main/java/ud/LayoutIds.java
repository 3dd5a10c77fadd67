package ud;

import com.lanvonor.app.caa.R;

/** Layout of the share bottom sheet. */
public final class LayoutIds {
	public static final int shareDialog = R.layout.share_dialog;

	private LayoutIds() {
	}
}
