/*
 * One row of a price list: it inflates the row layout and shows the given text, set once at
 * construction, and the view keeps no other state.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class PriceRowView extends LinearLayout {
    TextView contentText;

    public PriceRowView(Context context, String content) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_ty_gia, this, true);
        contentText = ((TextView) findViewById(R.id.view_ty_gia_content));
        contentText.setText(content);
    }
}
