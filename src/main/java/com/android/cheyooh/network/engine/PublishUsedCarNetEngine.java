/*
 * Uploads a used-car listing as a multipart body under the command uc_publish_car.
 * writeHttpPostBoundaryData first zips the car's photos from a folder named after the car id. It
 * then writes one form part per listing field, followed by the zip as the carPhotos part. Progress
 * goes through a static Handler to an optional UploadProgressListener. A failed zip or an empty
 * required field throws a RuntimeException before anything is written to the stream.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.cheyooh.Models.SellCarsModel;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.resultdata.PublishUsedCarResultData;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.ZipUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class PublishUsedCarNetEngine extends BaseNetEngine {

    private SellCarsModel mSellCarsModel = null;
    /**
     * This Handler is shared by all instances and bound to the looper of the thread that
     * initialised the class, so progress callbacks run there.
     */
    private static Handler mHandler = new Handler();
    /**
     * This listener is optional. Progress updates are dropped while it is null.
     */
    private UploadProgressListener mListener = null;

    public PublishUsedCarNetEngine(SellCarsModel car) {

        mSellCarsModel = car;
        // This class pairs mHttpMethod 2 with its writeHttpPostBoundaryData override.
        mHttpMethod = 2;
        mResultData = new PublishUsedCarResultData();
    }
    
    /**
     * 上传进度监听器
     * 
     */
    public interface UploadProgressListener {
        /**
         * Receives a whole-number percent that stays below 100.
         */
        public void onProgressUpload(int percent);
    }
    
    public void setProgressListener(UploadProgressListener listener) {
        mListener = listener;
    }
    
    @Override
    protected String getCommand() {
        return "uc_publish_car";
    }

    @Override
    protected void writeHttpPostBoundaryData(Context context,
            DataOutputStream dos) throws Exception{
        
        // Zipping runs first, so a listing without p0.jpg fails before any field is checked.
        if (!zipPicFiles()) {
            throw new RuntimeException("zip pic file failed..");
        }

        StringBuilder sb = new StringBuilder();
        String brandId = mSellCarsModel.getBrandId();
        // appendParam throws on a null or empty brandId, so brandId is non-null when equals runs
        // on the next line.
        appendParam(sb, "brandId", brandId);
        
        if(brandId.equals("-2")) {  //品牌id为-2时，额外提交品牌名、变速箱和排量
            appendParam(sb, "brandName", mSellCarsModel.getBrandName());
            appendParam(sb, "gearbox", "" + mSellCarsModel.getGearbox());
            appendParam(sb, "outputVolume", "" + mSellCarsModel.getOutputVolume());
        }
        
        // When an existing car is edited, its id is sent as car_id. A new car omits that field.
        if(!mSellCarsModel.isPublishNewCar()) //如果不是发布新车，就发送车辆id
            appendParam(sb, "car_id", "" + mSellCarsModel.getId());

        appendParam(sb, "includeTransfer",
                "" + mSellCarsModel.getIncludeTransfer());
        appendParam(sb, "prePrice", mSellCarsModel.getPrePrice());
        appendParam(sb, "mileage", mSellCarsModel.getMileage());
        appendParam(sb, "cityCode", mSellCarsModel.getCityCode());
        appendParam(sb, "carColor", "" + mSellCarsModel.getCarColor());
        appendParam(sb, "owner", mSellCarsModel.getOwner());
        appendParam(sb, "phone", mSellCarsModel.getPhone());
        appendParam(sb, "regDate", mSellCarsModel.getRegDate());
        
        // If a date field holds the localised out_of_date text, it is swapped for the fixed value
        // shown before sending. The model keeps that change after the upload. The two checks below
        // follow the same rule.
        if (context.getString(R.string.out_of_date)
                .equals(mSellCarsModel.getUseRange())) {
            mSellCarsModel.setUseRange("1970");
        }
        appendParam(sb, "useRange", mSellCarsModel.getUseRange());
        
        if (context.getString(R.string.out_of_date)
                .equals(mSellCarsModel.getAnnualExamination())) {
            mSellCarsModel.setAnnualExamination("1970-01");
        }
        appendParam(sb, "annualExamination",
                mSellCarsModel.getAnnualExamination());
        
        if (context.getString(R.string.out_of_date)
                .equals(mSellCarsModel.getVehicleInsurance())) {
            mSellCarsModel.setVehicleInsurance("1970-01");
        }
        appendParam(sb, "vehicleInsurance",
                mSellCarsModel.getVehicleInsurance());
        appendParam(sb, "vehicleLicense", ""
                + mSellCarsModel.getVehicleLicense());
        appendParam(sb, "registrationCertificate", ""
                + mSellCarsModel.getRegistrationCertificate());
        appendParam(sb, "invoice", "" + mSellCarsModel.getInvoice());
        appendParam(sb, "contactTime", "" + mSellCarsModel.getContactTime());

        // QQ and ownerDes are the only optional fields. Every other appendParam call here throws
        // if its value is empty.
        if (!TextUtils.isEmpty(mSellCarsModel.getQQ())) {
            appendParam(sb, "QQ", mSellCarsModel.getQQ());
        }
        
        if (!TextUtils.isEmpty(mSellCarsModel.getOwnerDes())) {
            appendParam(sb, "ownerDes", mSellCarsModel.getOwnerDes());
        }
        
        
        // The file part reuses the field boundary and is named after the zip, so car id 42 gives
        // filename "42.zip".
        sb.append("------WebKitFormBoundaryMUvOZK7PK9dJE0vy\r\n"
                + "Content-Disposition: form-data; name=\"" + "carPhotos"
                + "\"; filename=\"" + getResultZipFileName() + "\"\r\n");
        sb.append("Content-Type: application/octet-stream\r\n");
        sb.append("\r\n");
        
        //写入附件图片
        File zipFile = new File(getResultZipFilePath());
        
        // getBytes uses the platform default charset for the headers and field values.
        byte[] sbByte = sb.toString().getBytes();
        //需要提交的总长度为header与压缩包之和，按*1.02估算
        long totalLenToUpload = (long) ((sbByte.length + zipFile.length())*1.02);
        long uploaded = 0;
        dos.write(sbByte);//写入header
        uploaded += sbByte.length;
        int percent = (int)(uploaded/(float)totalLenToUpload*100);
        mHandler.post(new PercentRunnable(percent));
        
        InputStream fis = new FileInputStream(zipFile);
        int len;
        byte[] buffer = new byte[1024 * 100];
        try {
            // Each chunk of up to 102,400 bytes is followed by a 100 ms sleep and one progress
            // post. A 1,048,576-byte zip therefore takes 11 chunks and about 1.1 s of added delay.
            while ((len = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, len);
                uploaded += len;
                percent = (int)(uploaded/(float)totalLenToUpload*100);
                //添加0.1s延时
                Thread.sleep(100);
                mHandler.post(new PercentRunnable(percent));
            }
        } finally {
            // The input stream is closed even when a write or the sleep throws.
            fis.close();
        }

        // Ends the file part with CRLF.
        dos.write("\r\n".getBytes());
        
    }

    /**
     * Appends one form-data part: the boundary line, Content-Disposition with the field name, a
     * blank line, the value and CRLF. A null or empty value throws a RuntimeException naming the
     * field, which stops the whole upload.
     */
    private void appendParam(StringBuilder sb, String param, String value) {

        if (TextUtils.isEmpty(value)) {
            throw new RuntimeException(param + " can not be empty");
        }

        sb.append("------WebKitFormBoundaryMUvOZK7PK9dJE0vy\r\n"
                + "Content-Disposition: form-data; name=\"" + param + "\"\r\n")
                .append("\r\n").append(value).append("\r\n");
    }

    private String getResultZipFilePath() {
        // The zip is written beside the photo folder in Config.CAR_IMG_DIR, under the name from
        // getResultZipFileName.
        return Config.CAR_IMG_DIR + File.separator
                + getResultZipFileName();
    }

    private String getResultZipFileName() {
        return mSellCarsModel.getId() + ".zip";
    }

    /**
     * 压缩并获得上传附件
     * 
     * @return
     */
    private boolean zipPicFiles() {
        // Collects p0.jpg through p5.jpg from the car's folder and ignores any other file. They
        // are zipped only when p0.jpg is among them, and the result of ZipUtils.zipFiles is
        // returned. A missing folder, a null or empty listing, or no p0.jpg returns false.
        String pathSrc = Config.CAR_IMG_DIR + File.separator
                + mSellCarsModel.getId();
        File srcFolder = new File(pathSrc);
        if (srcFolder.exists()) {

            boolean hasRequiredOne = false;
            File[] files = srcFolder.listFiles();
            if (files != null && files.length != 0) {

                ArrayList<File> fileList = new ArrayList<File>();
                for (File f : files) {
                    String name = f.getName();
                    if (name.equals("p0.jpg")) {
                        fileList.add(f);
                        hasRequiredOne = true;
                    } else if (name.equals("p1.jpg") || name.equals("p2.jpg")
                            || name.equals("p3.jpg") || name.equals("p4.jpg")
                            || name.equals("p5.jpg")) {
                        fileList.add(f);
                    }
                }

                if (hasRequiredOne && fileList.size() != 0) {
                    File zipFile = new File(getResultZipFilePath());
                    return ZipUtils.zipFiles(fileList, zipFile);
                }
            }
        }

        return false;
    }

    /**
     * Holds the percent captured when it was posted. mListener is read only when run executes, so
     * a listener set or cleared in between takes effect.
     */
    private class PercentRunnable implements Runnable {
        private int mPercent = 0;

        public PercentRunnable(int percent) {
            mPercent = percent;
        }

        @Override
        public void run() {
            if(mListener != null) {
                mListener.onProgressUpload(mPercent);
            }
        }
    }
}
