/*
 * Opens the SQLite database named cheyouhui at schema version 12 and builds or upgrades its
 * tables. One helper is shared through instance(), and its fair ReentrantLock is handed to table
 * classes such as MessageCentreDatabase and NewOilDatabase, which lock it around each of their
 * database calls. onCreate builds every table through createTable. onUpgrade reruns a subset of
 * the same CREATE TABLE IF NOT EXISTS statements, applies a change for databases at version 10 or
 * below, and then adds missing UserCarTB columns. getDatabase keeps a writable handle for callers
 * that want one without opening it again.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.cheyooh.util.LogUtil;

import java.util.concurrent.locks.ReentrantLock;

public class DBOpenHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "cheyouhui";
	/**
	 * Android compares this with the version stored in the database file: a lower stored value
	 * triggers onUpgrade with both numbers, and a missing file triggers onCreate.
	 */
	private static final int DATABASE_VERSION = 12;
	
	/**
	 * Fair mode hands the lock to waiting threads in the order they asked for it. The helper never
	 * locks it itself; only callers of getLock do.
	 */
	private final ReentrantLock mReentrantLock = new ReentrantLock(true);
	
	private static DBOpenHelper sInstance = null;
	
	/**
	 * Cached only for getDatabase; the other methods shown here get their handles from
	 * getReadableDatabase or getWritableDatabase.
	 */
	private SQLiteDatabase mDatabase;
	
	private DBOpenHelper(Context context) {
		super(context,DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public ReentrantLock getLock() {
		return mReentrantLock;
	}
	
	public static synchronized DBOpenHelper instance(Context context) {
		if (sInstance == null) {
			// The application context keeps this long-lived singleton from holding on to the
			// caller's Activity or other short-lived context.
			sInstance = new DBOpenHelper(context.getApplicationContext());
		}
		return sInstance;
	}
	
	public SQLiteDatabase getDatabase() {
		// Table classes close the databases they get from this helper, so the cached handle may
		// already be closed; isOpen catches that, and a new writable database replaces it.
		if (mDatabase == null || !mDatabase.isOpen()) {
			mDatabase = getWritableDatabase();
		}
		return mDatabase;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.i("DBOpenHelper", " onCreate(SQLiteDatabase db)");
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.i("DBOpenHelper", "database begin upgrade..... version = " + newVersion);
		// Each of these uses CREATE TABLE IF NOT EXISTS, so tables already present are left as
		// they are and only those missing from the older database are created.
		createApplicantInfoTB(db);
		createMessageCentreTB(db);
		createNewOilTB(db);
		createReadNewsTB(db);
		createNewsFavoriteTB(db);
		createAccountingTb(db);
		
		// Runs only when the upgrade crosses version 10. Going from 9 to 12 adds the local column
		// and empties ReadNews, while going from 11 to 12 skips both.
		if(oldVersion <= 10 && newVersion > 10){
			String sql = "ALTER TABLE UserCarTB ADD local varchar(10)";
			db.execSQL(sql);
			
			sql = "DELETE FROM ReadNews";
			db.execSQL(sql);
		}
		createPushTable(db);
		
		// Adds the three columns that the table lacks. It runs on every upgrade, and createUserCarTB
		// already includes these columns, so each one is added only when missing.
		userCarTableAddColumn(db);
		
		LogUtil.i("DBOpenHelper", "database end upgrade!!!");
	}
	
	/**
	 * Builds the full schema for a new database, including weather, UserCarTB, NewsTB, PhotoTB,
	 * WZQueryTimeTB and AccidentRecordTB, which onUpgrade does not create.
	 */
	private void createTable(SQLiteDatabase db) {
		createWeatherTB(db);
		createUserCarTB(db);
		createNewsTb(db);
		createPhotoTable(db);
		createWeiZhangQueryTimeTB(db);
		createAccidentRecordTB(db);
		createApplicantInfoTB(db);
		createMessageCentreTB(db);
		createNewOilTB(db);
		createReadNewsTB(db);
		
		createNewsFavoriteTB(db);
		
		createAccountingTb(db);
		
		createPushTable(db);
	}
	
	private void createPushTable(SQLiteDatabase db){
		// msgId has no declared type, which SQLite accepts; as primary key it holds one row per
		// message id.
		String sqlCreatePushTB = "CREATE TABLE IF NOT EXISTS push("
			+ "msgId primary key, "
			+ "title varchar(100), "
			+ "message varchar(1024), "
			+ "type integer, "
			+ "isRead integer, "
			+ "time date, "
			+ "url varchar(2048), "
			+ "content_id varchar(20), "
			+ "reserver varchar(1024))";
		db.execSQL(sqlCreatePushTB);
	}
	
	private void createAccountingTb(SQLiteDatabase db){
		String sql = "CREATE TABLE IF NOT EXISTS accounting("
			+ "id integer primary key autoincrement, "
			+ "uid varchar(50) , "
			+ "amount number , "
			+ "type number , "
			+ "date date , "
			+ "remark varchar(100) , "
			+ "reserve varchar(100) )";
		db.execSQL(sql);
	}
	
	private void createNewsFavoriteTB(SQLiteDatabase db){
		String sql = "CREATE TABLE IF NOT EXISTS newsFavorite("
			+ "_id integer primary key autoincrement, "
			+ "newsId varchar(30) , "
			+ "url varchar(2048) , "
			+ "iconUrl varchar(1024) , "
			+ "title varchar(100) , "
			+ "desc varchar(1024) , "
			+ "uid varchar(100) , "
			+ "reserved varchar(100)) ";
		db.execSQL(sql);
	}
	
	private void createReadNewsTB(SQLiteDatabase db){
		String sqlNew = "CREATE TABLE IF NOT EXISTS ReadNews("
			+ "_id integer primary key autoincrement, "
			+ "newsId varchar(30) )";
		db.execSQL(sqlNew);
	}
	
	private void createWeatherTB(SQLiteDatabase db){
		String sqlCreateWeatherB = "CREATE TABLE IF NOT EXISTS weather("
			+ "_id integer primary key autoincrement, cityname varchar(10),"
			+ " day varchar(20), temperaturehight number, "
			+ "temperaturelow number, describe varchar(20), "
			+ "picurl varchar(1000), washcar varchar(20), "
			+ "restrict varchar(10), wind varchar(20) )";
		db.execSQL(sqlCreateWeatherB);
	}
	
	/**
	 * A fresh database gets local, illegal_count, fine and points here, so it needs neither the
	 * ALTER in onUpgrade nor addColumn.
	 */
	private void createUserCarTB(SQLiteDatabase db){
		String sqlCreateUserCarTB = "CREATE TABLE IF NOT EXISTS UserCarTB("
			+ "carName varchar(512), "
			+ "lpn varchar(64), "
			+ "VAO varchar(64), "
			+ "phoneNumber varchar(64), "
			+ "vin varchar(64), "
			+ "vfn varchar(64), "
			+ "userName varchar(128), "
			+ "passWord varchar(128), "
			+ "rn varchar(64), "
			+ "owner varchar(128), "
			+ "checktime varchar(20), "
			+ "carId varchar(512), "
			+ "cityid varchar(32), "
			+ "brandid varchar(32), "
			+ "carpicurl varchar(1024), "
			+ "local varchar(10),"
			+"illegal_count varchar(10),"
			+"fine varchar(10),"
			+"points varchar(10))";
		db.execSQL(sqlCreateUserCarTB);	
	}
	
	private void createNewsTb(SQLiteDatabase db){
		String sqlCreateNewsTB = "CREATE TABLE IF NOT EXISTS NewsTB("
			+ "msgId varchar(64), "
			+ "timeYMD varchar(64), "
			+ "timeHMS varchar(64), "
			+ "title varchar(512), "
			+ "introduction varchar(2048), "
			+ "picUrl varchar(1024), "
			+ "detail varchar(1024), "
			+ "readed number)";
		db.execSQL(sqlCreateNewsTB);
	}
	
	private void createPhotoTable(SQLiteDatabase db){
		String sqlCreatePhotoTB = "CREATE TABLE IF NOT EXISTS PhotoTB("
			+ "photeType number, "
			+ "lpn varchar(64), "
			+ "photePath varchar(1024), "
			+ "upload number)";
		db.execSQL(sqlCreatePhotoTB);
	}
	
	private void createWeiZhangQueryTimeTB(SQLiteDatabase db){
		String sqlCreateTimeTB = "CREATE TABLE IF NOT EXISTS WZQueryTimeTB("
			+ "lpn varchar(64), "
			+ "time varchar(128))";
		db.execSQL(sqlCreateTimeTB);
	}
	
	private void createAccidentRecordTB(SQLiteDatabase db){
		String sqlCreateAccidentRecodeTB = "CREATE TABLE IF NOT EXISTS AccidentRecordTB("
			+ "accident_time integer, "
			+ "accident_scene varchar(128), "
			+ "accident_data_path varchar(512), "
			+ "accident_description varchar(64), "
			+ "insurance_company varchar(128), "
			+ "report_number varchar(128), "
			+ "accident_disposal_state integer, "
			+ "accident_liability integer, "
			+ "accident_memo varchar(1024), "
			+ "reserved1 varchar(1024), "
			+ "reserved2 varchar(1024))";
		db.execSQL(sqlCreateAccidentRecodeTB);
	}

	private void createApplicantInfoTB(SQLiteDatabase db){
		String sqlCreateApplicantTB = "CREATE TABLE IF NOT EXISTS ApplicantTB("
			+ "lpn varchar(64), "
			+ "name varchar(128), "
			+ "phoneNumber varchar(64), "
			+ "gender integer, "
			+ "city varchar(32), "
			+ "address varchar(512), "
			+ "zipcode varchar(32), "
			+ "invoice_title varchar(1024), "
			+ "reserved1 varchar(1024), "
			+ "reserved2 varchar(1024))";
		db.execSQL(sqlCreateApplicantTB);
	}

	private void createMessageCentreTB(SQLiteDatabase db){
		String sqlCreateMsgCentreTB = "CREATE TABLE IF NOT EXISTS MsgCentreTB("
			+ "title varchar(128), "
			+ "content varchar(1024), "
			+ "datetime integer, "
			+ "status integer, "
			+ "reserved1 varchar(1024), "
			+ "reserved2 varchar(1024))";
		db.execSQL(sqlCreateMsgCentreTB);
	}
	
	private void createNewOilTB(SQLiteDatabase db){
		String sql = "CREATE TABLE IF NOT EXISTS newoil(_id varchar(20),name varchar(20),price varchar(20))";
		db.execSQL(sql);
	}
	/**
	 * Every column added this way is varchar(128), whatever the column will hold. A column the
	 * table already has is left as it is.
	 */
	private void addColumn(SQLiteDatabase db,String tableName,String name){
		// limit 0 returns no rows, yet the cursor still carries the table's column names, so
		// getColumnIndex tests the schema without reading data; -1 means the column is missing.
		Cursor cursor = db.rawQuery("select * from "+tableName+" limit 0", null);
		boolean exists = cursor.getColumnIndex(name) != -1;
		cursor.close();
		if (exists) {
			return;
		}
		// The table and column names are joined into the SQL text, so they must be plain
		// identifiers; the only caller passes fixed names.
		String sql="alter table "+tableName+" add "+name+"  varchar(128)";
		db.execSQL(sql);
	}
	/**
	 * Each call is independent, so a database that already has some of the three columns gets only
	 * the rest.
	 */
	private void userCarTableAddColumn(SQLiteDatabase db){
		addColumn(db,"UserCarTB","illegal_count");
		addColumn(db,"UserCarTB","fine");
		addColumn(db,"UserCarTB","points");
	}
}
