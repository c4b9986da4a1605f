/*
 * Click handler that writes the fixed text given at construction into the given TextView,
 * replacing whatever was shown; repeated clicks change nothing further.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;

class SetTextClickListener
    implements android.view.View.OnClickListener
{

    SetTextClickListener(GamesActivity activity, TextView textView, String text)
    {
        this.activity = activity;
        this.textView = textView;
        this.text = text;
    }

    public void onClick(View v)
    {
        textView.setText(text);
    }

    final GamesActivity activity;
    private final TextView textView;
    private final String text;
}
