/*
 * Inflates the Phom action bar layout, looks up twelve button groups and nineteen buttons, and
 * tags most buttons with integer codes that callers can read from the clicked view.
 * setActiveAction maps an integer code to one group: it first hides all twelve through
 * hideAllGroups, then shows the chosen group with a fade from half to full opacity. The last code
 * is kept in activeAction and a repeated code is ignored, so the fade does not replay. Codes not
 * handled by the switch are stored but change no visibility.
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

public class PhomActionView extends LinearLayout {
	/**
	 * Only one of these is meant to be visible at a time; hideAllGroups must list every group, or
	 * a newly added one would stay visible across action changes.
	 */
	private LinearLayout groupDone, groupUnready, groupReady, groupStart, groupDrop, groupDraw, groupHa, groupHa2, groupGui, groupTest, groupU, groupXepbai;
	
	public Button readyButton, unreadyButton, doneButton, startButton, xepbaiButton, xepbai1Button, xepbai2Button, dropButton, drawButton, catchButton, haButton, ha2Button, chayButton, guiButton, notGuiButton, optionsButton, testButton, test2Button, uButton;
	public PhomActionView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate( R.layout.action_phom_group, this, true);
	    
	    groupDone = (LinearLayout)findViewById(R.id.group_done);
	    groupUnready = (LinearLayout)findViewById(R.id.group_unready);
	    groupReady = (LinearLayout)findViewById(R.id.group_ready);
	    groupStart = (LinearLayout)findViewById(R.id.group_start);
	    groupDrop = (LinearLayout)findViewById(R.id.group_drop);
	    groupDraw = (LinearLayout)findViewById(R.id.group_draw);
	    groupHa = (LinearLayout)findViewById(R.id.group_ha);
	    groupHa2 = (LinearLayout)findViewById(R.id.group_ha2);
	    groupGui = (LinearLayout)findViewById(R.id.group_gui);
	    groupTest = (LinearLayout)findViewById(R.id.group_test);
	    groupU = (LinearLayout)findViewById(R.id.group_u);
	    groupXepbai = (LinearLayout)findViewById(R.id.group_xepbai);
	    
	    readyButton = (Button)findViewById(R.id.btn_ready);
	    // Tags are boxed Integers. Several buttons share a tag: the three xepbai buttons all carry
	    // 20 and ha and ha2 both carry 12, so code keyed on the tag alone treats them as the same
	    // action.
	    readyButton.setTag(1);
	    
	    unreadyButton = (Button)findViewById(R.id.btn_unready);
	    unreadyButton.setTag(2);
	    
	    doneButton = (Button)findViewById(R.id.btn_done);
	    doneButton.setTag(3);
	    
	    startButton = (Button)findViewById(R.id.btn_start);
	    startButton.setTag(4);
	    
	    xepbaiButton = (Button)findViewById(R.id.btn_xepbai);
	    xepbaiButton.setTag(20);
	    
	    xepbai1Button = (Button)findViewById(R.id.btn_xepbai1);
	    xepbai1Button.setTag(20);
	    
	    xepbai2Button = (Button)findViewById(R.id.btn_xepbai2);
	    xepbai2Button.setTag(20);
	    
	    dropButton = (Button)findViewById(R.id.btn_drop);
	    dropButton.setTag(9);
	    
	    drawButton = (Button)findViewById(R.id.btn_draw);
	    drawButton.setTag(11);
	    
	    catchButton = (Button)findViewById(R.id.btn_catch);
	    catchButton.setTag(10);
	    
	    haButton = (Button)findViewById(R.id.btn_ha);
	    haButton.setTag(12);
	    
	    ha2Button = (Button)findViewById(R.id.btn_ha2);
	    ha2Button.setTag(12);
	    
	    chayButton = (Button)findViewById(R.id.btn_chay);
	    chayButton.setTag(19);
	    
	    guiButton = (Button)findViewById(R.id.btn_gui);
	    guiButton.setTag(13);
	    
	    notGuiButton = (Button)findViewById(R.id.btn_not_gui);
	    notGuiButton.setTag(14);
	    
	    uButton = (Button)findViewById(R.id.btn_u);
	    uButton.setTag(17);

	    testButton = (Button)findViewById(R.id.btn_test);
	    testButton.setTag(151);
	    
	    test2Button = (Button)findViewById(R.id.btn_test2);
	    test2Button.setTag(161);
	    
	    optionsButton = (Button)findViewById(R.id.btn_options);
	    optionsButton.setTag(18);
	    
	    // Checked once at construction against the current game code; a later gameType change
	    // does not re-show the button.
	    if(TableSession.instance.gameType.equals("caothuphom"))
	    	optionsButton.setVisibility(View.GONE);
	    
	}
	
	/**
	 * Uses INVISIBLE, not GONE, so hidden groups still take their layout space and the visible one
	 * does not shift.
	 */
	private void hideAllGroups() {
		groupDone.setVisibility(View.INVISIBLE);
		groupUnready.setVisibility(View.INVISIBLE);
		groupReady.setVisibility(View.INVISIBLE);
		groupStart.setVisibility(View.INVISIBLE);
		groupDrop.setVisibility(View.INVISIBLE);
		groupDraw.setVisibility(View.INVISIBLE);
		groupHa.setVisibility(View.INVISIBLE);
		groupHa2.setVisibility(View.INVISIBLE);
		groupGui.setVisibility(View.INVISIBLE);
		groupTest.setVisibility(View.INVISIBLE);
		groupU.setVisibility(View.INVISIBLE);
		groupXepbai.setVisibility(View.INVISIBLE);		
	}
	
	/**
	 * Starts at 9, the code that hides every group, so a first call with 9 returns early and the
	 * groups keep whatever visibility the layout gave them.
	 */
	public int activeAction = 9;
	public void setActiveAction(int action) {
		if(this.activeAction == action)
			return;
		
		int[] location = new int[2];		
		groupDone.getLocationOnScreen(location);
		int w = groupDone.getWidth();
		int h = groupDone.getHeight();
		
		AlphaAnimation alphaAnimation = new AlphaAnimation((float)0.5, 1);
		alphaAnimation.setDuration(300);
		
		// Stored before the switch, so an unhandled code is still recorded; the groups then stay
		// as the previous code left them, and calling that previous code again is no longer
		// ignored.
		this.activeAction = action;
		switch(action) {
		// Codes here do not follow the order of the group declarations: 1 shows the start group, 3
		// the ready group and 8 the done group.
		case 1: {
			hideAllGroups();
			groupStart.setVisibility(View.VISIBLE);
			groupStart.startAnimation(alphaAnimation);;			
			
			break;
		}
		case 2: {	
			hideAllGroups();			
			groupUnready.setVisibility(View.VISIBLE);
			groupUnready.startAnimation(alphaAnimation);

			
			break;
		} 
		case 3: {
			hideAllGroups();
			groupReady.setVisibility(View.VISIBLE);
			groupReady.startAnimation(alphaAnimation);
			
			
			break;
		}
		case 4: {
			hideAllGroups();
			groupDrop.setVisibility(View.VISIBLE);
			groupDrop.startAnimation(alphaAnimation);
			
			
			break;
		}
		
		case 5: {
			hideAllGroups();
			groupDraw.setVisibility(View.VISIBLE);
			groupDraw.startAnimation(alphaAnimation);
			
			break;
		}
		
		case 6: {
			hideAllGroups();
			groupHa.setVisibility(View.VISIBLE);
			groupHa.startAnimation(alphaAnimation);
						
			break;
		}
		
		case 7: {
			hideAllGroups();
			groupGui.setVisibility(View.VISIBLE);
			groupGui.startAnimation(alphaAnimation);
						
			break;
		}
		
		case 8: {
			hideAllGroups();
			groupDone.setVisibility(View.VISIBLE);
			groupDone.startAnimation(alphaAnimation);

			
			break;
		}
		// Hides everything and starts no animation.
		case 9: {
			hideAllGroups();
						
			break;
		}
		
		case 10: {
			hideAllGroups();
			groupU.setVisibility(View.VISIBLE);
			groupU.startAnimation(alphaAnimation);
			
			break;
		}
		
		case 11: {
			hideAllGroups();
			groupXepbai.setVisibility(View.VISIBLE);
			groupXepbai.startAnimation(alphaAnimation);
			
			break;
		}
		// Codes 61 and 111 sit outside the 1 to 11 run; 61 shows the second ha group and 111 the
		// test group.
		case 61: {
			hideAllGroups();
			groupHa2.setVisibility(View.VISIBLE);
			groupHa2.startAnimation(alphaAnimation);
			
			break;
		}
		
		case 111: {
			hideAllGroups();
			groupTest.setVisibility(View.VISIBLE);
			groupTest.startAnimation(alphaAnimation);
			
			break;
		}
		
		default: {				
			break;
		}		
		}
		
	}
}
