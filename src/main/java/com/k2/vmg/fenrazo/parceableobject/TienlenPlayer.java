package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player at a Tiến lên, Sâm or Mậu binh table. Parcel order is the base fields, then cardsLeft.
 */
public class TienlenPlayer extends BasePlayer {
    public static final Parcelable.Creator<TienlenPlayer> CREATOR = new TienlenPlayerCreator();

    /** Cards still in the player's hand. */
    public int cardsLeft;

    /**
     * cardsLeft starts at 0 and is set after construction.
     */
    public TienlenPlayer(String username, long money, String avatarUrl, int position, boolean isReady,
            boolean isOwner, boolean isPlaying) {
        super(username, money, avatarUrl, position, isReady, isOwner, isPlaying);
    }

    /**
     * super(in) consumes the base fields first. cardsLeft is the single int that follows them.
     */
    public TienlenPlayer(Parcel in) {
        super(in);
        cardsLeft = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(cardsLeft);
    }
}
