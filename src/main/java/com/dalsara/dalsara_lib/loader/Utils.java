package com.dalsara.dalsara_lib.loader;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	/**
	 * Copies in 1 KB chunks until end of stream. Any exception ends the copy silently, and neither
	 * stream is closed here.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		try {
			final int buffer_size = 1024;
			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
		}
	}
}
