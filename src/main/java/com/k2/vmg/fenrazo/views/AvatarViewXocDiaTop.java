/*
 * Top seat avatar: init() inflates the top layout, binds potView as an XocdiaPotViewDown, then
 * binds only the 12h badge, which setVipBadge uses for seats 3 to 6.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewXocDiaTop extends AvatarViewXocDia {

    public AvatarViewXocDiaTop(Context context, AttributeSet attrs) {

		super(context, attrs);

	}


    public AvatarViewXocDiaTop(Context context) {
        super(context);
    }
    /**
     * The cast throws ClassCastException if the layout's potview element is not that type.
     */
    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_xd_top, this, true);
        potView = (XocdiaPotViewDown) findViewById(R.id.potview);
        findViews();
        userGod12h = (ImageView) findViewById(R.id.user_god_12h);
    }

}
