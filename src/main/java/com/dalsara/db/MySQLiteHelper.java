/*
 * Defines the database schema and seeds it. On first creation it builds four per-type tables,
 * tb_math_03 to tb_math_06, with identical columns, plus a tb_result table, and gives each
 * per-type table twelve starting rows. Raising DATABASE_VERSION makes onUpgrade drop every table
 * and rebuild, so stored results are lost. The public table and column constants and the result
 * insert statement are shared with DBManager, whose cursor readers depend on the column order
 * declared here.
 */
package com.dalsara.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

	private final String createTablePrefix = "create table ";
	private final String insertIntoPrefix = "insert into ";

	/**
	 * Prefix rather than a table: callers append a mathType digit to reach tb_math_03 to
	 * tb_math_06.
	 */
	public static final String TABLE_MATH_0 = "tb_math_0";
	public static final String TABLE_MATH_03 = "tb_math_03";
	public static final String TABLE_MATH_04 = "tb_math_04";
	public static final String TABLE_MATH_05 = "tb_math_05";
	public static final String TABLE_MATH_06 = "tb_math_06";

	public static final String TABLE_RESULT = "tb_result";

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TYPE = "_type";
	public static final String COLUMN_CARD = "_card";
	public static final String COLUMN_LAST = "_last";
	public static final String COLUMN_BEST = "_best";
	public static final String COLUMN_LEVEL = "_level";

	// Result details table
	public static final String COLUMN_NAME = "_name";
	public static final String COLUMN_NUMBER = "_number";
	public static final String COLUMN_DATE = "_date";
	public static final String COLUMN_RIGHT = "_right";
	public static final String COLUMN_WRONG = "_wrong";
	public static final String COLUMN_SCORE = "_score";

	/**
	 * Suffix placed after a table name; the alias C and the single ? take the level.
	 */
	public static final String DATABASE_SELECT_TABLE_ALLSHOW = " C WHERE C."
			+ COLUMN_LEVEL + " = ?";

	/**
	 * Ten placeholders in the listed column order; _id is omitted so AUTOINCREMENT assigns it.
	 */
	public static final String DATABASE_INSERT_RESULT = "insert into "
			+ TABLE_RESULT + " (" + COLUMN_NAME + ", " + COLUMN_LEVEL + ", "
			+ COLUMN_TYPE + ", " + COLUMN_NUMBER + ", " + COLUMN_CARD + ", "
			+ COLUMN_LAST + ", " + COLUMN_DATE + ", " + COLUMN_RIGHT + ", "
			+ COLUMN_WRONG + ", " + COLUMN_SCORE + ") values "
			+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	private final static String DATABASE_NAME = "db_mathforkids_pro.db";
	/**
	 * SQLiteOpenHelper compares this with the stored version, and a higher value runs onUpgrade.
	 */
	private final static int DATABASE_VERSION = 1;

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {

		try {
			// Drops come first so creation succeeds even when the tables already exist. If any
			// statement throws, the transaction is never marked successful and endTransaction
			// rolls back everything done here.
			database.beginTransaction();

			database.execSQL(dropTableSql(TABLE_MATH_03));
			database.execSQL(dropTableSql(TABLE_MATH_04));
			database.execSQL(dropTableSql(TABLE_MATH_05));
			database.execSQL(dropTableSql(TABLE_MATH_06));
			database.execSQL("drop table if exists " + TABLE_RESULT);

			database.execSQL(createTableSql(TABLE_MATH_03));
			database.execSQL(createTableSql(TABLE_MATH_04));
			database.execSQL(createTableSql(TABLE_MATH_05));
			database.execSQL(createTableSql(TABLE_MATH_06));
			database
					.execSQL("create table "
							+ TABLE_RESULT
							+ " (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, _name NVARCHAR(50) DEFAULT 'Username', _level INTEGER NOT NULL, _type INTEGER NOT NULL, _number INTEGER NOT NULL, _card INTEGER NOT NULL, _last VARCHAR(6) NOT NULL, _date VARCHAR(30) NOT NULL, _right INTEGER NOT NULL, _wrong INTEGER NOT NULL, _score NVARCHAR(10) NOT NULL);");

			// Seeds 3 levels times 4 types, 12 rows per table, each starting with card 20 and both
			// times "00:00". On a fresh table AUTOINCREMENT gives _id = (level - 1) * 4 + type, so
			// level 2, type 3 gets _id 7, the key DBManager's single-row lookups match against.
			for (int level = 1; level <= 3; level++) {
				for (int i = 1; i <= 4; i++) {
					String[] args = new String[] { String.valueOf(i), "20",
							"00:00", "00:00", String.valueOf(level) };

					database.execSQL(insertSql(TABLE_MATH_03), args);
					database.execSQL(insertSql(TABLE_MATH_04), args);
					database.execSQL(insertSql(TABLE_MATH_05), args);
					database.execSQL(insertSql(TABLE_MATH_06), args);
				}
			}

			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MySQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// onCreate repeats these drops; running them twice is harmless because both use if exists.
		db.execSQL(dropTableSql(TABLE_MATH_03));
		db.execSQL(dropTableSql(TABLE_MATH_04));
		db.execSQL(dropTableSql(TABLE_MATH_05));
		db.execSQL(dropTableSql(TABLE_MATH_06));
		db.execSQL("drop table if exists " + TABLE_RESULT);
		onCreate(db);
	}

	/**
	 * _last and _best are the only columns allowed to be null; the order here is the one
	 * cursorToShowModel reads by position.
	 */
	private String createTableSql(String table) {
		return createTablePrefix
				+ table
				+ " ("
				+ COLUMN_ID
				+ " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_TYPE
				+ " INTEGER NOT NULL, "
				+ COLUMN_CARD
				+ " INTEGER NOT NULL, "
				+ COLUMN_LAST
				+ " VARCHAR(6), "
				+ COLUMN_BEST
				+ " VARCHAR(6), "
				+ COLUMN_LEVEL
				+ " INTEGER NOT NULL);";
	}

	private String insertSql(String table) {
		return insertIntoPrefix + table + " (" + COLUMN_TYPE + ", "
				+ COLUMN_CARD + ", " + COLUMN_LAST + ", " + COLUMN_BEST + ", "
				+ COLUMN_LEVEL + ") values " + "(?, ?, ?, ?, ?)";
	}

	private String dropTableSql(String table) {
		return "drop table if exists " + table;
	}

	/**
	 * Builds the same query that DBManager.getAllShow assembles inline; mathType 5 yields SELECT *
	 * FROM tb_math_05 C WHERE C._level = ?.
	 */
	public static String getAllShow(int mathType) {
		return "SELECT * FROM " + TABLE_MATH_0 + mathType
				+ DATABASE_SELECT_TABLE_ALLSHOW;
	}

}
