package com.android.cheyooh.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into a zip archive.
 */
public class ZipUtils {

	private static final String TAG = "ZipUtils";

	/**
	 * Writes each file as an entry named after the file into zipFile, replacing it; false when a
	 * file cannot be read or the archive cannot be written.
	 */
	public static boolean zipFiles(ArrayList<File> files, File zipFile) {
		ZipOutputStream zos = null;
		try {
			// FileOutputStream truncates an existing zipFile.
			zos = new ZipOutputStream(new FileOutputStream(zipFile));
			for (File file : files) {
				// Entries use the bare file name, so two files with the same name give a duplicate
				// entry. putNextEntry then throws ZipException, an IOException, and the method
				// returns false.
				zos.putNextEntry(new ZipEntry(file.getName()));
				InputStream in = new FileInputStream(file);
				try {
					// copyStream leaves zos open, so later entries can still be written.
					IOTools.copyStream(in, zos);
				} finally {
					in.close();
				}
				zos.closeEntry();
			}
			zos.close();
			return true;
		} catch (IOException e) {
			LogUtil.w(TAG, "zip error:" + e);
			// On failure, zipFile stays on disk with whatever was written. An empty list gives an
			// archive with no entries and true.
			if (zos != null) {
				try {
					zos.close();
				} catch (IOException ignored) {
				}
			}
			return false;
		}
	}
}
