package com.k2.vmg.fenrazo.parceableobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a table list. index is the server's zero-based table number (shown one-based), bet
 * the bet as text. fast is set after construction from the quick-table flag. Parcel order: the
 * constructor's six values, then fast and full.
 */
public class TableInfo implements Parcelable {
    public static final Parcelable.Creator<TableInfo> CREATOR = new TableInfoCreator();

    public int index;
    public int maxPlayer;
    public int numPlayer;
    public boolean isPlaying;
    public boolean hasPassword;
    public String bet;
    public boolean fast;
    /** No free seat left. */
    public boolean full;

    public TableInfo(int index, int maxPlayer, int numPlayer, boolean isPlaying, boolean hasPassword,
            String bet) {
        this.index = index;
        this.maxPlayer = maxPlayer;
        this.numPlayer = numPlayer;
        this.isPlaying = isPlaying;
        this.hasPassword = hasPassword;
        this.bet = bet;
        // Worked out once from the counts: 4 players at 4 seats gives true, 3 at 4 gives false. It
        // is not recomputed if numPlayer or maxPlayer change later.
        this.full = numPlayer >= maxPlayer;
    }

    /**
     * full is read back as it was written, not recomputed, so a parceled row keeps its value.
     * Order: six constructor values, then fast, then full.
     */
    public TableInfo(Parcel in) {
        index = in.readInt();
        maxPlayer = in.readInt();
        numPlayer = in.readInt();
        isPlaying = in.readInt() == 1;
        hasPassword = in.readInt() == 1;
        bet = in.readString();
        fast = in.readInt() == 1;
        full = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(maxPlayer);
        dest.writeInt(numPlayer);
        dest.writeInt(isPlaying ? 1 : 0);
        dest.writeInt(hasPassword ? 1 : 0);
        dest.writeString(bet);
        dest.writeInt(fast ? 1 : 0);
        dest.writeInt(full ? 1 : 0);
    }
}
