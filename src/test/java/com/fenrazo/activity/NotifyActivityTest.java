/*
 * Tests the notice list screen. Notices stored in the session's eventTitles and eventContents are
 * merged with title and link pairs that arrive in a code-3507 packet. Tapping a stored notice
 * opens NotifyDetailActivity with its text; tapping a server notice opens ForumActivity with its
 * link. The second test also opens the detail screen from the started intent to check which
 * notice's title and text it shows.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.NotifyItem;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

import java.util.Arrays;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest extends ScreenTest {

    @Test
    public void storedNoticesOpenTheirTextAndServerNoticesTheirLink() {
        TableSession.instance.eventTitles = new Vector(Arrays.asList("Bảo trì"));
        TableSession.instance.eventContents = new Vector(Arrays.asList("Tối nay 22h"));
        NotifyActivity activity = open(NotifyActivity.class);
        // Code 3507 carries title and link pairs as consecutive strings; two pairs here.
        activity.handleServerMessage(new PacketValue(3507, ListValues.newBuilder().addStringValue("Sự kiện")
                .addStringValue("http://127.0.0.1/e1").addStringValue("Quà").addStringValue("http://127.0.0.1/e2").build()));

        ListAdapter rows = activity.listView.getAdapter();
        // One stored notice plus two from the packet gives three rows, with the last server notice
        // at position 2.
        assertEquals(3, rows.getCount());
        assertEquals("Quà", ((NotifyItem) rows.getItem(2)).getTitle());

        activity.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Tối nay 22h", detail.getStringExtra("content"));

        // Row 2 is a server notice, so its link, not a text, goes into the "key" extra of the
        // forum screen.
        activity.listView.performItemClick(null, 2, 2);
        Intent forum = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("http://127.0.0.1/e2", forum.getStringExtra("key"));
    }

    @Test
    public void theNewestNoticeIsFirstAndOpensItsOwnText() {
        TableSession.instance.eventTitles = new Vector(Arrays.asList("Bảo trì", "Quà Tết"));
        TableSession.instance.eventContents = new Vector(Arrays.asList("Tối nay 22h", "Nhận 1000 Xu"));
        NotifyActivity list = open(NotifyActivity.class);
        // With two stored notices, row 0 is the last one in the session lists, and its title and
        // text reach the detail screen.
        list.listView.performItemClick(null, 0, 0);
        NotifyDetailActivity detail = open(NotifyDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Quà Tết", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Nhận 1000 Xu", ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());
    }
}
