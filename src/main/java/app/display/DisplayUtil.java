/*
 * Converts design sizes and sp values to pixels using static caches that start at -1 and are
 * filled on first use. designWidthToPx scales by the screen width divided by 320. getScreenWidth
 * reads the display width once, then replaces it with a fixed 1148 on foldable devices matched by
 * manufacturer, system feature or model. TipDialog fills and reads the same contentHeight,
 * statusBarHeight and widthScale fields, so the context passed on the first call fixes every later
 * result.
 */
package app.display;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class DisplayUtil {
    public static int screenWidth = -1;
    public static int contentHeight = -1;
    public static int statusBarHeight = -1;
    public static float density;
    public static float widthScale = -1.0F;
    public static float scaledDensity = -1.0F;

    public static int spToPx(Context context, int size) {
        // Multiplies by density, then divides by scaledDensity and rounds half up: with density 3
        // and scaledDensity 3.45, size 17 gives 51, then 14.78 + 0.5, which truncates to 15.
        int value = (int) (density * size);
        if (scaledDensity == -1.0F)
            scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        value = (int) ((float) value / scaledDensity + 0.5F);
        return value;
    }

    /* Scales a length given for a 320 wide layout to the current screen width. */
    public static int designWidthToPx(Context c, float f) {
        // The scale is computed once and reused: a width of 1080 gives 3.375, so 10 design units
        // become 33 px.
        if (widthScale == -1.0F)
            widthScale = getScreenWidth(c) / 320.0F;
        return (int) ((float) f * widthScale);
    }

    public static int getScreenWidth(Context c) {
        // The display width is read only on the first call, but the device checks below run on
        // every call.
        if (screenWidth == -1)
            screenWidth = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();

        // Foldable Huawei and Honor devices use a fixed width
        boolean isFoldable;
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && c.getPackageManager()
                .hasSystemFeature("com.huawei.hardware.sensor.posture")) {
            isFoldable = true;
        } else {
            if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                String str = Build.MODEL;
                if ("TAH-AN00".equalsIgnoreCase(str) || "TAH-N29".equalsIgnoreCase(str) || "TAH-AN00m".equalsIgnoreCase(str) ||
                        "TAH-N29m".equalsIgnoreCase(str) || "RLI-AN00".equalsIgnoreCase(str) || "RLI-N29".equalsIgnoreCase(str) ||
                        "RHA-AN00m".equalsIgnoreCase(str) || "RHA-N29m".equalsIgnoreCase(str) || "TET-AL00".equalsIgnoreCase(str)) {
                    isFoldable = true;
                } else {
                    isFoldable = false;
                }
            } else {
                isFoldable = false;
            }
        }

        if (isFoldable)
            screenWidth = 1148;

        // This second check can also force the fixed width but never restores the measured one, so
        // a device matched by either check gets 1148.
        if ("HONOR".equalsIgnoreCase(Build.MANUFACTURER) && c
                .getPackageManager().hasSystemFeature("com.hihonor.hardware.sensor.posture")) {
            isFoldable = true;
        } else if ("HONOR".equalsIgnoreCase(Build.MANUFACTURER) &&
                "HNMGI".equalsIgnoreCase(Build.DEVICE)) {
            String str = Build.MODEL;
            isFoldable = "DIA-AN00".equalsIgnoreCase(str) || "MGI-AN00".equalsIgnoreCase(str);
        } else {
            isFoldable = false;
        }

        // A forced width gives widthScale 1148 / 320 = 3.5875.
        if (isFoldable)
            screenWidth = 1148;
        return screenWidth;
    }
}
