/*
 * Right seat avatar: init() inflates the right layout, binds potView as an XocdiaPotViewDown, then
 * binds only the 3h badge, the one setVipBadge uses for seat 7.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewXocDiaRight extends AvatarViewXocDia{
    public AvatarViewXocDiaRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AvatarViewXocDiaRight(Context context) {
        super(context);
    }

    /**
     * The cast throws ClassCastException if the layout's potview element is not that type.
     */
    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_xd_right, this, true);
        potView = (XocdiaPotViewDown) findViewById(R.id.potview);
        findViews();
        userGod3h = (ImageView) findViewById(R.id.user_god_3h);
    }
}
