/*
 * Holds one row of a player list. A row is built either from a title, subtitle, link and enabled
 * flag, or from a title with an icon; selected always starts false.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

class PlayerListItem {
	String title;
	String subtitle;
	Drawable icon;
	boolean selected = false;
	String link;
	boolean enabled;

	public PlayerListItem(String title, String subtitle, String link, boolean enabled){
	 this.title = title;
	 this.subtitle = subtitle;
	 this.link = link;
	 this.enabled = enabled;
	}

	public PlayerListItem(String title, Drawable icon){
	 this.title = title;
	 this.icon = icon;
	}
}
