/*
 * Shows a single card tile with a number on it for a count of remaining cards. The constructors
 * inflate the layout and keep references to its card box and text. setCardLeft prints the count to
 * standard output and writes it into the text. showCardBack paints the card back and hides the
 * text, and setCardLeft does not make the text visible again.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class TlCardLeftView extends RelativeLayout
{
  Context context;
  public LinearLayout cardLayout;
  public TextView textCardLeft;

  public TlCardLeftView(Context context)
  {
    super(context);
    this.context = context;
    initViews();
  }

  public TlCardLeftView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
    initViews();
  }

  protected void initViews()
  {
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_card_left_tl, this, true);
    this.cardLayout = ((LinearLayout)findViewById(R.id.card));
    this.textCardLeft = ((TextView)findViewById(R.id.txt_card_left));
  }

  public void showCardBack()
  {
    this.cardLayout.setBackgroundResource(R.drawable.card_back);
    this.textCardLeft.setVisibility(View.GONE);
  }

  public void setCardLeft(int count)
  {
    System.out.println("TEXT CARD LEFT=" + count);
    this.textCardLeft.setText(String.valueOf(count));
  }
}
