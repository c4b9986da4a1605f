/*
 * Pot panel variant whose setupView inflates the down layout and binds the shared fields from it;
 * the up variant differs only in the layout it inflates.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import vn.dommedia.gamebaiviet.R;

public class XocdiaPotViewDown extends XocdiaPotView
{
  public XocdiaPotViewDown(Context context)
  {
    super(context);
  }

  public XocdiaPotViewDown(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void setupView()
  {
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_xocdia_board_koin_down, this, true);
    bindViews();
  }
}
