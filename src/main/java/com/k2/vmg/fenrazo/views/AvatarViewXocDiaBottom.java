/*
 * Bottom seat avatar: init() inflates the bottom layout, binds potView as an XocdiaPotViewUp, then
 * binds only the 6h badge, the one setVipBadge uses for seats 0, 1 and 8.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewXocDiaBottom extends AvatarViewXocDia{

    public AvatarViewXocDiaBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AvatarViewXocDiaBottom(Context context) {
        super(context);
    }
    /**
     * The cast throws ClassCastException if the layout's potview element is not that type.
     */
    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_xd_bottom, this, true);
        potView = (XocdiaPotViewUp) findViewById(R.id.potview);
        findViews();
        userGod6h = (ImageView) findViewById(R.id.user_god_6h);
    }
}
