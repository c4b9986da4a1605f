/*
 * Left-seat variant of the table avatar that inflates the left layout and keeps only the 9h badge.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewChuongLeft extends AvatarViewChuong {
    public AvatarViewChuongLeft(Context context) {
        super(context);
    }

    public AvatarViewChuongLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs in place of the base initView during construction. Only vipBadge9h is looked up, so
     * setVipBadge on this view needs seat 2.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_left, this, true);
        initCommonViews();
        vipBadge9h =(ImageView)findViewById(R.id.user_god_9h);
    }
}
