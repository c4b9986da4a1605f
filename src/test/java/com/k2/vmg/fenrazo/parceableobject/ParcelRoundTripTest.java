/*
 * Checks that a page of tables and a Phom player keep their values after being written to a Parcel
 * and rebuilt by their CREATOR. roundTrip runs the write, rewind and read steps for any
 * Parcelable, so each test only builds an input and asserts on fields of the copy. The cast on the
 * result is needed because the Tables list is raw.
 */
package com.k2.vmg.fenrazo.parceableobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.gambling.PhomPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static <T> T roundTrip(Parcelable in, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // Reading starts where writing stopped, so without this rewind the creator would read past
        // the written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void tablePageKeepsEveryRow() {
        TableInfo table = new TableInfo(4, 4, 4, true, true, "2000");
        table.fast = true;
        Tables out = roundTrip(new Tables(new ArrayList(Arrays.asList(table))), Tables.CREATOR);
        TableInfo back = (TableInfo) out.tables.get(0);
        assertEquals(4, back.index);
        assertEquals("2000", back.bet);
        assertTrue(back.isPlaying && back.hasPassword && back.fast && back.full);
    }

    @Test
    public void gamePlayerKeepsBaseFieldsBeforeItsOwn() {
        PhomPlayer player = new PhomPlayer("an", 5000, "", 2, true, false, true);
        player.seat = 1;
        player.avatarInfo = new AvatarInfo(3, new ArrayList(Arrays.asList(3, 4)));
        player.takenCards.add(12);
        // Username, money, position and flags are checked alongside seat, avatar and taken cards,
        // so the copy shows that the base-class part and the subclass part are read back in the
        // order they were written.
        PhomPlayer back = (PhomPlayer) roundTrip(player, PhomPlayer.CREATOR);
        assertEquals("an", back.username);
        assertEquals(5000, back.money);
        assertEquals(2, back.position);
        assertTrue(back.isReady);
        assertFalse(back.isOwner);
        assertEquals(1, back.seat);
        assertEquals(4, back.avatarInfo.avatarIds.get(1));
        assertEquals(12, back.takenCards.get(0));
    }
}
