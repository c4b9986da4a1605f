/*
 * Bottom-seat variant of the table avatar that inflates the bottom layout and keeps only the 6h
 * badge.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewChuongBottom extends AvatarViewChuong {
    public AvatarViewChuongBottom(Context context) {
        super(context);
    }

    public AvatarViewChuongBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs in place of the base initView when the base constructor calls it. Only vipBadge6h is
     * looked up, so setVipBadge on this view needs seat 0, 1 or 8.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_bottom, this, true);
        initCommonViews();
        vipBadge6h=(ImageView) findViewById(R.id.user_god_6h);
    }
}
