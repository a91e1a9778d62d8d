/*
 * Wraps one private preferences file, named sharedPreference and opened through the application
 * context, so every instance reads and writes the same values. When a key is absent, reads fall
 * back to defaults: 0, the empty string, or false. The exception is the sound switch, which
 * defaults to true.
 */
package com.belrator.fruitplay.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil
{
	private SharedPreferences sharedPreference;
	
	public SharePreferenceUtil(Context context)
	{
		sharedPreference = context.getApplicationContext().getSharedPreferences("sharedPreference", Context.MODE_PRIVATE);
	}
	
	public Integer getInt(String key)
	{
		return sharedPreference.getInt(key, 0);
	}
	
	public void setInt(String key, int value)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putInt(key, value);
		// apply() updates memory at once and writes to disk in the background, so a following get
		// sees the new value.
		editor.apply();
	}
	
	public String getString(String key)
	{
		return sharedPreference.getString(key, "");
	}
	
	public void setString(String key, String value)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(key, value);
		editor.apply();
	}
	
	public boolean getBoolean(String key)
	{
		if(key.equals(ParametersUtil.SOUND_STATUS))
			return sharedPreference.getBoolean(key, true);
		else
			return sharedPreference.getBoolean(key, false);
	}
	
	public void setBoolean(String key, boolean value)
	{
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}
}
