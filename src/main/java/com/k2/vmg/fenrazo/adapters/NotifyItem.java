/*
 * Holds a notification's title and bitmap; only the title can be read back through a getter.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.Bitmap;

public class NotifyItem {

	private String title;
	private Bitmap image;
	
	public NotifyItem(){}
	public NotifyItem(String title, Bitmap iconVip){
		this.title = title;
		this.image = iconVip;
	}
	
	public String getTitle() {
		return title;
	}
	
}
