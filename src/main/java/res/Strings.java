/*
 * Loading text plus permission prompt strings. The camera, storage, rationale, title and settings
 * texts come from bob_ strings, and the cancel label reuses the shared cancel string.
 */
package res;

import com.lanvonor.app.caa.R;

/** String ids of the loading dialogs. */
public final class Strings {
    public static final int loading = R.string.loading;
    public static final int permissionCamera = R.string.bob_permission_camera;
    public static final int permissionStorage = R.string.bob_permission_storage;
    public static final int permissionRationale = R.string.bob_permission_rationale;
    public static final int permissionTitle = R.string.bob_permission_title;
    public static final int permissionCancel = R.string.cancel;
    public static final int permissionSettings = R.string.bob_permission_settings;
}
