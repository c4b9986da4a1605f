/*
 * Builds a CardPhom6hLayout hand from card ids, sizes it to 800x200, and drives it with synthetic
 * touch events. It checks that a tap raises a card and that dragging one card onto another
 * reorders the hand. findCard gives the view for an id. getListUpCardInCardId and the cards list
 * show the result.
 */
package com.k2.vmg.fenrazo.views;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardPhom6hLayoutTest {
    private static void size(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 200);
    }

    private static CardPhom6hLayout hand(Integer... ids) {
        CardPhom6hLayout layout = new CardPhom6hLayout(RuntimeEnvironment.getApplication());
        size(layout);
        layout.resetCards(Arrays.asList(ids), false);
        // The layout is measured and laid out again after resetCards so the card views it adds get
        // real bounds, which the drag test reads to aim at a card.
        size(layout);
        return layout;
    }

    private static void touch(View view, int action, float x, float y) {
        // MotionEvent.obtain takes an event from a shared pool, so each event is recycled once it
        // has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tapRaisesACard() {
        CardPhom6hLayout layout = hand(0, 10, 20);
        View card = layout.findCard(20);
        touch(card, MotionEvent.ACTION_DOWN, 5, 5);
        touch(card, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(Arrays.asList(20), layout.getListUpCardInCardId());
    }

    @Test
    public void cardDroppedOnAnotherMovesRightAfterIt() {
        CardPhom6hLayout layout = hand(0, 10, 20);
        View first = layout.findCard(0);
        View last = layout.findCard(20);
        touch(first, MotionEvent.ACTION_DOWN, 5, 5);
        // to the centre of the last card
        float x = last.getLeft() + last.getWidth() / 2;
        float y = last.getTop() + last.getHeight() / 2;
        touch(first, MotionEvent.ACTION_MOVE, x, y);
        touch(first, MotionEvent.ACTION_UP, x, y);
        List<Integer> order = new ArrayList<Integer>();
        for (CardItemView card : layout.cards) {
            order.add(card.getCardId());
        }
        // Card 0 is taken from the front and put back directly after card 20, the card it was
        // dropped on, which was last, so it ends up last.
        assertEquals(Arrays.asList(10, 20, 0), order);
    }
}
