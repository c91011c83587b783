/*
 * Saves three photos for one plate and checks that rows are kept per plate and type. It then
 * checks that the photo marked for upload goes into a multipart body as a copy scaled to half
 * size.
 */
package com.android.cheyooh.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.cheyooh.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoModelTest {

	private static PhotoModel photo(int type, String path, int upload) {
		PhotoModel p = new PhotoModel();
		p.setLpn("粤A12345");
		p.setType(type);
		p.setPhotoPath(path);
		p.setShouldUpload(upload);
		return p;
	}

	@Test
	public void savedPerPlateAndTypeAndUploadedAsCompressedCopy() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		File original = new File(c.getCacheDir(), "front.jpg");
		FileOutputStream out = new FileOutputStream(original);
		// The photo is 640 by 960, so the 320 by 480 checked later is exactly half of each side.
		Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();

		assertTrue(photo(PhotoModel.TYPE_VRC_FRONT, "old.jpg", 0).saveToDataBase(c));
		// This has the same plate and type as the row above, so it replaces that row; the back
		// photo adds the second row.
		assertTrue(photo(PhotoModel.TYPE_VRC_FRONT, original.getPath(), 1).saveToDataBase(c));
		assertTrue(photo(PhotoModel.TYPE_VRC_BACK, "back.jpg", 0).saveToDataBase(c));
		int rows = 0;
		for (PhotoModel p : PhotoModel.findAllPhotoModel(c)) {
			rows += "粤A12345".equals(p.getLpn()) ? 1 : 0;
		}
		assertEquals(2, rows);

		PhotoModel upload = PhotoModel.findShouldUploadPhoto(c);
		assertEquals(original.getPath(), upload.getPhotoPath());
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		upload.writeBoundaryData(new DataOutputStream(body));
		// writeBoundaryData leaves the scaled copy at tmp.jpg under Config.ROOT_DIR;
		// inJustDecodeBounds reads its size without decoding the pixels.
		File sent = new File(Config.ROOT_DIR, "tmp.jpg");
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sent.getPath(), size);
		assertEquals(320, size.outWidth);
		assertEquals(480, size.outHeight);

		byte[] all = body.toByteArray();
		byte[] image = Files.readAllBytes(sent.toPath());
		assertTrue(new String(all, "UTF-8").contains("name=\"vlf\"; filename=\"front.jpg\""));
		// The image bytes must close the body, followed by only two more bytes, so the slice runs
		// from length minus image length minus 2 up to length minus 2.
		assertTrue(Arrays.equals(image, Arrays.copyOfRange(all, all.length - image.length - 2, all.length - 2)));
	}
}
