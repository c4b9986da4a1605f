/*
 * Inflates the back, help and 18+ button panel and exposes its three buttons as public fields; the
 * host screen attaches their click handlers, since none are set here.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

public class ControlPanelView extends LinearLayout {
    public Button backButton;
    public Button helpButton;
    public Button age18Button;

    public ControlPanelView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_back, this, true);
        backButton = (Button) findViewById(R.id.btn_back);
        age18Button = (Button) findViewById(R.id.btn_18);
        helpButton = (Button) findViewById(R.id.btn_help);
    }
}
