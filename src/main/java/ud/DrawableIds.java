package ud;

import com.lanvonor.app.caa.R;

/** Share platform icons. */
public final class DrawableIds {
	public static final int iconWechat = R.drawable.a12_icon_wechat;
	public static final int iconWechatMoment = R.drawable.a12_icon_wechat_moment;
	public static final int iconQq = R.drawable.a12_icon_qq;
	public static final int iconSinaWeibo = R.drawable.a12_icon_sina_weibo;
	public static final int iconDouyin = R.drawable.a12_icon_douyin;
	public static final int iconShareImage = R.drawable.a12_icon_share_image;

	private DrawableIds() {
	}
}
