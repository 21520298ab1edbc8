/*
 * Keeps decoded bitmaps by URL in memory, up to a quarter of the maximum heap. The map is ordered
 * by access, so a get moves an entry to the end and the least recently used entry comes first.
 * Every put adds the bitmap's byte size to currentSize and then evicts from the front until the
 * total is back under the limit. A null bitmap may be stored and counts as zero bytes.
 */
package com.dalsara.dalsara_lib.loader;

import android.graphics.Bitmap;

import com.dalsara.log.DLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(
			10, 1.5f, true));// Last argument true for LRU ordering
	
	/**
	 * The constructor replaces this value with a quarter of the maximum heap.
	 */
	private long sizeLimit = 1000000; // 1MB cache memory

	private long currentSize = 0;

	public MemoryCache() {
		// use 25% of the available heap size
		setLimit(Runtime.getRuntime().maxMemory() / 4);
	}

	public void setLimit(long new_limit) {
		sizeLimit = new_limit;
		DLog.i("MemoryCache", "MemoryCache will use up to "
				+ sizeLimit / 1024. / 1024. + "MB");
	}

	public Bitmap get(String id) {
		Bitmap tmp = null;
		try {
			// Returns null both for an absent key and for a stored null bitmap.
			if (!cache.containsKey(id))
				return null;
			tmp = cache.get(id);
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
		return tmp;
	}

	public void put(String id, Bitmap bitmap) {
		try {
			// Replacing an entry subtracts the old bitmap's size first, so the same key is not
			// counted twice.
			if (cache.containsKey(id))
				currentSize -= sizeOf(cache.get(id));
			cache.put(id, bitmap);
			currentSize += sizeOf(bitmap);
			evict();
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	private void evict() {
		// Least recently accessed item will be the first one iterated
		DLog.i("MemoryCache", "cache size=" + currentSize + " length="
				+ cache.size());
		// Removes from the front, least recently used first, and stops as soon as the total fits.
		// A single bitmap larger than the limit empties the whole cache, itself included.
		if (currentSize > sizeLimit) {
			Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				currentSize -= sizeOf(entry.getValue());
				iter.remove();
				if (currentSize <= sizeLimit)
					break;
			}
			DLog.i("MemoryCache", "Clean cache. New size " + cache.size());
		}

	}

	public void clear() {
		try {
			cache.clear();
			currentSize = 0;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	long sizeOf(Bitmap bitmap) {
		if (bitmap == null)
			return 0;
		// Counts bytes per row times rows. For example, a 250x200 ARGB_8888 bitmap has 1000 bytes
		// per row, so it counts as 200,000 bytes.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
