package ud;

import com.lanvonor.app.caa.R;

/** Views of the share bottom sheet; bottomSheet is the sheet's container in the material library. */
public final class ViewIds {
	public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
	public static final int shareWechat = R.id.share_wechat;
	public static final int shareWechatMoment = R.id.share_wechat_moment;
	public static final int shareQq = R.id.share_qq;
	public static final int shareSinaWeibo = R.id.share_sina_weibo;
	public static final int shareGenerateImage = R.id.share_generate_image;

	private ViewIds() {
	}
}
