package com.k2.vmg.fenrazo.object;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pending Facebook app request: its id, the value it carries (b), its kind (f: "money" or
 * "send_money"), the sender's name, the message and the sender's picture address. The loaded
 * icon is a cache of iconUrl and does not cross a Parcel; iconLoaded does, so it is fetched once.
 */
public class AppRequest implements Parcelable {
	/**
	 * Instances are rebuilt through AppRequest(Parcel), so the read order there must match
	 * writeToParcel.
	 */
	public static final Parcelable.Creator<AppRequest> CREATOR = new AppRequestCreator();

	public String id;
	public String b;
	public String f;
	public String name;
	public String message;
	public String iconUrl;
	public boolean checked;
	public boolean iconLoaded;
	private Drawable icon;

	/**
	 * Reads in exactly the order writeToParcel writes: six strings, then checked and iconLoaded as
	 * ints, where only 1 means true. A field added on one side must go in at the same place on the
	 * other.
	 */
	public AppRequest(Parcel in) {
		id = in.readString();
		b = in.readString();
		f = in.readString();
		name = in.readString();
		message = in.readString();
		iconUrl = in.readString();
		checked = in.readInt() == 1;
		iconLoaded = in.readInt() == 1;
	}

	public Drawable getIcon() {
		return icon;
	}

	/**
	 * Kept only in memory. After a Parcel round trip icon is null even when iconLoaded is true.
	 */
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(b);
		dest.writeString(f);
		dest.writeString(name);
		dest.writeString(message);
		dest.writeString(iconUrl);
		dest.writeInt(checked ? 1 : 0);
		dest.writeInt(iconLoaded ? 1 : 0);
	}
}
