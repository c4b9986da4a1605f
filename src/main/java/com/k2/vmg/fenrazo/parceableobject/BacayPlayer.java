package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A player at a Ba cây table (all three modes). Parcel order is the base fields, then cards,
 * betAmount, acceptedSideBet and sideBetAmount.
 */
public class BacayPlayer extends BasePlayer {
    public static final Parcelable.Creator<BacayPlayer> CREATOR = new BacayPlayerCreator();

    /** Card ids the join reply shows for this player. */
    public ArrayList cards = new ArrayList();
    /** Stake put against the banker this round. */
    public long betAmount;
    /** Cướp chương: the player answered a side bet this round. */
    public boolean acceptedSideBet;
    /** Cướp chương: amount of the accepted side bet. */
    public long sideBetAmount;

    /**
     * betAmount, acceptedSideBet and sideBetAmount start at 0 or false for a newly joined player.
     * cards is stored as given.
     */
    public BacayPlayer(String username, long money, String avatarUrl, int position, boolean isReady,
            boolean isOwner, boolean isPlaying, ArrayList cards) {
        super(username, money, avatarUrl, position, isReady, isOwner, isPlaying);
        this.cards = cards;
    }

    /**
     * super(in) must come first, so the base fields are consumed before cards, betAmount,
     * acceptedSideBet and sideBetAmount are read, mirroring writeToParcel.
     */
    public BacayPlayer(Parcel in) {
        super(in);
        cards = in.readArrayList(Integer.class.getClassLoader());
        betAmount = in.readLong();
        acceptedSideBet = in.readInt() == 1;
        sideBetAmount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first. Moving this call shifts every later read in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(cards);
        dest.writeLong(betAmount);
        dest.writeInt(acceptedSideBet ? 1 : 0);
        dest.writeLong(sideBetAmount);
    }
}
