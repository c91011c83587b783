/*
 * Converts between ApplicantInfo objects and table rows, using the column names declared in
 * ApplicantInfoDatabase in both directions. build reads the cursor's current row into a new
 * object, and deconstruct produces the ContentValues that ApplicantInfoDatabase uses for update
 * and insert.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.cheyooh.Models.ApplicantInfo;

public class ApplicantInfoBuilder {
    
    /**
     * Reads the row the cursor already points at, so the caller must position it first, as
     * getApplicantInfoByLpn does with moveToFirst. Indexes are looked up by name, so the query's
     * column order does not matter.
     */
    public ApplicantInfo build(Cursor cursor) {
        int lpn = cursor.getColumnIndex(ApplicantInfoDatabase.LPN);
        int name = cursor.getColumnIndex(ApplicantInfoDatabase.NAME);
        int gender = cursor.getColumnIndex(ApplicantInfoDatabase.GENDER);
        int phoneNumber = cursor.getColumnIndex(ApplicantInfoDatabase.PHONE_NO);
        int city = cursor.getColumnIndex(ApplicantInfoDatabase.CITY);
        int address = cursor.getColumnIndex(ApplicantInfoDatabase.ADDRESS);
        int zipcode = cursor.getColumnIndex(ApplicantInfoDatabase.ZIPCODE);
        int invoiceTitle = cursor.getColumnIndex(ApplicantInfoDatabase.INVOICE_TITLE);

        ApplicantInfo info = new ApplicantInfo();
        info.setAddress(cursor.getString(address));
        info.setCity(cursor.getString(city));
        info.setGender(cursor.getInt(gender));
        info.setInvoiceTitle(cursor.getString(invoiceTitle));
        info.setLpn(cursor.getString(lpn));
        info.setName(cursor.getString(name));
        info.setPhoneNumber(cursor.getString(phoneNumber));
        info.setZipcode(cursor.getString(zipcode));

        return info;
    }
    
    /**
     * All eight columns are put, including lpn, so an update rewrites the whole row with the
     * object's values.
     */
    public ContentValues deconstruct(ApplicantInfo info) {
        ContentValues values = new ContentValues();
        
        values.put(ApplicantInfoDatabase.LPN, info.getLpn());
        values.put(ApplicantInfoDatabase.NAME, info.getName());
        values.put(ApplicantInfoDatabase.GENDER, info.getGender());
        values.put(ApplicantInfoDatabase.PHONE_NO, info.getPhoneNumber());
        values.put(ApplicantInfoDatabase.CITY, info.getCity());
        values.put(ApplicantInfoDatabase.ADDRESS, info.getAddress());
        values.put(ApplicantInfoDatabase.ZIPCODE, info.getZipcode());
        values.put(ApplicantInfoDatabase.INVOICE_TITLE, info.getInvoiceTitle());
        
        return values;
    }

}
