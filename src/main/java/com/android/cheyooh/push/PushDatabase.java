/*
 * Stores push messages in the "push" table of the shared database helper, one row per message id,
 * with a read flag per row. save inserts a new message or overwrites an existing one and marks it
 * unread, updateState changes the flag, deleteMessage and deleteAll remove rows, and
 * getUnreadCount and findAll read rows back. The writing methods hold the lock taken from the
 * helper while their SQL runs. Each method opens the database from the helper and closes it before
 * returning, and one instance is created lazily through instance(Context).
 */
package com.android.cheyooh.push;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.cheyooh.database.DBOpenHelper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PushDatabase{
    
    private DBOpenHelper mDbOpenHelper;
    /**
     * The lock comes from DBOpenHelper, so writes here are serialized with any other code that
     * locks the same object.
     */
    private ReentrantLock mLock;
    /**
     * volatile so the double-checked creation in instance() publishes a fully constructed object
     * to other threads.
     */
    private static volatile PushDatabase mInstance;
    
    /**
     * Column names; the SQL strings below spell the names out literally, so renaming a constant
     * alone does not change those queries.
     */
    public static final String TABLE_NAME = "push";
    public static final String COL_MSG_ID = "msgId";
    public static final String COL_TITLE = "title";
    public static final String COL_MESSAGE = "message";
    public static final String COL_TYPE = "type";
    public static final String COL_MSG_TIME = "time";
    public static final String COL_URL = "url";
    public static final String COL_CONTENT_ID = "content_id";
    public static final String COL_RESERVER = "reserver";
    public static final String COL_IS_READ = "isRead";
    
    private PushDatabase(Context context){
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }
    
    /**
     * The context is used only by the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static PushDatabase instance(Context context){
        if( mInstance == null ){
            synchronized (PushDatabase.class) {
                if( mInstance == null ){
                    mInstance = new PushDatabase(context);
                }
            }
        }
        return mInstance;
    }
    /**
     * 保存推送消息
     * @param pushModel
     */
    public boolean save( PushModel pushModel ){
        boolean ret = true;
        // The message id comes from the extras, so without extras there is no key to store under.
        if( pushModel == null || pushModel.getExtras() == null )
            return false;
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        // Counts rows with the same msgId to choose between UPDATE and INSERT, so a message
        // received twice keeps a single row.
        String checkExit = "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE msgId=?"; 
        String insertSql = "INSERT INTO " + TABLE_NAME + "(msgId,title,message,type,time,url,content_id,isRead) "
                + " VALUES(?,?,?,?,?,?,?,?)";
        String updateSql = "UPDATE " + TABLE_NAME + " SET title=?,message=?,type=?,time=?,url=?,content_id=?,"
                + "isRead=? WHERE msgId=?";
        Cursor c = null;
        try {
            mLock.lock();
            c = db.rawQuery(checkExit, new String[]{ pushModel.getExtras().getMsg_id() } );
            // COUNT(*) always yields one row; for example a count of 1 takes the update branch and
            // a count of 0 takes the insert branch.
            if( c.moveToFirst() ){
                //已经存在该消息,执行更新语句
                if( c.getInt(0) > 0 ){
                    // The parameters follow the SET columns in order, with msgId last for the
                    // WHERE clause; isRead is written as 0, so a message received again becomes
                    // unread again.
                    db.execSQL(updateSql, new Object[]{
                            pushModel.getTitle(),pushModel.getMessage(),
                            pushModel.getContentType(),pushModel.getExtras().getMsg_time(),
                            pushModel.getExtras().getUrl(),pushModel.getExtras().getContent_id(),
                            0,pushModel.getExtras().getMsg_id()
                    });
                }else{
                    //执行添加语句
                    db.execSQL(insertSql, new Object[]{
                            pushModel.getExtras().getMsg_id(),
                            pushModel.getTitle(), 
                            pushModel.getMessage(),
                            pushModel.getContentType(),
                            pushModel.getExtras().getMsg_time(),
                            pushModel.getExtras().getUrl(),
                            pushModel.getExtras().getContent_id(),
                            0
                    });
                }
            }
            
        } catch (Exception e) {
            // Any SQL failure returns false, and the finally block still closes the cursor,
            // releases the lock and closes the database.
            ret = false;
            e.printStackTrace();
        } finally{
            if( c != null ){
                c.close();
            }
            mLock.unlock();
            db.close();
        }
        return ret;
    }
    /**
     * 获取未读信息数量
     * @return
     */
    public int getUnreadCount(){
        // Stays 0 when no row has isRead=0.
        int count = 0;
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE isRead=0";
        Cursor c = db.rawQuery(sql, null);
        if( c.moveToFirst() ){
            count = c.getInt(0);
        }
        c.close();
        db.close();
        return count;
    }
    /**
     * 查找所有
     * @return
     */
    public ArrayList<PushModel> findAll(){
        ArrayList<PushModel> models = new ArrayList<PushModel>();
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        // Rows come back sorted by the time column in descending order; an empty table gives an
        // empty list.
        String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY time DESC";
        Cursor cursor = db.rawQuery(sql, null);
        // Each row becomes a PushModel plus a PushExtrasModel. The reserver column is not read.
        while( cursor.moveToNext() ){
            PushModel model = new PushModel();
            PushExtrasModel extras = new PushExtrasModel();
            
            model.setTitle(cursor.getString(cursor.getColumnIndex(COL_TITLE)));
            model.setMessage(cursor.getString(cursor.getColumnIndex(COL_MESSAGE)));
            model.setContentType(cursor.getInt(cursor.getColumnIndex(COL_TYPE)));
            // Any nonzero stored value counts as read.
            model.setRead( cursor.getInt(cursor.getColumnIndex(COL_IS_READ)) != 0 );
            
            extras.setMsg_id(cursor.getString(cursor.getColumnIndex(COL_MSG_ID)));
            extras.setMsg_time(cursor.getString(cursor.getColumnIndex(COL_MSG_TIME)));
            extras.setUrl(cursor.getString(cursor.getColumnIndex(COL_URL)));
            extras.setContent_id(cursor.getString(cursor.getColumnIndex(COL_CONTENT_ID)));
            model.setExtras(extras);
            
            models.add(model);
        }
        cursor.close();
        db.close();
        return models;
    }
    
    /**
     * 更新消息的状态
     * @param msgId
     */
    public void updateState( String msgId, boolean read ){
        // A null or empty id does nothing, which lets callers pass ids from models that have no
        // extras.
        if( TextUtils.isEmpty(msgId) ){
            return;
        }
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        String sql = "UPDATE " + TABLE_NAME + " SET isRead=? WHERE msgId=?";
        try {
            mLock.lock();
            // The flag is stored as 1 or 0, which is the form getUnreadCount matches with
            // isRead=0.
            db.execSQL(sql, new Object[]{ read ? 1 : 0, msgId });
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            mLock.unlock();
            db.close();
        }
    }
    
    /**
     * 删除消息
     * @param msgId
     */
    public boolean deleteMessage( String msgId ){
        if( TextUtils.isEmpty(msgId) ){
            return false;
        }
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE msgId=?";
        try {
            mLock.lock();
            db.execSQL(sql, new Object[]{ msgId });
            // Returns true even when no row matched, because execSQL reports no row count.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            mLock.unlock();
            db.close();
        }
    }
    
    /**
     * 删除所有消息
     */
    public boolean deleteAll(){
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_NAME;
        // Removes every stored message; the result is true unless the SQL throws.
        try {
            mLock.lock();
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            mLock.unlock();
            db.close();
        }
    }
}
