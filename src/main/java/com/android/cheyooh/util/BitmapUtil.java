/*
 * Scales a bitmap so its shorter side is 320 px, keeping the aspect ratio. It writes the result as
 * a JPEG at quality 20 to filePath. It then recycles both the scaled and the original bitmap, so
 * callers must not use oriBitmap afterwards. It returns whether compress reported success.
 */
package com.android.cheyooh.util;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {
	/**
	 * @Description 创建压缩后的Bitmap并保存到文件
	 * @param oriBitmap
	 * @param filePath 压缩后图片的保存路径
	 * @return whether the compressed file was written
	 */
	public static boolean createCompressedBitmap(Bitmap oriBitmap, String filePath) {
		// filePath must be non-null; an empty path or null bitmap returns false before anything is
		// scaled.
		if (filePath.equals("") || oriBitmap == null) {
			return false;
		}
		float oriBitmapWidth = oriBitmap.getWidth();
		float oriBitmapHeight = oriBitmap.getHeight();
		int cpsdBitmapWidth = 0;
		int cpsdBitmapHeight = 0;
		int maxWidthOrHeight = 320;
		// A 640x1280 portrait becomes 320x640. A 1000x750 landscape becomes
		// (int)(1000*320/750)=426 by 320. A square one takes the else branch and becomes 320x320.
		if (oriBitmapWidth < oriBitmapHeight) {
			cpsdBitmapWidth = maxWidthOrHeight; // 短边固定为320
			cpsdBitmapHeight = (int) (oriBitmapHeight * maxWidthOrHeight / oriBitmapWidth); // height按比例缩放
		} else {
			cpsdBitmapHeight = maxWidthOrHeight; // 短边固定为320
			cpsdBitmapWidth = (int) (oriBitmapWidth * maxWidthOrHeight / oriBitmapHeight); // width按比例缩放
		}
		Bitmap cpsdBitmap = Bitmap.createScaledBitmap(oriBitmap,
				cpsdBitmapWidth, cpsdBitmapHeight, true);
		File cprsdFile = new File(filePath);
		boolean saved = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(cprsdFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			saved = cpsdBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos); // 图片质量
			bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			saved = false;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
			}
		}
        // Both bitmaps are recycled even when writing failed.
        if (!cpsdBitmap.isRecycled()) {
        	 cpsdBitmap.recycle();
		}
        if (!oriBitmap.isRecycled()) {
        	oriBitmap.recycle();
		}
        return saved;
	}
}
