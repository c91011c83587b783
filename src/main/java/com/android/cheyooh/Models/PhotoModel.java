/*
 * Describes one photo queued for upload: a type code, an lpn value, a file path and an upload
 * flag. getKeyWords turns the type code into a form field name. writeBoundaryData uses that name
 * while writing a multipart/form-data section, holding the lpn and then the image, to a stream the
 * caller owns, and it prefers a compressed copy of the image over the original. Saving and finding
 * pending photos go through PhotoDatabase.
 */
package com.android.cheyooh.Models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.cheyooh.database.PhotoDatabase;
import com.android.cheyooh.util.BitmapUtil;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.LogUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 上传图片的实体类
 * 
 */
public class PhotoModel {
	private static final String TAG = "PhotoModel";
	/**
	 * Type codes 0 to 3 each select one of the four field keys below in getKeyWords.
	 */
	public static final int TYPE_VRC_FRONT = 0;
	public static final int TYPE_VRC_BACK = 1;
	public static final int TYPE_PC_FRONT = 2;
	public static final int TYPE_PC_BACK = 3;
	
	private static final String KEY_VRC_FRONT = "vlf";
	private static final String KEY_VRC_BACK = "vlr";
	private static final String KEY_PC_FRONT = "epf";
	private static final String KEY_PC_BACK = "epr";
	
    /**
     * Prefix plus boundary plus CRLF form the delimiter line written before each part.
     */
    private static final String BOUNDARY = "----WebKitFormBoundaryMUvOZK7PK9dJE0vy";
    private static final String PREFIX = "--";
    private static final String LINEND = "\r\n";
	
	private int type = TYPE_VRC_FRONT;
	private String lpn = null;
	private String photoPath = null;
	/**
	 * Upload flag kept as an int, 0 on a new instance.
	 */
	private int shouldUpload = 0;; // 是否应该上传
	
	public int getType() {
		return type;
	}
	public void setType(int photoType) {
		this.type = photoType;
	}
	public String getLpn() {
		return lpn;
	}
	public void setLpn(String lpn) {
		this.lpn = lpn;
	}
	public String getPhotoPath() {
		return photoPath;
	}
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	public int getShouldUpload() {
		return shouldUpload;
	}
	public void setShouldUpload(int shouldUpload) {
		this.shouldUpload = shouldUpload;
	}
	
	public String getKeyWords(){
		String keyWords = "";
		// A type outside 0..3 yields an empty field name rather than failing.
		switch (type) {
		case TYPE_VRC_FRONT:
			keyWords = KEY_VRC_FRONT;
			break;
		case TYPE_VRC_BACK:
			keyWords = KEY_VRC_BACK;
			break;
		case TYPE_PC_FRONT:
			keyWords = KEY_PC_FRONT;
			break;
		case TYPE_PC_BACK:
			keyWords = KEY_PC_BACK;
			break;
			default:
				break;
		}
		return keyWords;
	}
	
	/**
	 * Decodes photoPath and writes a compressed copy to newFilePath; returns false if the source
	 * is missing, decoding fails both times or the copy is not written.
	 */
	private boolean compressedUploadFile(String newFilePath){
		FileInputStream ifs = null;
		boolean res = false;
		// A missing source returns false at once, so writeBoundaryData streams the original path
		// instead.
		try {
			ifs = new FileInputStream(photoPath);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			LogUtil.e(TAG, "Image File not exsits...");
			return res;
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(ifs);
			res = BitmapUtil.createCompressedBitmap(bitmap, newFilePath);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// 内存不足时按一半尺寸再解码一次
			BitmapFactory.Options ops = new BitmapFactory.Options();
			// Retries at half width and height (a quarter of the pixels), e.g. 3264x2448 becomes
			// 1632x1224, reading the file again from its start.
			ops.inSampleSize = 2;
			try {
				ifs.close();
				ifs = new FileInputStream(photoPath);
				Bitmap bitmap = BitmapFactory.decodeStream(ifs, null, ops);
				res = BitmapUtil.createCompressedBitmap(bitmap, newFilePath);
			} catch (OutOfMemoryError e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Closes whichever stream is current, the first one or the reopened one; close errors are
		// ignored because the result is already decided.
		try{
			if(ifs != null)
				ifs.close();
		}catch(Exception e){}
		return res;
	}
	
	/**
	 * 写入数据
	 * @throws IOException 
	 */
	void writeBoundaryData(DataOutputStream dos) throws IOException {
		// Writes nothing when the path or the stream is null or when the file no longer exists.
		if(photoPath == null || dos == null) return ;
		File f = new File(photoPath);
		if(!f.exists()){
			return ;
		}
		
		// Builds the text lpn field, then the file part headers; the part name comes from
		// getKeyWords, and the filename is the original file's name even when the compressed copy
		// is sent.
		StringBuilder sb =new StringBuilder();
		sb.append(PREFIX);
		sb.append(BOUNDARY);
		sb.append(LINEND);
		sb.append("Content-Disposition: form-data; name=\""+"lpn"+"\"" +LINEND);
		sb.append(LINEND);
		sb.append(getLpn());
		sb.append(LINEND);
		
		
		sb.append(PREFIX);
		sb.append(BOUNDARY);
		sb.append(LINEND);
		sb.append("Content-Disposition: form-data; name=\""+getKeyWords()+"\"" +
				"; filename=\""+(f.getName())+"\""+LINEND);
		sb.append("Content-Type: image/jpeg"+LINEND);
		sb.append(LINEND);
		// Header text is encoded with the platform default charset by getBytes().
		dos.write(sb.toString().getBytes());
		InputStream	fis;
		String tmpFile = Config.ROOT_DIR+File.separator+"tmp.jpg";
		File ftmp = new File(tmpFile);
		// Removes a copy left by an earlier call before a new one is written; if compression
		// fails, the original file's bytes are streamed instead.
		if(ftmp.exists()) ftmp.delete();
		if(compressedUploadFile(tmpFile)) {
			fis = new FileInputStream(ftmp);
		}
		else {
			fis = new FileInputStream(f);
		}
		// Copies in 10 KiB chunks; fis is closed in finally, while dos stays open for the caller.
		byte[] buffer = new byte[10*1024];
		int len = 0;
		try {
			while( (len = fis.read(buffer)) != -1){
				dos.write(buffer, 0, len);
			}
		} finally {
			fis.close();
		}
		// Only a CRLF ends the part; no closing delimiter is written here.
		dos.write(LINEND.getBytes());
	}
	
	public boolean saveToDataBase(Context cxt){
		return PhotoDatabase.instance(cxt).save(this);
	}
	
	public static ArrayList<PhotoModel> findAllPhotoModel(Context cxt){
		return PhotoDatabase.instance(cxt).findAll();
	}
	/**
	 * 查找需要上传的图片
	 */
	public static PhotoModel findShouldUploadPhoto(Context cxt){
		return PhotoDatabase.instance(cxt).findShouldUploadPhoto();
	}
}
