/*
 * Left seat avatar: init() inflates the left layout, binds potView as an XocdiaPotViewDown, then
 * binds only the 9h badge, the one setVipBadge uses for seat 2.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewXocDiaLeft extends AvatarViewXocDia{

    public AvatarViewXocDiaLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AvatarViewXocDiaLeft(Context context) {
        super(context);
    }
    /**
     * The cast throws ClassCastException if the layout's potview element is not that type.
     */
    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_xd_left, this, true);
        potView = (XocdiaPotViewDown) findViewById(R.id.potview);
        findViews();
        userGod9h = (ImageView) findViewById(R.id.user_god_9h);
    }
}
