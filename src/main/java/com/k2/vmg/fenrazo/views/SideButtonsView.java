package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

/**
 * The two buttons at the table's right edge: chat and stickers first, top-up second. The buttons
 * are public so the table screen attaches its own listeners.
 */
public class SideButtonsView extends LinearLayout {
    public Button firstButton;
    public Button secondButton;

    public SideButtonsView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this layout, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.view_side_buttons, this, true);
        // findViewById gives null if the layout lacks the id. The cast passes, and the failure
        // shows only on first use.
        firstButton = (Button) findViewById(R.id.btn_sticker);
        secondButton = (Button) findViewById(R.id.btn_topup);
    }
}
