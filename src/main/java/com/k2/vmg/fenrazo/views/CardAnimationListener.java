/*
 * Finishes one animated card move. When the animation ends it commits the stored left and top
 * margins to the card's RelativeLayout params, then clears animating and calls onMoveFinished.
 */
package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

class CardAnimationListener implements Animation.AnimationListener
{
    final CardItemView card;
    private final int leftMargin;
    private final int topMargin;

    CardAnimationListener(CardItemView card, int leftMargin, int topMargin)
    {
        this.card = card;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        card.clearAnimation();
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) card.getLayoutParams();
        lParams.leftMargin = leftMargin;
        lParams.topMargin = topMargin;
        card.setLayoutParams(lParams);
        // This is cleared before onMoveFinished because CardTouchListener refuses to start a drag
        // while any card still has animating set.
        card.animating = false;
        card.onMoveFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
