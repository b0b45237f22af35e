package com.galdavan.accountcenter.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * Singleton SQLite helper that owns two tables: queued analytics messages and a capped crash log.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private final String TAG   = getClass().getSimpleName();

    // All Static variables
    // Database Version
    private static final int SCHEMA_VERSION = 3;

    /**
     * Shared by both getInstance overloads; whichever runs first fixes the database name for the
     * rest of the process.
     */
    private static DatabaseHandler mInstance = null;

    // Database Name
    private static final String DATABASE_NAME = "ANALYTICS_DB";

    // Anlytics table name
    private static final String TABLE_ANALYTICS = "analytics_message";
    private static final String TABLE_CRASH_LOG = "crash_log";
    // Anlytics Table Columns names
    private static final String KEY_ID = "_id";
    private static final String MSG = "message";
    private static final String RETRIES = "retries";
    private static final String  SESSION_ID = "aid";
    private static final String DESTINATION = "destination";
    private static final String LOG_TEXT = "log_text";

    private DatabaseHandler(Context context, String dbName) {
        super(context, dbName, null, SCHEMA_VERSION);
    }

    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    public static synchronized DatabaseHandler getInstance(Context context){
        if (mInstance == null){
            mInstance = new DatabaseHandler(context);
        }
        return mInstance;
    }

    /**
     * If an instance already exists, dbName is ignored and the existing instance is returned.
     */
    public static synchronized DatabaseHandler getInstance(Context context, String dbName){
        if (mInstance == null){
            mInstance = new DatabaseHandler(context, dbName);
        }

        return mInstance;

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id values rising and never reused, which the crash-log trim relies
        // on to find the newest rows.
        String CREATE_ANALYTICS_TABLE = "CREATE TABLE " + TABLE_ANALYTICS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MSG + " TEXT,"
                + RETRIES + " INTEGER, " + SESSION_ID + " TEXT , " + DESTINATION + " TEXT" +
                ")";
        String CREATE_CRASH_LOG_TABLE = "CREATE TABLE " + TABLE_CRASH_LOG + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + LOG_TEXT + " TEXT" +
                ")";
        db.execSQL(CREATE_ANALYTICS_TABLE);
        db.execSQL(CREATE_CRASH_LOG_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older tables if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANALYTICS);
        // Any schema version change drops both tables, so queued messages and crash logs are lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_CRASH_LOG);


        // Create tables again
        onCreate(db);

    }

    /**
     *  Adds analytics message
     * @param message Analytics message to be stored
     */
    public void addAnalyticsMessage(AnalyticsMessage message){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(MSG,message.getRequestString());
        values.put(RETRIES, message.getRetries());
        values.put(SESSION_ID, message.getAid());
        values.put(DESTINATION, message.getDestination());

        // KEY_ID is never put into values, so this always logs null for the id; the row id is
        // assigned by insert.
        Log.d(TAG,"Adding Message::"+values.get(KEY_ID)+":::"+message.getRequestString()+":::"+message.getAid()+":::"+message.getRetries()+":::"+message.getDestination()+":::"+TABLE_ANALYTICS);

        // Inserting Row
        db.insert(TABLE_ANALYTICS, null, values);

    }

    /**
     *  Adds crash log data, keeping only the most recent entries
     * @param requestString Crash log text to be stored
     */
    public void addCrashLogData(String requestString){

        SQLiteDatabase db = this.getWritableDatabase();
        // Trims the table to the 9 highest ids before inserting, so after the insert at most 10
        // crash logs remain.
        db.execSQL("DELETE FROM " + TABLE_CRASH_LOG
                + " WHERE " + KEY_ID
                + " NOT IN (SELECT " + KEY_ID
                + " FROM "+ TABLE_CRASH_LOG
                + " ORDER BY _id DESC"
                + " LIMIT 9)");
        ContentValues values = new ContentValues();

        values.put(LOG_TEXT, requestString);

        db.insert(TABLE_CRASH_LOG, null, values);

    }

    /**
     * Gets messsages from message table
     * @param idx Max. no. of messages to be returned
     * @return List of analytics messages
     */
    public ArrayList<AnalyticsMessage> getMessages(int idx){

        ArrayList<AnalyticsMessage> messageList = new ArrayList<AnalyticsMessage>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;

        try{

            //select query
            String query = "SELECT * FROM "+ TABLE_ANALYTICS+ " LIMIT " + idx;
            cursor = db.rawQuery(query, null);

            // moveToFirst returns false on an empty result, so an empty table yields an empty list
            // rather than a loop over nothing.
            if (cursor.moveToFirst()) {
                do{

                    AnalyticsMessage message = new AnalyticsMessage();

                    message.setRequestString(cursor.getString(cursor.getColumnIndex(MSG)));
                    message.setRetries(cursor.getInt(cursor.getColumnIndex(RETRIES)));
                    message.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                    message.setAid(cursor.getString(cursor.getColumnIndex(SESSION_ID)));
                    message.setDestination(cursor.getString(cursor.getColumnIndex(DESTINATION)));

                    messageList.add(message);

                }while (cursor.moveToNext());

            }

        }finally {

            if(cursor!=null)
                cursor.close();

        }

        return messageList;
    }

    /**
     * Fetches crash logs from the table
     * @param idx the number of logs to be fetched
     * @return Returns max 'idx' number of crash logs, or returns all if 'idx' is less than '1'
     */
    public ArrayList<CrashLog> getCrashLogs(int idx){

        ArrayList<CrashLog> messageList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;

        try{
            String query;

            // Zero or negative idx drops the LIMIT clause and returns every crash log.
            if(idx > 0)
                query = "SELECT * FROM "+ TABLE_CRASH_LOG+ " LIMIT " + idx;
            else
                query = "SELECT * FROM "+ TABLE_CRASH_LOG;
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do{

                    CrashLog log = new CrashLog();

                    log.setRequestString(cursor.getString(cursor.getColumnIndex(LOG_TEXT)));
                    log.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));

                    messageList.add(log);

                }while (cursor.moveToNext());

            }

        }finally {

            if(cursor!=null)
                cursor.close();

        }

        return messageList;
    }


    // Removing Message
    public void removeAnalyticsMessage(int id){

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_ANALYTICS, KEY_ID + "=?", new String[]{String.valueOf(id)});

    }


    // Removing log
    public void removeCrashLog(int id){

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CRASH_LOG, KEY_ID + "=?", new String[]{String.valueOf(id)});

    }

    /**
     *  Updates an analytics message
     * @param message Analytics message to be updated
     * @return the number of rows affected
     */
    public int updateAnalyticsMessage(AnalyticsMessage message){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MSG, message.getRequestString());
        values.put(RETRIES, message.getRetries());
        values.put(SESSION_ID, message.getAid());
        values.put(DESTINATION, message.getDestination());

        // updating row
        return db.update(TABLE_ANALYTICS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(message.getId())});

    }

    /**
     * Fetches a single analytics message for the corresponding 'id'
     * @param id Identifier for the analytics message to be retrieved
     * @return an 'AnalyticsMessage' object, or null if none exists
     */
    public AnalyticsMessage getAnalyticsMessage(int id){

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        AnalyticsMessage message = null;

        try{
            cursor = db.query(TABLE_ANALYTICS, new String[]{KEY_ID, MSG,
                            RETRIES,SESSION_ID, DESTINATION }, KEY_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, null, null);

            // Only the first matching row is read; _id is the primary key, so there is at most
            // one.
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                // Positional indexes follow the column order in the projection above: id, message,
                // retries, aid, destination.
                message = new AnalyticsMessage(cursor.getInt(0),
                        cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                        cursor.getString(4));
            }

        }finally{

            if(cursor != null)
                cursor.close();
        }
        return message;
    }

    /**
     * Returns the total no. of records in the analytics table
     * @return the number of records
     */
    public int getAnalyticsMsgCount() {

        SQLiteDatabase db = this.getWritableDatabase();

        // Counts by loading every row into a cursor; getCount reports the row total of the result.
        String countQuery = "SELECT * FROM " + TABLE_ANALYTICS;
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Deletes all records of the analytics table
     */
    public void clearAnalyticsTable(){

        SQLiteDatabase db = this.getWritableDatabase();

        // Removes all rows but does not reset the AUTOINCREMENT counter, so new ids keep rising.
        db.execSQL("DELETE FROM "+TABLE_ANALYTICS);
    }

}
