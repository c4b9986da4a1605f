/*
 * Top-seat variant of the single-badge avatar that differs from the base only in the layout it
 * inflates.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewLiengTop extends AvatarViewLieng {
    public AvatarViewLiengTop(Context context) {
        super(context);
    }

    public AvatarViewLiengTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the base constructor once the card sizes are set; the top layout must hold every
     * id looked up, including user_god.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_lieng_top, this, true);
        initCommonViews();
        vipBadge =(ImageView)findViewById(R.id.user_god);
    }
}
