/*
 * Top-seat variant of the table avatar that inflates the top layout and keeps only the 12h badge.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewChuongTop extends AvatarViewChuong {
    public AvatarViewChuongTop(Context context) {
        super(context);
    }

    public AvatarViewChuongTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs in place of the base initView during construction. Only vipBadge12h is looked up, so
     * setVipBadge on this view needs a seat from 3 to 6.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_top, this, true);
        initCommonViews();
        vipBadge12h=(ImageView) findViewById(R.id.user_god_12h);
    }
}
