package com.dalsara.dalsara_lib.loader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {
	private File cacheDir;

	public FileCache(Context context) {
		// Find the dir to save cached images
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			cacheDir = new File(Environment.getExternalStorageDirectory(), "LazyList");
		else
			cacheDir = context.getCacheDir();
		if (!cacheDir.exists())
			cacheDir.mkdirs();
	}

	public File getFile(String url) {
		// Images are identified by the hash code of their URL
		String filename = String.valueOf(url.hashCode());
		return new File(cacheDir, filename);
	}

	public void clear() {
		File[] files = cacheDir.listFiles();
		// listFiles returns null if the directory is missing or unreadable. Only direct children
		// are deleted.
		if (files == null)
			return;
		for (File f : files)
			f.delete();
	}
}
