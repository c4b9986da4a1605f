/*
 * Inflates the poker action bar and switches between a play group and a waiting group by integer
 * code: 1 shows play, 2 shows waiting, 0 or any other code hides both. The five main play buttons
 * start disabled with gray text; enabling them is left to callers through the public fields.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

public class PokerActionView extends LinearLayout {
	LinearLayout playGroup, waitingGroup;
	
	public Button foldButton, betButton, checkButton, callButton, raiseButton, checkFoldButton, callCheckButton, callAnyButton, willFoldButton;
	public PokerActionView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate( R.layout.action_poker_group, this, true);
	    
	    playGroup = (LinearLayout)findViewById(R.id.group_play);
	    waitingGroup = (LinearLayout)findViewById(R.id.group_waiting);	    
	    	    
	    foldButton = (Button)findViewById(R.id.btn_fold);
	    foldButton.setEnabled(false);
	    foldButton.setTextColor(Color.GRAY);
	    
	    betButton = (Button)findViewById(R.id.btn_bet);
	    betButton.setEnabled(false);
	    betButton.setTextColor(Color.GRAY);
	    
	    checkButton = (Button)findViewById(R.id.btn_check);
	    checkButton.setEnabled(false);
	    checkButton.setTextColor(Color.GRAY);
	    
	    callButton = (Button)findViewById(R.id.btn_call);
	    callButton.setEnabled(false);
	    callButton.setTextColor(Color.GRAY);
	    
	    raiseButton = (Button)findViewById(R.id.btn_raise);
	    raiseButton.setEnabled(false);
	    raiseButton.setTextColor(Color.GRAY);
	    
	    // These four buttons are only looked up; their enabled state and colours come from the
	    // layout.
	    checkFoldButton = (Button)findViewById(R.id.btn_check_fold);
	    callCheckButton = (Button)findViewById(R.id.btn_call_check);
	    callAnyButton = (Button)findViewById(R.id.btn_call_any);
	    willFoldButton = (Button)findViewById(R.id.btn_will_fold);
	    
	}
	
	/**
	 * Public flags that this class neither reads nor writes after initialising them.
	 */
	public boolean folded = false;
	public boolean checked = false;
	public boolean called = false;
	public boolean bet = false;
	public boolean raised = false;
	public boolean allIn = false;
	
	/**
	 * Starts at -1 so the first call, even with 0, always applies; later calls with the same code
	 * return at once and do not replay the fade.
	 */
	public int activeAction = -1;
	public void setActiveAction(int action) {
		if(action == activeAction)
			return;
		
		activeAction = action;
		
		int[] location = new int[2];		
		playGroup.getLocationOnScreen(location);
		
		// Fades from half to full opacity over 300 ms, started only on the group being shown.
		AlphaAnimation alphaAnimation = new AlphaAnimation((float)0.5, 1);
		alphaAnimation.setDuration(300);
		
		switch(action) {
		// Code 0 and the default branch do the same thing: both groups hidden, no animation.
		case 0: {
			playGroup.setVisibility(View.INVISIBLE);
			waitingGroup.setVisibility(View.INVISIBLE);
			break;
		}
		case 1: {
			playGroup.setVisibility(View.VISIBLE);
			waitingGroup.setVisibility(View.INVISIBLE);
			playGroup.startAnimation(alphaAnimation);
			break;
		}
		case 2: {
			waitingGroup.setVisibility(View.VISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			waitingGroup.startAnimation(alphaAnimation);
			break;
		} 
		default: {
			playGroup.setVisibility(View.INVISIBLE);
			waitingGroup.setVisibility(View.INVISIBLE);
			break;
		}
				
		}		
	}
	
	
}
