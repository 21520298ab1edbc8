/*
 * Wraps one SharedPreferences file with typed setters and getters that store each setting as an
 * int under a fixed key, falling back to a per-setting default when the key is absent or
 * unreadable.
 */
package com.dalsara.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores user settings as ints in the private preference file "app_math_01".
 */
public class SharedPreferencesDB {

	private SharedPreferences mPreferences;

	public SharedPreferencesDB(Context context) {
		mPreferences = context.getSharedPreferences("app_math_01", Context.MODE_PRIVATE);
	}

	public void clearPreferences() {
		// Removes every key, so each getter afterwards returns its default.
		mPreferences.edit().clear().commit();
	}

	public void setPrefPosition(int value) {
		writeInt("position", value);
	}

	public int getPrefPosition() {
		// -1 is returned until a position has been stored.
		return readInt("position", -1);
	}

	public void setPrefNumber(int value) {
		writeInt("number", value);
	}

	public int getPrefNumber() {
		return readInt("number", 3);
	}

	public void setPrefLevel(int value) {
		writeInt("level", value);
	}

	public int getPrefLevel() {
		return readInt("level", 1);
	}

	public void setPrefFontSize(int value) {
		writeInt("font_size", value);
	}

	public int getPrefFontSize() {
		return readInt("font_size", 14);
	}

	public void setPrefTheme(int value) {
		writeInt("theme", value);
	}

	public int getPrefTheme() {
		return readInt("theme", 13);
	}

	public void setPrefFontColor(int value) {
		writeInt("font_color", value);
	}

	public int getPrefFontColor() {
		return readInt("font_color", 1);
	}

	public void setPrefBackgroundColor(int value) {
		writeInt("bg_color", value);
	}

	public int getPrefBackgroundColor() {
		return readInt("bg_color", 0);
	}

	/**
	 * getInt throws ClassCastException when the key holds a non-int value; that is caught and the
	 * default returned.
	 */
	private int readInt(String key, int defValue) {
		int value = defValue;
		try {
			value = mPreferences.getInt(key, defValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	private void writeInt(String key, int value) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putInt(key, value);
			// commit writes the change to disk before returning, unlike apply.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
