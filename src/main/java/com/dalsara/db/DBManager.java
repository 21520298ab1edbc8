/*
 * Reads and writes the per-type quiz tables and the result table through the helper's database.
 * Each public method calls open(), which closes any earlier handle, opens a writable database and
 * begins a transaction, and ends its work with close(), which marks that transaction successful,
 * ends it and closes the helper. Reads walk a cursor into model objects. The per-type table is
 * chosen by appending the mathType number to the tb_math_0 prefix, so 4 selects tb_math_04. Caught
 * failures are printed and turned into null, -1, false or no effect.
 */
package com.dalsara.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dalsara.log.DLog;
import com.dalsara.model.ResultModel;
import com.dalsara.model.ShowModel;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

	/**
	 * Set by open() and left assigned after close(), so close() checks isOpen() before touching
	 * the transaction.
	 */
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;

	public DBManager(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		// Closing first commits and releases any handle left from an earlier call, so each method
		// works inside one fresh transaction.
		close();
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
	}

	public void close() {
		if (database != null && database.isOpen()) {
			// Commits unconditionally: whatever ran since open() is kept, even when the calling
			// method caught an exception.
			database.setTransactionSuccessful();
			database.endTransaction();
		}
		dbHelper.close();
	}

	/**
	 * Get Table Data
	 * @param level
	 * @param mathType
	 * @return List<ShowModel>
	 */
	public List<ShowModel> getAllShow(int level, int mathType) {

		try {
			open();
			List<ShowModel> shows = new ArrayList<ShowModel>();

			// mathType is appended as a digit, so 3 gives tb_math_03; only 3 to 6 match tables the
			// helper creates.
			String sql = "SELECT * FROM tb_math_0" + mathType
					+ " C WHERE C._level = ?";
			DLog.e("DBManager", sql);
			Cursor cursor = database.rawQuery(sql,
					new String[] { String.valueOf(level) });

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
			// skipped and an empty list is returned; null comes back only after an SQLException.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ShowModel show = cursorToShowModel(cursor);
				shows.add(show);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();
			return shows;

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();

		}

		return null;
	}

	/**
	 * Get result rows: all of them when id is null, else the row with that id
	 * @param id
	 * @return List<ResultModel>
	 */
	public List<ResultModel> getAllResult(String id) {

		try {
			open();
			List<ResultModel> results = new ArrayList<ResultModel>();

			Cursor cursor = null;

			// A null id selects every result row; otherwise only the row with that _id.
			if (id == null) {
				String sql = "SELECT * FROM tb_result";
				cursor = database.rawQuery(sql, null);
			} else {
				String sql = "SELECT * FROM tb_result C WHERE C._id = ?";
				cursor = database.rawQuery(sql,
						new String[] { id });
			}

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ResultModel result = cursorToResultModel(cursor);
				results.add(result);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();
			return results;

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();

		}

		return null;
	}
	
	/**
	 * Reads the _card value of the row whose _id equals pos, returning -1 when no row matches or
	 * the query throws.
	 */
	public int getCard(int pos, int mathType) {

		int card = -1;

		try {
			open();

			String sql = "SELECT C._card FROM tb_math_0" + mathType
					+ " C WHERE C._id = ?";
			Cursor cursor = database.rawQuery(sql,
					new String[] { String.valueOf(pos) });

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				card = cursor.getInt(0);
			} else {
				card = -1;
			}
			cursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();

		}
		return card;
	}

	/**
	 * Relies on SELECT * returning columns in the order createTableSql declares them: _id, _type,
	 * _card, _last, _best, _level.
	 */
	private ShowModel cursorToShowModel(Cursor cursor) {
		ShowModel show = new ShowModel();
		show.setmId(cursor.getInt(0));
		show.setmType(cursor.getInt(1));
		show.setmCard(cursor.getInt(2));
		show.setmLast(cursor.getString(3));
		show.setmBest(cursor.getString(4));
		show.setmLevel(cursor.getInt(5));
		return show;
	}

	/**
	 * Column positions follow the tb_result create statement: _id, _name, _level, _type, _number,
	 * _card, _last, _date, _right, _wrong, _score.
	 */
	private ResultModel cursorToResultModel(Cursor cursor) {
		ResultModel result = new ResultModel();
		result.setmId(cursor.getInt(0));
		result.setmName(cursor.getString(1));
		result.setmLevel(cursor.getInt(2));
		result.setmType(cursor.getInt(3));
		result.setmNumber(cursor.getInt(4));
		result.setmCard(cursor.getInt(5));
		result.setmLast(cursor.getString(6));
		result.setmDate(cursor.getString(7));
		result.setmRight(cursor.getInt(8));
		result.setmWrong(cursor.getInt(9));
		result.setmScore(cursor.getString(10));
		return result;
	}

	public void insertResultModel(ResultModel result) {

		try {
			open();

			// Bound values must follow the column order of DATABASE_INSERT_RESULT, with _id left
			// to AUTOINCREMENT; numbers are passed as strings, and any exception is printed and
			// the row skipped.
			database.execSQL(MySQLiteHelper.DATABASE_INSERT_RESULT, new String[] { result.getmName(),
					String.valueOf(result.getmLevel()),
					String.valueOf(result.getmType()),
					String.valueOf(result.getmNumber()),
					String.valueOf(result.getmCard()), result.getmLast(),
					result.getmDate(), String.valueOf(result.getmRight()),
					String.valueOf(result.getmWrong()), result.getmScore() });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
	}

	/**
	 * Get Dateentry of Last Action
	 * 
	 * @param cardId
	 * @param mathType
	 * @return
	 */
	public String getLastShowModel(int cardId, int mathType) {

		// Holds the stored _last text, or null when no row matches, the column is null or the
		// query throws.
		String last = null;

		try {
			open();

			String sql = "SELECT C._last FROM tb_math_0" + mathType
					+ " C WHERE C._id = ?";
			Cursor cursor = database.rawQuery(sql,
					new String[] { String.valueOf(cardId) });

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				last = cursor.getString(0);
			} else {
				last = null;
			}
			cursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();

		}
		return last;
	}

	/**
	 * Same lookup as getLastShowModel, reading _best instead of _last.
	 */
	public String getBestShowModel(int cardId, int mathType) {

		String best = null;

		try {
			open();

			String sql = "SELECT C._best FROM tb_math_0" + mathType
					+ " C WHERE C._id = ?";
			Cursor cursor = database.rawQuery(sql,
					new String[] { String.valueOf(cardId) });

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				best = cursor.getString(0);
			} else {
				best = null;
			}
			cursor.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();

		}
		return best;
	}

	public void deleteHistory() {
		try {
			open();
			// A null where-clause deletes every tb_result row; the close() that follows commits
			// the delete.
			database.delete(MySQLiteHelper.TABLE_RESULT, null, null);
			close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void deleteHistoryById(String id) {
		try {
			open();
			// The id is bound as a parameter, so it reaches the query only as a value.
			String sql = "delete from " + MySQLiteHelper.TABLE_RESULT +  " where "+MySQLiteHelper.COLUMN_ID+"=?";
			database.execSQL(sql, new String[]{id});
			close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Update Table Data
	 * @param showModel
	 * @param mathType
	 * @return
	 */
	public boolean updateShowModel(ShowModel showModel, int mathType) {

		boolean updated = false;

		try {
			open();
			ContentValues values = new ContentValues();
			values.put(MySQLiteHelper.COLUMN_CARD, showModel.getmCard());
			values.put(MySQLiteHelper.COLUMN_LAST, showModel.getmLast());
			values.put(MySQLiteHelper.COLUMN_BEST, showModel.getmBest());

			// Only _card, _last and _best are written, so _type and _level keep their seeded
			// values; the _id is concatenated into the where-clause, and updated is true when at
			// least one row changed.
			int rows = database.update(MySQLiteHelper.TABLE_MATH_0 + mathType,
					values, MySQLiteHelper.COLUMN_ID + " = "
							+ showModel.getmId(), null);
			updated = (rows > 0);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();

		}
		return updated;
	}
}
