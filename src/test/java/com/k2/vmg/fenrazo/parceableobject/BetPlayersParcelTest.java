/*
 * Writes bet-game players into an Android Parcel under Robolectric, rewinds it, and rebuilds them
 * through each CREATOR, checking that position, flags, hand and stakes come back. The Ba cây case
 * goes through the BacayPlayers list wrapper; the Xóc đĩa case goes through a single player.
 * setDataPosition(0) is needed between writing and reading, because the cursor is left at the end
 * of the written data.
 */
package com.k2.vmg.fenrazo.parceableobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BetPlayersParcelTest {

    @Test
    public void baCayPlayersComeBackWithTheirHandAndStake() {
        BacayPlayer player = new BacayPlayer("an", 5000, "", 4, false, true, true,
                new ArrayList(Arrays.asList(7, 20, 33)));
        // A non-zero stake, so a field that came back at its default would fail the last
        // assertion.
        player.betAmount = 300;
        Parcel parcel = Parcel.obtain();
        new BacayPlayers(new ArrayList<BacayPlayer>(Arrays.asList(player))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BacayPlayer back = BacayPlayers.CREATOR.createFromParcel(parcel).list.get(0);
        assertEquals(4, back.position);
        assertTrue(back.isOwner && back.isPlaying);
        assertEquals(Arrays.asList(7, 20, 33), back.cards);
        assertEquals(300, back.betAmount);
    }

    @Test
    public void xocDiaPlayerKeepsItsSideAndStakes() {
        XocdiaPlayer player = new XocdiaPlayer("an", 5000, "", 5, false, false, true);
        // seatIndex, bet and winnings each get a distinct non-zero value, so a field that is
        // skipped or swapped in the parcel order shows in the asserts.
        player.seatIndex = 1;
        player.bet = 200;
        player.winnings = 100;
        Parcel parcel = Parcel.obtain();
        player.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        XocdiaPlayer back = (XocdiaPlayer) XocdiaPlayer.CREATOR.createFromParcel(parcel);
        assertEquals(5, back.position);
        assertEquals(1, back.seatIndex);
        assertEquals(200, back.bet);
        assertEquals(100, back.winnings);
    }
}
