/*
 * Returns a small preview Bitmap for a file path, trying the media store first and decoding the
 * file itself as a last resort. getThumbnail picks the image or video branch by extension and
 * looks up the file's row ID in external storage to fetch its micro thumbnail. Videos then fall
 * back to ThumbnailUtils on API 8 and up. If everything yields null and the file exists,
 * getCustomThumbnail decodes a downsampled copy.
 */
package com.android.cheyooh.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件预览图工具类
 * @Class ThumbnailsUtil
 * @Package com.android.cheyooh.util
 */
public class ThumbnailsUtil {
	
	private static final String TAG = "ThumbnailsUtil";
	private static ThumbnailsUtil mInstance;
	private Context mContext;
	private ContentResolver mResolver;
	
	private ThumbnailsUtil(Context context) {
		mContext = context;
		mResolver = mContext.getContentResolver();
	}
	
	/**
	 * Later calls return the first instance and ignore the context passed in.
	 */
	public static ThumbnailsUtil getInstance(Context context) {
		if (mInstance == null)
			mInstance = new ThumbnailsUtil(context);
		return mInstance;
	}
	/**
	 * 根据路径获得文件缩略图
	 * @param path 文件路径
	 * @return 缩略图，无法获取时为null
	 */
	public Bitmap getThumbnail(String path) {
		Bitmap thumb = null;
		// Null, empty or whitespace-only paths return null without querying the media store.
		if (path == null || path.trim().equals("")) {
			return thumb;
		}
		
		// The extension check is case-sensitive, so a name ending in .JPG goes down the video
		// branch.
		if (isImageSuffix(path)) {
			// 图片
			thumb = getImageThumbnail(path);
		} else {
			// 视频
			thumb = getVideoThumbnail(path);
			if (thumb == null) {
				// Any exception from the framework thumbnail call is printed and swallowed,
				// leaving thumb null for the custom fallback below.
				try {
					int version = Build.VERSION.SDK_INT;
					LogUtil.i(TAG, "SDK version : " + version);
					if (version >= Build.VERSION_CODES.FROYO) { // 2.2级以上
						// 2.2以下没有此API
						thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// Reached when the media store had no matching row or thumbnail; a path to a file that
		// does not exist returns null.
		if (thumb == null) {
			// 系统无法识别该文件
			LogUtil.i(TAG, "bitmap = null");
			File file = new File(path);
			if (file.exists()) { // 不存在则不用生成
				// 自己生成Bitmap
				thumb = getCustomThumbnail(path);
			}
		}
		
		return thumb;
	}
	/**
	 * 1.获取视频预览
	 * @param filePath 文件路径
	 * @return 媒体库中的视频缩略图
	 */
	private Bitmap getVideoThumbnail(String filePath) {
		LogUtil.i(TAG, "getVideoThumbnail()  " + filePath);
		Bitmap videoThumbnail = null;
		long id = -1;
		Cursor cursor = mResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Video.VideoColumns._ID
		}, "_data = ?", new String[] {
			filePath
		}, null);
		if (cursor == null) {
			// 无法识别
			return videoThumbnail;
		}
		LogUtil.i(TAG, "cursor.count=" + cursor.getCount());
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// If several rows share the same _data path, the first one wins; otherwise -1 remains
			// as the not-found marker.
			id = Long.valueOf(cursor.getString(cursor.getColumnIndex("_id")));
		}
		// The cursor is closed before the thumbnail request, so only id is carried past this
		// point.
		if (!cursor.isClosed())
			cursor.close();
		if (id != -1) {
			videoThumbnail = MediaStore.Video.Thumbnails.getThumbnail(mResolver, id, MediaStore.Video.Thumbnails.MICRO_KIND, 
					new BitmapFactory.Options());
		}
		return videoThumbnail;
	}
	/**
	 * 2.获取图片预览
	 * @param filePath 文件路径
	 * @return 媒体库中的图片缩略图
	 */
	private Bitmap getImageThumbnail(String filePath) {
		LogUtil.i(TAG, "getImageThumbnail()  " + filePath);
		Bitmap imgThumbnail = null;
		long id = -1;
		Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Images.ImageColumns._ID
		}, "_data = ?", new String[] {
			filePath
		}, null);
		LogUtil.i(TAG, "cursor.count=" + cursor.getCount());
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			id = Long.valueOf(cursor.getString(cursor.getColumnIndex("_id")));
		}
		if (!cursor.isClosed())
			cursor.close();
		if (id != -1) {
			imgThumbnail = MediaStore.Images.Thumbnails.getThumbnail(mResolver, id, MediaStore.Images.Thumbnails.MICRO_KIND, 
					new BitmapFactory.Options());
		}
		return imgThumbnail;
	}
	/**
	 * 3.获取自定义预览
	 * @param path 文件路径
	 * @return 自行解码的缩小图
	 */
	private Bitmap getCustomThumbnail(String path) {
		LogUtil.i(TAG, "getCustomThumbnail()  " + path);
		Bitmap thumb = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only reads the dimensions into opts and allocates no pixels. The second
		// decode, below, reuses opts with the sample size set.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		
		final int THUMB_SIZE = 10;
		// The sample size is the height divided by 80, rounded up: a 1000-pixel-tall image gives
		// 125, then 135 after the carry, then 13.
		int scale = (int)(opts.outHeight / 8.0F);
		// 除以10并向上取整
		if (scale % THUMB_SIZE != 0) {
			scale += THUMB_SIZE;
		}
		scale /= THUMB_SIZE;
		
      // A height of zero or less, for instance when the bounds decode could not read the file,
      // yields 0 here, clamped to 1.
      if (scale <= 0)
      	scale = 1;
      opts.inSampleSize = scale;
      opts.inJustDecodeBounds = false;
      thumb = BitmapFactory.decodeFile(path, opts);
      return thumb;
	}
	
	/**
	 * Returns true only for the four lowercase extensions; path must not be null.
	 */
	public boolean isImageSuffix(String path) {
		if (path.endsWith(".png") 	||
				path.endsWith(".jpg")	||
				path.endsWith(".bmp")	||
				path.endsWith(".gif")) 	{
			return true;
		}
		return false;
	}
}
