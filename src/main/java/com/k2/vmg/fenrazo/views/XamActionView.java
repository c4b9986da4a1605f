/*
 * Inflates the action_xam_group layout and exposes its buttons publicly for callers to wire up. It
 * has the same one-group-at-a-time switch as the other action views, over seven groups instead of
 * six: codes 1 to 6 show done, unready, ready, start, play and drop-only play, and code 7 shows
 * the xam group. Any other code hides all seven. Unlike the Mau Binh, Phom and tlmn views, it does
 * not read TableSession, so the options button keeps its layout visibility.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import vn.dommedia.gamebaiviet.R;

public class XamActionView extends LinearLayout {
	RelativeLayout playGroup;
	/**
	 * Seven groups; every case must hide all but one, so adding a group means adding it to every
	 * case and to the default.
	 */
	LinearLayout playOnlyDropGroup, doneGroup, unreadyGroup, readyGroup, startGroup, xamGroup;
	
	public Button readyButton, unreadyButton, doneButton, startButton, dropButton, drop2Button, cancelButton, optionsButton;
	/**
	 * The two buttons inside the xam group; only code 7 touches their visibility.
	 */
	public Button baoXamButton, boXamButton;
	
	public XamActionView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate( R.layout.action_xam_group, this, true);
	    
	    playGroup = (RelativeLayout)findViewById(R.id.group_play);	    
	    playOnlyDropGroup = (LinearLayout)findViewById(R.id.group_play_only_drop);
	    
	    doneGroup = (LinearLayout)findViewById(R.id.group_done);
	    unreadyGroup = (LinearLayout)findViewById(R.id.group_unready);
	    readyGroup = (LinearLayout)findViewById(R.id.group_ready);
	    startGroup = (LinearLayout)findViewById(R.id.group_start);
	    xamGroup = (LinearLayout)findViewById(R.id.group_xam);
	    
	    readyButton = (Button)findViewById(R.id.btn_ready);
	    unreadyButton = (Button)findViewById(R.id.btn_unready);
	    doneButton = (Button)findViewById(R.id.btn_done);
	    startButton = (Button)findViewById(R.id.btn_start);
	    dropButton = (Button)findViewById(R.id.btn_drop);
	    drop2Button = (Button)findViewById(R.id.btn_drop_2);
	    cancelButton = (Button)findViewById(R.id.btn_cancel);
	    optionsButton = (Button)findViewById(R.id.btn_options);
	    
	    baoXamButton = (Button)findViewById(R.id.btn_bao_xam);
	    boXamButton = (Button)findViewById(R.id.btn_bo_xam);
	    
	}
	
	/**
	 * -1 matches no case, so the first call always runs; afterwards a repeated code returns early
	 * and the fade does not replay.
	 */
	public int activeAction = -1;
	public void setActiveAction(int action) {
		if(action == activeAction)
			return;
		
		// Recorded before the switch, so an unhandled code also counts as the current code.
		activeAction = action;
		
		int[] location = new int[2];		
		doneGroup.getLocationOnScreen(location);
		int w = doneGroup.getWidth();
		int h = doneGroup.getHeight();
		
		// A fresh animation per call, 300 ms from half to full opacity, started only on the group
		// being shown.
		AlphaAnimation alphaAnimation = new AlphaAnimation((float)0.5, 1);
		alphaAnimation.setDuration(300);
		
		switch(action) {
		case 1: {
			doneGroup.setVisibility(View.VISIBLE);
			doneGroup.startAnimation(alphaAnimation);
			
			xamGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			
			break;
		}
		case 2: {
			unreadyGroup.setVisibility(View.VISIBLE);
			unreadyGroup.startAnimation(alphaAnimation);
			
			xamGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			
			break;
		} 
		case 3: {
			this.readyGroup.setVisibility(View.VISIBLE);
			readyGroup.startAnimation(alphaAnimation);
			
			xamGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			
			break;
		}
		case 4: {
			this.startGroup.setVisibility(View.VISIBLE);
			startGroup.startAnimation(alphaAnimation);
			
			xamGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		case 5: {
			this.playGroup.setVisibility(View.VISIBLE);
			playGroup.startAnimation(alphaAnimation);
			
			xamGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);

			break;
		}
		
		// Code 6 swaps the full play group for the drop-only group; code 5 does the reverse.
		case 6: {
			this.playGroup.setVisibility(View.INVISIBLE);
			this.playOnlyDropGroup.setVisibility(View.VISIBLE);
			playOnlyDropGroup.startAnimation(alphaAnimation);
			
			xamGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			
			
			break;
		}
		
		// Sets both buttons VISIBLE before showing the group, so if caller code hid either one,
		// entering code 7 shows it again; other codes hide only the group, not the buttons.
		case 7: {
			this.boXamButton.setVisibility(View.VISIBLE);
			this.baoXamButton.setVisibility(View.VISIBLE);
			xamGroup.setVisibility(View.VISIBLE);
			xamGroup.startAnimation(alphaAnimation);
			
			unreadyGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		
		// For example, 0 or 8 lands here and hides all seven groups without animation.
		default: {
			xamGroup.setVisibility(View.INVISIBLE);
			startGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			break;
		}
				
		}		
	}
}
