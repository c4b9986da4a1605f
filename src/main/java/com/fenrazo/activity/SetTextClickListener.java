package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Writes a fixed text into a text view on click. The text is captured when the listener is built.
 */
class SetTextClickListener
    implements android.view.View.OnClickListener
{

    SetTextClickListener(GamesActivity activity2, TextView textView2, String text2)
    {
        activity = activity2;
        textView = textView2;
        text = text2;
    }

    public void onClick(View v)
    {
        textView.setText(text);
    }

    final GamesActivity activity;
    private final TextView textView;
    private final String text;
}
