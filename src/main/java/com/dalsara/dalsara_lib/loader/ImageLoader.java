/*
 * Loads bitmaps from URLs on a pool of five threads and delivers each one either to an ImageView
 * or to the onImageLoader callback. Each load reads the file cache or downloads to it, decodes the
 * file (downscaled when caching is on), stores the bitmap in MemoryCache, and posts a
 * BitmapDisplayer to the Handler for the thread that built this loader. imageViews records the
 * latest URL asked for each view, so results for a recycled view are dropped. checkMemory empties
 * the memory cache once the used heap reaches half the maximum.
 */
package com.dalsara.dalsara_lib.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.dalsara.dalsara_lib.R;
import com.dalsara.log.DLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	MemoryCache memoryCache;
	private FileCache fileCache;
	/**
	 * Weak keys let views be collected, and the map is synchronized because worker threads read it
	 * while the UI thread writes it.
	 */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	ExecutorService executor;
	Handler handler;

	Context context;
	private onImageLoader callback;
	boolean cacheEnabled;
	int maxMemory;

	Runtime runtime;
	long usedMemory;

	public onImageLoader getCallBack() {
		return callback;
	}

	public void setCallBack(onImageLoader callback) {
		this.callback = callback;
	}

	public interface onImageLoader {
		public void onFinish(Bitmap bitmap);
	}

	public ImageLoader(Context context, boolean cache) {
		
		memoryCache = new MemoryCache();
		// A no-argument Handler binds to the constructing thread's Looper, so the loader must be
		// built on a thread that has one, normally the UI thread.
		handler = new Handler();
		usedMemory = -1;
		this.context = context;
		cacheEnabled = cache;
		fileCache = new FileCache(context);
		executor = Executors.newFixedThreadPool(5);
		maxMemory = (int) Runtime.getRuntime().maxMemory();
		runtime = Runtime.getRuntime();
	}

	public void DisplayImage(String url, ImageView imageView) {
		checkMemory();
		// Without caching the memory cache is not consulted here, although PhotoLoadTask still
		// stores into it.
		if (!cacheEnabled) {
			imageViews.put(imageView, url);
			queuePhoto(url, imageView);
		} else {

			imageViews.put(imageView, url);
			// A URL that failed before is stored with a null bitmap, which get returns as a miss,
			// so it is loaded again.
			Bitmap bitmap = memoryCache.get(url);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				checkMemory();
			} else {
				queuePhoto(url, imageView);
			}

		}
	}

	/**
	 * callback must be set before calling. On a miss, it is called once the load ends.
	 */
	public void getBitmapFromUrl(String url) {
		checkMemory();

		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			callback.onFinish(bitmap);
		} else {
			// A null view marks a callback request. BitmapDisplayer then calls the callback set at
			// delivery time, which may be newer than the one set when this request was made.
			queuePhoto(url, null);
		}
	}

	private void queuePhoto(String url, ImageView imageView) {
		PhotoToLoad p = new PhotoToLoad(url, imageView);
		executor.submit(new PhotoLoadTask(p));

	}

	/**
	 * The file is always written during a download, but it is only read back first when caching is
	 * enabled.
	 */
	private Bitmap getBitmap(String url) {
		Bitmap bitmap = null;
		File f = fileCache.getFile(url);

		if (cacheEnabled) {
			// from SD cache
			bitmap = decodeFile(f);
			if (bitmap != null)
				return bitmap;
		}

		// from web
		try {
			URL imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
			// Connecting and reading each time out after 30 seconds, and either timeout leads to
			// the null return below.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(f);
			try {
				Utils.CopyStream(is, os);
			} finally {
				os.close();
				is.close();
				conn.disconnect();
			}
			bitmap = decodeFile(f);
		} catch (Throwable ex) {
			ex.printStackTrace();
			// A download cut short leaves part of a file, which is dropped so that it is not
			// decoded later as a whole one.
			f.delete();
			// Clearing the memory cache frees bitmaps after an out-of-memory failure.
			if (ex instanceof OutOfMemoryError)
				memoryCache.clear();
			return null;
		}
		return bitmap;
	}

	// decodes image and scales it to reduce memory consumption
	private Bitmap decodeFile(File f) {
		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream stream1 = new FileInputStream(f);
			BitmapFactory.decodeStream(stream1, null, o);
			stream1.close();

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 70;

			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Halves both sides while each half stays at least 70, then steps back one power of
			// two. For example, 1000x800 halves to 125x100 with scale 8, which becomes 4, so the
			// bitmap is decoded at 250x200.
			if (cacheEnabled) {
				while (true) {
					if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
						break;
					width_tmp /= 2;
					height_tmp /= 2;
					scale *= 2;
				}
				// Without caching, scale stays 1 and the image is decoded at full size.
				if (scale >= 2) {
					scale /= 2;
				}
			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream stream2 = new FileInputStream(f);
			Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
			stream2.close();
			return bitmap;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	// Task for the queue
	class PhotoToLoad {
		public String url;
		public ImageView imageView;

		public PhotoToLoad(String u, ImageView i) {
			url = u;
			imageView = i;
		}
	}

	class PhotoLoadTask implements Runnable {
		PhotoToLoad photo;

		PhotoLoadTask(PhotoToLoad photoToLoad) {
			photo = photoToLoad;
		}

		@Override
		public void run() {
			try {
				// Only with caching on is a recycled view skipped before downloading. Otherwise
				// the check waits until BitmapDisplayer runs.
				if (cacheEnabled && isImageViewReused(photo))
					return;
				Bitmap bmp = getBitmap(photo.url);
				// A failed load stores null, which counts as zero size in MemoryCache.
				memoryCache.put(photo.url, bmp);
				
				BitmapDisplayer bd = new BitmapDisplayer(bmp, photo);
				handler.post(bd);
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	/**
	 * Also true when the view has no entry. The null view from getBitmapFromUrl is never reused.
	 */
	boolean isImageViewReused(PhotoToLoad p) {
		String tag = imageViews.get(p.imageView);
		if (p.imageView != null && (tag == null || !tag.equals(p.url)))
			return true;
		return false;
	}

	// Used to display bitmap in the UI thread
	class BitmapDisplayer implements Runnable {
		Bitmap bitmap;
		PhotoToLoad photoToLoad;

		public BitmapDisplayer(Bitmap b, PhotoToLoad p) {
			bitmap = b;
			photoToLoad = p;
		}

		@Override
		public void run() {
			// Runs on the handler's thread. If the view has since been asked for another URL, this
			// result is dropped.
			if (isImageViewReused(photoToLoad))
				return;
			if (photoToLoad.imageView != null) {
				if (bitmap != null) {
					photoToLoad.imageView.setImageBitmap(bitmap);
				} else {
					// A failed load shows the img_no_image_small placeholder instead of leaving
					// the old image.
					photoToLoad.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_small));
				}
			} else {
				DLog.e("ImageLoader", "onFinish()");
				// On failure the callback receives null.
				callback.onFinish(bitmap);
			}
			checkMemory();
		}
	}

	public void clearCache() {
		DLog.e("SON MEMORY", "Clear cache");
		memoryCache.clear();
		fileCache.clear();
	}

	private void checkMemory() {
		usedMemory = (runtime.totalMemory() - runtime.freeMemory());
		DLog.e("MEMORY", "used: " + usedMemory + " / " + maxMemory);
		// For example, with a 256 MB maximum heap the memory cache is emptied once 128 MB or more
		// is in use.
		if (usedMemory >= maxMemory / 2) {
			DLog.e("MEMORY", "clear memory");
			memoryCache.clear();
		}
	}

}
