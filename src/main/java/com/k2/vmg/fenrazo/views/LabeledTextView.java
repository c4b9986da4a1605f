/*
 * Shows a label and a value using the chat item layout, with the label in its user text view and
 * the value in its message text view. setTexts can be called again to reuse the same row for new
 * text.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class LabeledTextView extends LinearLayout {
    TextView labelView;
    TextView valueView;
    public LabeledTextView(Context context, String label, String value) {
        super(context);
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_chat_item, this, true);

        labelView = (TextView)findViewById(R.id.user);
        valueView = (TextView)findViewById(R.id.message);

        setTexts(label, value);
    }

    public void setTexts(String label, String value)
    {
        labelView.setText(label);
        valueView.setText(value);
    }
}
