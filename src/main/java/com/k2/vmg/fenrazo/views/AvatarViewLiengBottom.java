/*
 * Bottom-seat variant of the single-badge avatar; its initView matches the base one, inflating the
 * bottom layout and looking up the user_god badge.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewLiengBottom extends AvatarViewLieng {
    public AvatarViewLiengBottom(Context context) {
        super(context);
    }

    public AvatarViewLiengBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the base constructor after cardWidth and cardHeight are set, so initCommonViews
     * sizes both card rows correctly.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_lieng_bottom, this, true);
        initCommonViews();
        vipBadge =(ImageView)findViewById(R.id.user_god);
    }
}
