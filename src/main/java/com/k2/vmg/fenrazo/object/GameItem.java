package com.k2.vmg.fenrazo.object;

import android.graphics.drawable.Drawable;

/**
 * One entry of the free-coin mission list: its id, badge count, name and description. icon is
 * filled in later, either from a resource or from imageUrl once loaded.
 */
public class GameItem {
	public long id;
	public long notiCount;
	public String name;
	public String description;
	public Drawable icon;
	public String imageUrl;
	public boolean loaded;

	/**
	 * icon and imageUrl start null and loaded false. They are set after construction.
	 */
	public GameItem(long id, long notiCount, String name, String description) {
		this.id = id;
		this.notiCount = notiCount;
		this.name = name;
		this.description = description;
	}
}
