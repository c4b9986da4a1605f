/*
 * Static shortcuts over the context's default SharedPreferences: each getter returns the stored
 * value or the given default when the key is absent, and each setter opens an editor, writes one
 * key and commits it before returning.
 */
package com.k2.vmg.fenrazo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper 
{
	/**
	 * Like the other getters, this throws ClassCastException if the key holds a value of another
	 * type.
	 */
	public static int getInt(String str, Context conText, int def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(conText);
		return prefs.getInt(str, def);		
	}
	
	public static String getString(String str, Context context, String def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(str, def);
	}
	
	public static void putInt(String str, int val, Context context) {		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt(str, val);				
		// commit() writes to disk on the calling thread, so these setters block until the write
		// finishes.
		editor.commit();
	}
	
	public static void putString(String str, String val, Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(str, val);		
		editor.commit();
	}
	
	public static void putBoolean(String str, boolean val, Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(str, val);
		editor.commit();
	}
	
	public static boolean getBoolean(String str, Context conText, boolean def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(conText);
		return prefs.getBoolean(str, def);		
	}
	
}
