package com.dalsara.dalsara_lib.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	/**
	 * Copies in 1 KB chunks until end of stream. A failure ends the copy and is thrown to the
	 * caller, and neither stream is closed here.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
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
			throw new IOException(ex);
		}
	}
}
