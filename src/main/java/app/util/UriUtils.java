package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.InputStream;

/**
 * The file path of a picked Uri: a file Uri's own path; for a content Uri its media path, or else a
 * copy in the cache directory. Null if the Uri is null or can't be read.
 */
public final class UriUtils {
	private UriUtils() {
	}

	public static String getPath(Context context, Uri uri) {
		if (uri == null) return null;
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
		String path = column(context, uri, MediaStore.MediaColumns.DATA);
		if (path != null && new File(path).canRead()) return path;
		String name = column(context, uri, OpenableColumns.DISPLAY_NAME);
		if (name != null) name = new File(name).getName();
		if (name != null && (name.isEmpty() || name.equals(".") || name.equals(".."))) name = null;
		File copy = new File(FileUtils.getCacheDirectory(context), name != null ? name : "uri_" + System.currentTimeMillis());
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			return FileUtils.saveStream(copy.getPath(), in, false) ? copy.getPath() : null;
		} catch (Exception e) {
			return null;
		}
	}

	public static String getRealPath(Context context, Uri uri) {
		return getPath(context, uri);
	}

	public static String getFilePath(Context context, Uri uri) {
		return getPath(context, uri);
	}

	private static String column(Context context, Uri uri, String column) {
		try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(column);
				if (index >= 0) return cursor.getString(index);
			}
		} catch (Exception ignored) {
		}
		return null;
	}
}
