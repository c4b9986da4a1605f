package com.k2.vmg.fenrazo.object;

import android.graphics.drawable.Drawable;

/**
 * One advertised game: the coins paid for installing it, its name and description, its store
 * link, package name and icon address. isInstalled is set once the package is found on the
 * device, icon once the icon is loaded.
 */
public class GameAd {
	public int rewardKoin;
	public String name;
	public String description;
	public String link;
	public String packageName;
	public String iconUrl;
	public boolean isInstalled;
	public Drawable icon;
	public boolean iconLoaded;

	/**
	 * isInstalled and iconLoaded start false and icon null, until the install check and the icon
	 * load set them.
	 */
	public GameAd(int rewardKoin, String name, String description, String link, String packageName,
			String iconUrl) {
		this.rewardKoin = rewardKoin;
		this.name = name;
		this.description = description;
		this.link = link;
		this.packageName = packageName;
		this.iconUrl = iconUrl;
	}
}
