/*
 * Right-seat variant of the single-badge avatar that differs from the base only in the layout it
 * inflates.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewLiengRight extends AvatarViewLieng {
    public AvatarViewLiengRight(Context context) {
        super(context);
    }

    public AvatarViewLiengRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the base constructor once the card sizes are set; the right layout must hold the
     * user_god id for setVipBadge to find a badge.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_lieng_right, this, true);
        initCommonViews();
        vipBadge =(ImageView)findViewById(R.id.user_god);
    }
}
