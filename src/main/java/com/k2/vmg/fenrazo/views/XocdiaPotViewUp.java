/*
 * Same as the down variant, except that it inflates the up layout before bindViews fills the
 * shared fields from it.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import vn.dommedia.gamebaiviet.R;

public class XocdiaPotViewUp extends XocdiaPotView
{
  public XocdiaPotViewUp(Context context)
  {
    super(context);
  }

  public XocdiaPotViewUp(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void setupView()
  {
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_xocdia_board_koin_up, this, true);
    bindViews();
  }
}
