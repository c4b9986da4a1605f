/*
 * Right-seat variant of the table avatar that inflates the right layout and keeps only the 3h
 * badge.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewChuongRight extends AvatarViewChuong {
    public AvatarViewChuongRight(Context context) {
        super(context);
    }

    public AvatarViewChuongRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs in place of the base initView during construction. Only vipBadge3h is looked up, so
     * setVipBadge on this view needs seat 7.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_right, this, true);
        initCommonViews();
        vipBadge3h =(ImageView)findViewById(R.id.user_god_3h);
    }
}
