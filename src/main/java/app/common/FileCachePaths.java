package app.common;

import java.io.File;

import app.util.ApplicationHolder;
import app.util.FileUtils;

/** Where downloaded attachments are kept: the "annex" folder of the app cache, path ending in a separator. */
public final class FileCachePaths {
	public static final String cacheDir = getCacheDir();

	private FileCachePaths() {
	}

	public static String getCacheDir() {
		File dir = new File(FileUtils.getCacheDirectory(ApplicationHolder.getContext()), "annex");
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}
}
