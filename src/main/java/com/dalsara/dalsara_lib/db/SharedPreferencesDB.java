/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each getter returns its
 * default when the key is missing or the read throws, and each setter commits on the calling
 * thread.
 */
package com.dalsara.dalsara_lib.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every instance reads and writes the same private preference file, "lib_dalsara_shared".
 */
public class SharedPreferencesDB {
	private SharedPreferences preferences = null;

	public SharedPreferencesDB(Context context) {
		preferences = context.getSharedPreferences("lib_dalsara_shared", Context.MODE_PRIVATE);
	}
	
	/**
	 * @return String value from SharePreference of Application
	 */
	public String getPreferenceValue(String key)
	{
		// Returns "" both for a missing key and for a failed read. For example, a key stored as an
		// int makes getString throw, and the exception is caught here.
		String temp = "";
		
		try
		{
			temp = preferences.getString(key, "");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return temp;
	}
	
	/**
	 * valueDefault is returned for a missing key and also when the read throws, for example when
	 * the key holds a String.
	 */
	public int getPreferenceIntValue(String key, int valueDefault) {
		int iVal = valueDefault;
		
		try
		{
			iVal = preferences.getInt(key, valueDefault);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return iVal;		
	}

	/**
	 * Returns false when the key is missing, so a stored false cannot be told apart from an absent
	 * key.
	 */
	public boolean getPreferenceBooleanValue(String key) {
		boolean isValue = false;
		
		try
		{
			isValue = preferences.getBoolean(key, false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return isValue;		
	}

	public void setPreferenceValue(String key, String value)
	{
		SharedPreferences.Editor editor;
		
		try
		{
			editor = preferences.edit();
			editor.putString(key, value);
			// commit writes synchronously, so the value is on disk before the method returns. Its
			// boolean result is not checked.
			editor.commit();   
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void setPreferenceIntValue(String key, int iValue)
	{
		SharedPreferences.Editor editor;
		
		try
		{
			editor = preferences.edit();
			editor.putInt(key, iValue);
			editor.commit();   
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	

	public void setPreferenceBooleanValue(String key, boolean isFlg)
	{
		SharedPreferences.Editor editor;
		
		try
		{
			editor = preferences.edit();
			editor.putBoolean(key, isFlg);
			editor.commit();   
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
