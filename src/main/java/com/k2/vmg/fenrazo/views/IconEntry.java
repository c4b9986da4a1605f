/*
 * Pairs an integer id with a drawable, both fixed at construction; the no-argument form gives id
 * -1 and a null drawable.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.drawable.Drawable;

public class IconEntry {
	private int id = -1;
	private Drawable drawable;
	
	public IconEntry() {
		this(-1, null);
	}
	
	public IconEntry(int _id, Drawable _drawable) {
		
		id = _id;
		drawable = _drawable;
	}
	
	public Drawable getDrawable() {
		return drawable;
	}
	
	public int getId() {
		return id;
	}
}
