/*
 * Base for a pot panel that shows main and round bet amounts. Both constructors call setupView,
 * which is empty here; subclasses override it to inflate their own layout and then call bindViews
 * to look up the shared ids. A plain XocdiaPotView therefore has no children, and all its view
 * fields stay null.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class XocdiaPotView extends LinearLayout
{
  public ImageView mainBetImage;
  public Button roundBetButton;
  public ImageView roundBetImage;
  public TextView koinMainText;
  public TextView koinRoundText;
  public TextView requestText;
  public RelativeLayout layoutOne;
  public RelativeLayout layoutTwo;

  public XocdiaPotView(Context context)
  {
    super(context);
    setupView();
  }

  public XocdiaPotView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setupView();
  }

  /**
   * Runs from the superclass constructor, before any subclass field initialisers.
   */
  protected void setupView()
  {
  }

  /**
   * Must run after inflation, or each lookup returns null.
   */
  protected void bindViews()
  {
    this.layoutOne = ((RelativeLayout)findViewById(R.id.l1));
    this.layoutTwo = ((RelativeLayout)findViewById(R.id.l2));
    this.requestText = ((TextView)findViewById(R.id.txt_request));
    this.koinMainText = ((TextView)findViewById(R.id.txtKoinMain));
    this.koinRoundText = ((TextView)findViewById(R.id.txtKoinRound));
    this.roundBetButton = ((Button)findViewById(R.id.btn_roundbet));
    this.roundBetImage = ((ImageView)findViewById(R.id.imgRoundBet));
    this.mainBetImage = ((ImageView)findViewById(R.id.imgMainBet));
  }
}
