/*
 * Checks the lieng9p table screen's auto-call and auto-fold boxes and how it reads a new stake.
 * The screen is opened and dealt to with the helpers from GameLiengActivityTest, and bet messages
 * are built here as ListValues.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameLieng9ActivityTest extends ScreenTest {

    @Before
    public void session() {
        seated("lieng9p");
        // The balance is set so the automatic bets have money to draw on.
        TableSession.instance.balance = 5000;
    }

    /**
     * The added amount is written twice, then 0, then the bettor's name and the name of the player
     * whose turn is next.
     */
    static PacketValue bet(String bettor, long added, String next) {
        return new PacketValue(1851, new Object[] {ListValues.newBuilder().addIntValue(added)
                .addIntValue(added).addIntValue(0).addStringValue(bettor).addStringValue(next).build()});
    }

    @Test
    public void autoCallCallsWhateverTheOthersBet() {
        GameLieng9Activity activity = GameLiengActivityTest.openLieng(GameLieng9Activity.class);
        activity.handleServerMessage(GameLiengActivityTest.deal("an"));
        // With auto-call on, a bet of 300 by "an" with the turn passed to me is answered at once
        // with "bet 300".
        activity.autoFollowBox.performClick();
        activity.handleServerMessage(bet("an", 300, "me"));
        assertEquals(Arrays.asList("bet 300"), client.calls);
    }

    @Test
    public void autoFoldChecksUntilSomeoneBetsMore() {
        GameLieng9Activity activity = GameLiengActivityTest.openLieng(GameLieng9Activity.class);
        activity.handleServerMessage(GameLiengActivityTest.deal("an"));
        // With auto-fold on, a bet of 0 is answered "bet 0" and a bet of 300 is answered "give
        // up".
        activity.autoFoldBox.performClick();
        activity.handleServerMessage(bet("an", 0, "me"));
        activity.handleServerMessage(bet("an", 300, "me"));
        assertEquals(Arrays.asList("bet 0", "give up"), client.calls);
    }

    @Test
    public void aNewStakeArrivesAsALong() {
        GameLieng9Activity activity = GameLiengActivityTest.openLieng(GameLieng9Activity.class);
        // The stake is passed as a Long (500L), and deposit reads 500.
        activity.handleServerMessage(new PacketValue(1701, new Object[] {"an", 500L}));
        assertEquals(500, activity.deposit);
    }
}
