package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player at a Liêng or Liêng 9 table. Parcel order is the base fields, then betAmount and
 * dealer.
 */
public class LiengPlayer extends BasePlayer {
    public static final Parcelable.Creator<LiengPlayer> CREATOR = new LiengPlayerCreator();

    /** Chips the player has put in this hand. */
    public long betAmount;
    /** The join reply gives the player role 1. */
    public boolean dealer;

    /**
     * betAmount starts at 0 and dealer at false. Both are set after construction.
     */
    public LiengPlayer(String username, long money, String avatarUrl, int position, boolean isReady,
            boolean isOwner, boolean isPlaying) {
        super(username, money, avatarUrl, position, isReady, isOwner, isPlaying);
    }

    /**
     * super(in) runs first, then betAmount and dealer are read in the order writeToParcel writes
     * them after the base fields.
     */
    public LiengPlayer(Parcel in) {
        super(in);
        betAmount = in.readLong();
        dealer = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(betAmount);
        dest.writeInt(dealer ? 1 : 0);
    }
}
