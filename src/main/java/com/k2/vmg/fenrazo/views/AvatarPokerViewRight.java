/*
 * Poker seat view that inflates the right-seat layout; since the AvatarPokerView constructors call
 * inflateLayout, this override chooses the layout for both constructors, then runs initViews.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import vn.dommedia.gamebaiviet.R;

/**
 * Player AvatarView
 */
public class AvatarPokerViewRight extends AvatarPokerView {

    public AvatarPokerViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AvatarPokerViewRight(Context context) {
        super(context);

    }

    @Override
    public void inflateLayout() {

        LayoutInflater inflater = (LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate( R.layout.view_avatar_poker_right,this,true);
        initViews();
    }
}
