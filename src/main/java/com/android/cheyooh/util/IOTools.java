package com.android.cheyooh.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers for the network layer.
 */
public class IOTools {

	/**
	 * Copies the whole input to the output and returns the number of bytes copied. Neither stream
	 * is closed.
	 */
	public static long copyStream(InputStream in, OutputStream out) throws IOException {
		// An 8 KB buffer: 20000 bytes take three reads of 8192, 8192 and 3616.
		byte[] buffer = new byte[8192];
		long total = 0;
		int len;
		// Only -1 ends the loop; a read of 0 bytes just loops again.
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
			total += len;
		}
		return total;
	}

	/**
	 * Reads the whole input into memory.
	 */
	public static ByteArrayOutputStream copyStream(InputStream in) throws IOException {
		// Holds the whole input in memory, so its size is bounded only by the input.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copyStream(in, out);
		return out;
	}
}
