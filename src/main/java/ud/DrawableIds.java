/*
 * Icon ids for each share target plus a share-as-image icon; the private constructor blocks
 * instantiation.
 */
package ud;

import com.lanvonor.app.caa.R;

/** Share platform icons. */
public final class DrawableIds {
	public static final int iconWechat = R.drawable.icon_wechat;
	public static final int iconWechatMoment = R.drawable.icon_wechat_moment;
	public static final int iconQq = R.drawable.icon_qq;
	public static final int iconSinaWeibo = R.drawable.icon_sina_weibo;
	public static final int iconDouyin = R.drawable.icon_douyin;
	public static final int iconShareImage = R.drawable.icon_share_image;

	private DrawableIds() {
	}
}
