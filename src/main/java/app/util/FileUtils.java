package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers: paths, directories, sizes and writing a stream to a file. */
public final class FileUtils {
	private FileUtils() {
	}

	public static String getPath(Context context, Uri uri) {
		return UriUtils.getPath(context, uri);
	}

	public static boolean exists(String path) {
		return path != null && new File(path).exists();
	}

	/** Size in bytes of a file, or of all files under a directory; 0 if it doesn't exist. */
	public static long getFileSize(File file) {
		if (file == null || !file.exists()) return 0;
		if (!file.isDirectory()) return file.length();
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) size += getFileSize(child);
		}
		return size;
	}

	/** App cache directory, external when available. */
	public static File getCacheDirectory(Context context) {
		File dir = context.getExternalCacheDir();
		return dir != null ? dir : context.getCacheDir();
	}

	/** App files directory, external when available. */
	public static File externalDir(Context context) {
		File dir = context.getExternalFilesDir(null);
		return dir != null ? dir : context.getFilesDir();
	}

	/** Writes the stream to path (appending or replacing); false if there is no stream or writing fails. */
	public static boolean saveStream(String path, InputStream in, boolean append) {
		if (path == null || in == null) return false;
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) parent.mkdirs();
		try (InputStream input = in; OutputStream out = new FileOutputStream(file, append)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
