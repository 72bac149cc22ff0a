/*
 * Keeps a SQLite database with two tables. One holds schedule rows, each with a group, a day, and
 * morning and night time strings; the other holds update times with total hours. Writes map
 * LoadData and UpdateTime objects to ContentValues. Reads rebuild those objects from cursors by
 * column position, so the column order in onCreate must stay in step with every reader.
 */
package com.dralera.loadshedding;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	// Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "load_database";
	private static final String TABLE_LOAD = "load_table";
	private static final String TABLE_TIME="time";
	private static final String KEY_ID = "id";
	private static final String KEY_GROUP_NAME = "groups";
	private static final String KEY_DAY_NAME = "days";
	private static final String KEY_MORNING_TIME = "morning";
	private static final String KEY_NIGHT_TIME = "night";
	private static final String KEY_UPDATE_TIME = "time";
	private static final String KEY_TOTAL_HOURS = "hours";
	
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);		
    }

	@Override
	public void onCreate(SQLiteDatabase db) {		
		// Both tables use an INTEGER PRIMARY KEY id, which SQLite fills in with a new value when
		// an insert leaves it out, as both add methods do.
		String CREATE_LOADS_TABLE = "CREATE TABLE " + TABLE_LOAD + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_GROUP_NAME + " TEXT,"
        		+ KEY_DAY_NAME + " TEXT,"+KEY_MORNING_TIME+" TEXT," + KEY_NIGHT_TIME + " TEXT" + ")";
		String CREATE_TIME_TABLE = "CREATE TABLE " + TABLE_TIME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_UPDATE_TIME + " TEXT,"
        		+ KEY_TOTAL_HOURS + " TEXT" +")";
		db.execSQL(CREATE_LOADS_TABLE);
		db.execSQL(CREATE_TIME_TABLE);		
	}

	/**
	 * Upgrading keeps no data: both tables are dropped and recreated empty, so raising
	 * DATABASE_VERSION loses the saved schedule and update times.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older tables if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOAD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIME);
 
        // Create tables again
        onCreate(db);
	}
	/**
	 * Appends a row to the time table; repeated calls add more rows rather than replacing the
	 * earlier one, and getUpdateTime returns all of them.
	 */
	void addupdatetime(UpdateTime up) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_UPDATE_TIME, up.getTime()); 
        values.put(KEY_TOTAL_HOURS, up.getTotalHours()); 
       
        // Inserting Row
        db.insert(TABLE_TIME, null, values);
        db.close(); // Closing database connection
    }
	
	/**
	 * The LoadData id is not written, so the new row gets a fresh id and the object passed in
	 * keeps whatever id it had.
	 */
	void addloaddata(LoadData ld) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_DAY_NAME, ld.get_day()); 
        values.put(KEY_GROUP_NAME, ld.get_group()); 
        values.put(KEY_MORNING_TIME, ld.get_morning()); 
        values.put(KEY_NIGHT_TIME, ld.get_night()); 
       
        // Inserting Row
        db.insert(TABLE_LOAD, null, values);
        db.close(); // Closing database connection
    }
	/**
	 * Looks up one schedule row by id through a parameterised selection and returns it built with
	 * the five-argument LoadData constructor.
	 */
	LoadData getLoad(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_LOAD, new String[] { KEY_ID,
                KEY_GROUP_NAME, KEY_DAY_NAME, KEY_MORNING_TIME, KEY_NIGHT_TIME }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
 
        // Indexes follow the projection order, the id at index 0.
        LoadData load = new LoadData(cursor.getInt(0),cursor.getString(1),cursor.getString(2),
                cursor.getString(3),cursor.getString(4));
        cursor.close();
        return load;
    }
	/**
	 * An empty table gives an empty list, because moveToFirst returns false and the loop body
	 * never runs.
	 */
	public List<LoadData> getAllloadshedding() {
        List<LoadData> loadList = new ArrayList<LoadData>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LOAD;
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is the id, which updateLoad and deleteLoad match on.
                LoadData load = new LoadData();
                load.setID(cursor.getInt(0));
                load.set_group(cursor.getString(1));
                load.set_day(cursor.getString(2));
                load.set_morning(cursor.getString(3));
                load.set_night(cursor.getString(4));
                // Adding row to list
                loadList.add(load);
            } while (cursor.moveToNext());
        }
        cursor.close();
 
        return loadList;
    }
	/**
	 * Only columns 1 and 2, the time and hours text, are read into each UpdateTime. Column 0, the
	 * id, is skipped and so is not carried on the returned objects. An empty table yields an empty
	 * list.
	 */
	public List<UpdateTime> getUpdateTime() {
        List<UpdateTime> updateList = new ArrayList<UpdateTime>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TIME;
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                UpdateTime up = new UpdateTime();
                
                up.setTime(cursor.getString(1));
                up.setTotalHours(cursor.getString(2));
                // Adding row to list
                updateList.add(up);
            } while (cursor.moveToNext());
        }
        cursor.close();
 
        return updateList;
    }
	
	 /**
	  * Rewrites the four data columns of the row whose id equals load.getID(). Returns the number
	  * of rows changed, which is 0 when no row has that id.
	  */
	 public int updateLoad(LoadData load) {
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	        values.put(KEY_DAY_NAME, load.get_day());
	        values.put(KEY_GROUP_NAME, load.get_group());
	        values.put(KEY_MORNING_TIME, load.get_morning());
	        values.put(KEY_NIGHT_TIME, load.get_night());
	 
	        // updating row
	        return db.update(TABLE_LOAD, values, KEY_ID + " = ?",
	                new String[] { String.valueOf(load.getID()) });
	    } 
	 
	    // Deleting single row
	    public void deleteLoad(LoadData load) {
	        // Deletes the row matching the object's id; an id with no matching row deletes
	        // nothing.
	        SQLiteDatabase db = this.getWritableDatabase();
	        db.delete(TABLE_LOAD, KEY_ID + " = ?",
	                new String[] { String.valueOf(load.getID()) });
	        db.close();
	    }
	 
	   
	    /**
	     * Counts rows by running a full select and taking the cursor's row count, without reading
	     * the row values.
	     */
	    public int getLoadCount() {
	        String countQuery = "SELECT  * FROM " + TABLE_LOAD;
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        int count = cursor.getCount();
	        cursor.close();
	 
	        // return count
	        return count;
	    } 

}
