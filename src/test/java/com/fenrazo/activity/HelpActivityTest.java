/*
 * Checks that the help screen asks the server once per game tab and shows cached text when a tab
 * is opened again. Each tab's tag is the game name sent in the "help" request, and the reply (code
 * 332) carries the text as a StringValue.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends ScreenTest {

    @Test
    public void eachGamesHelpIsAskedForOnce() {
        // Opening the screen alone sends the request for the first tab.
        HelpActivity activity = open(HelpActivity.class);
        LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.parent);
        TextView text = (TextView) activity.findViewById(R.id.help_text);
        String firstGame = tabs.getChildAt(0).getTag().toString();
        assertEquals("help " + firstGame, client.last());
        // The first reply is stored under the first tab.
        activity.handleServerMessage(new PacketValue(332, StringValue.newBuilder().setValue("Luật 1").build()));

        // Opening the second tab sends its own request, and its reply replaces the text.
        tabs.getChildAt(1).performClick();
        assertEquals("help " + tabs.getChildAt(1).getTag(), client.last());
        activity.handleServerMessage(new PacketValue(332, StringValue.newBuilder().setValue("Luật 2").build()));
        assertEquals("Luật 2", text.getText().toString());

        // Returning to the first tab shows its stored text.
        tabs.getChildAt(0).performClick();
        assertEquals("Luật 1", text.getText().toString());
        // Still two requests in all, so a tab's help is asked for only once.
        assertEquals(2, client.calls.size());
    }
}
