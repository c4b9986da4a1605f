package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player at a table, as the join reply describes it. Subclasses add their game's fields and
 * call super(in) / super.writeToParcel first, so the parcel order here must stay the same on both
 * sides: the constructor's seven values, then seat, level, experience, vipLevel, avatarId,
 * status, gender, avatarInfo and displayName.
 */
public class BasePlayer implements Parcelable {
    /**
     * Creator for plain BasePlayer only. Subclasses have their own CREATOR, which writeList and
     * readArrayList pick by class name.
     */
    public static final Parcelable.Creator<BasePlayer> CREATOR = new BasePlayerCreator();

    public String username;
    public long money;
    public String avatarUrl;
    /** Seat number on the server. */
    public int position;
    public boolean isReady;
    public boolean isOwner;
    public boolean isPlaying;
    /** Seat on this screen, worked out by the game screen from position. */
    public int seat;
    public int level;
    public long experience;
    public int vipLevel;
    public int avatarId;
    public int status;
    public int gender;
    public AvatarInfo avatarInfo;
    /** Name shown at the seat. */
    public String displayName;

    /**
     * Fields after isPlaying stay 0, false or null until set. seat is worked out later from
     * position.
     */
    public BasePlayer(String username, long money, String avatarUrl, int position, boolean isReady,
            boolean isOwner, boolean isPlaying) {
        this.username = username;
        this.money = money;
        this.avatarUrl = avatarUrl;
        this.position = position;
        this.isReady = isReady;
        this.isOwner = isOwner;
        this.isPlaying = isPlaying;
    }

    /**
     * Must read in exactly the write order below. Subclass constructors call this first and then
     * read their own fields, so an extra or missing read here shifts every subclass field after
     * it.
     */
    public BasePlayer(Parcel in) {
        username = in.readString();
        money = in.readLong();
        avatarUrl = in.readString();
        position = in.readInt();
        isReady = in.readInt() == 1;
        isOwner = in.readInt() == 1;
        isPlaying = in.readInt() == 1;
        seat = in.readInt();
        level = in.readInt();
        experience = in.readLong();
        vipLevel = in.readInt();
        avatarId = in.readInt();
        status = in.readInt();
        gender = in.readInt();
        avatarInfo = in.readParcelable(AvatarInfo.class.getClassLoader());
        displayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeLong(money);
        dest.writeString(avatarUrl);
        dest.writeInt(position);
        dest.writeInt(isReady ? 1 : 0);
        dest.writeInt(isOwner ? 1 : 0);
        dest.writeInt(isPlaying ? 1 : 0);
        dest.writeInt(seat);
        dest.writeInt(level);
        dest.writeLong(experience);
        dest.writeInt(vipLevel);
        dest.writeInt(avatarId);
        dest.writeInt(status);
        dest.writeInt(gender);
        // avatarInfo may be null. writeParcelable then writes a null marker, and readParcelable
        // returns null for it.
        dest.writeParcelable(avatarInfo, flags);
        dest.writeString(displayName);
    }
}
