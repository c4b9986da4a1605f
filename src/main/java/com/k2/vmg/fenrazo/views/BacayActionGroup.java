/*
 * A button bar for the three-card game table. The constructor inflates a layout holding six button
 * groups and looks up their views, and setActiveAction then shows at most one group at a time. A
 * caller passes an action code, the bar stores it for getAction, and the chosen group fades in
 * over 300 ms while the other five are hidden. Codes 1 to 6 each pick one group, while 0, 7 and
 * any other value hide them all. The buttons are public fields, filled once in the constructor.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

public class BacayActionGroup extends LinearLayout
{
  public Button btnBlind;
  public Button btnDone;
  public Button btnFlipAll;
  public Button btnOptions;
  public Button btnReady;
  public Button btnReady2;
  public Button btnStart;
  public Button btnUnready;
  /**
   * Last code given to setActiveAction, or 0 before any call.
   */
  int activeAction;
  /**
   * Containers toggled by setActiveAction. They are hidden with INVISIBLE rather than GONE, so a
   * hidden group keeps its space in this LinearLayout.
   */
  LinearLayout groupDone;
  LinearLayout groupFlip;
  LinearLayout groupReady;
  LinearLayout groupReadyAndBlind;
  LinearLayout groupStart;
  LinearLayout groupUnready;

  public BacayActionGroup(Context context)
  {
    super(context);
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bacay_group, this, true);
    this.groupFlip = ((LinearLayout)findViewById(R.id.group_flip));
    this.groupDone = ((LinearLayout)findViewById(R.id.group_done));
    this.groupUnready = ((LinearLayout)findViewById(R.id.group_unready));
    this.groupReady = ((LinearLayout)findViewById(R.id.group_ready));
    this.groupReadyAndBlind = ((LinearLayout)findViewById(R.id.group_ready_and_blind));
    this.groupStart = ((LinearLayout)findViewById(R.id.group_start));
    this.btnReady = ((Button)findViewById(R.id.btn_ready));
    this.btnReady2 = ((Button)findViewById(R.id.btn_ready_2));
    this.btnBlind = ((Button)findViewById(R.id.btn_blind));
    this.btnUnready = ((Button)findViewById(R.id.btn_unready));
    this.btnDone = ((Button)findViewById(R.id.btn_done));
    this.btnStart = ((Button)findViewById(R.id.btn_start));
    this.btnFlipAll = ((Button)findViewById(R.id.btn_flip_all));
    this.btnOptions = ((Button)findViewById(R.id.btn_options));
    // Assumes TableSession.instance and gameType are already set; the options button is hidden
    // for this game code.
    if (TableSession.instance.gameType.equals("caothubacay"))
      this.btnOptions.setVisibility(View.GONE);
  }

  /**
   * Returns the stored code even when it matched no case, because setActiveAction stores it before
   * switching.
   */
  public int getAction()
  {
    return this.activeAction;
  }

  public void setActiveAction(int action)
  {
    this.activeAction = action;
    int[] location = new int[2];
    this.groupDone.getLocationOnScreen(location);
    this.groupDone.getWidth();
    this.groupDone.getHeight();
    // One fade from fully transparent to opaque, started only on the group being shown.
    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
    alphaAnimation.setDuration(300L);
    switch (action)
    {
    // These codes, and any value without its own case, hide every group and start no animation.
    case 0:
    case 7:
    default:
      this.groupStart.setVisibility(View.INVISIBLE);
      this.groupDone.setVisibility(View.INVISIBLE);
      this.groupReady.setVisibility(View.INVISIBLE);
      this.groupUnready.setVisibility(View.INVISIBLE);
      this.groupFlip.setVisibility(View.INVISIBLE);
      this.groupReadyAndBlind.setVisibility(View.INVISIBLE);
      return;
    // Each case from 1 to 5 shows one group, fades it in, hides the other five and returns before
    // the code after the switch: 1 is done, 2 unready, 3 ready, 4 start and 5 flip.
    case 1:
      this.groupDone.setVisibility(View.VISIBLE);
      this.groupDone.startAnimation(alphaAnimation);
      this.groupUnready.setVisibility(View.INVISIBLE);
      this.groupReady.setVisibility(View.INVISIBLE);
      this.groupReadyAndBlind.setVisibility(View.INVISIBLE);
      this.groupStart.setVisibility(View.INVISIBLE);
      this.groupFlip.setVisibility(View.INVISIBLE);
      return;
    case 2:
      this.groupUnready.setVisibility(View.VISIBLE);
      this.groupUnready.startAnimation(alphaAnimation);
      this.groupReadyAndBlind.setVisibility(View.INVISIBLE);
      this.groupDone.setVisibility(View.INVISIBLE);
      this.groupReady.setVisibility(View.INVISIBLE);
      this.groupStart.setVisibility(View.INVISIBLE);
      this.groupFlip.setVisibility(View.INVISIBLE);
      return;
    case 3:
      this.groupReady.setVisibility(View.VISIBLE);
      this.groupReady.startAnimation(alphaAnimation);
      this.groupReadyAndBlind.setVisibility(View.INVISIBLE);
      this.groupDone.setVisibility(View.INVISIBLE);
      this.groupUnready.setVisibility(View.INVISIBLE);
      this.groupStart.setVisibility(View.INVISIBLE);
      this.groupFlip.setVisibility(View.INVISIBLE);
      return;
    case 4:
      this.groupStart.setVisibility(View.VISIBLE);
      this.groupStart.startAnimation(alphaAnimation);
      this.groupReadyAndBlind.setVisibility(View.INVISIBLE);
      this.groupDone.setVisibility(View.INVISIBLE);
      this.groupReady.setVisibility(View.INVISIBLE);
      this.groupUnready.setVisibility(View.INVISIBLE);
      this.groupFlip.setVisibility(View.INVISIBLE);
      return;
    case 5:
      this.groupFlip.setVisibility(View.VISIBLE);
      this.groupFlip.startAnimation(alphaAnimation);
      this.groupReadyAndBlind.setVisibility(View.INVISIBLE);
      this.groupStart.setVisibility(View.INVISIBLE);
      this.groupDone.setVisibility(View.INVISIBLE);
      this.groupReady.setVisibility(View.INVISIBLE);
      this.groupUnready.setVisibility(View.INVISIBLE);
      return;
    // Code 6 has no statements, so it leaves the switch and runs the block below. That block is
    // the only path that shows the ready-and-blind group.
    case 6:
    }
    this.groupReadyAndBlind.setVisibility(View.VISIBLE);
    this.groupReadyAndBlind.startAnimation(alphaAnimation);
    this.groupUnready.setVisibility(View.INVISIBLE);
    this.groupDone.setVisibility(View.INVISIBLE);
    this.groupReady.setVisibility(View.INVISIBLE);
    this.groupStart.setVisibility(View.INVISIBLE);
    this.groupFlip.setVisibility(View.INVISIBLE);
  }
}
