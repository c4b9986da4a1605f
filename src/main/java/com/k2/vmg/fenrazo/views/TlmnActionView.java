/*
 * Inflates the action_tlmn_group layout and exposes its buttons publicly for callers to wire up.
 * setActiveAction takes a code from 1 to 6 and shows exactly one of six groups with a fade from
 * half to full opacity, hiding the other five; any other code hides all six. The last code is kept
 * in activeAction so a repeated code is ignored and the fade does not replay.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

public class TlmnActionView extends LinearLayout {
	/**
	 * The play group is cast to RelativeLayout and the rest to LinearLayout; each cast must match
	 * the element type in the layout or the constructor throws ClassCastException.
	 */
	RelativeLayout playGroup;
	LinearLayout playOnlyDropGroup, doneGroup, unreadyGroup, readyGroup, startGroup;
	
	public Button readyButton, unreadyButton, doneButton, startButton, dropButton, drop2Button, cancelButton, optionsButton;
	public TlmnActionView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate( R.layout.action_tlmn_group, this, true);
	    
	    playGroup = (RelativeLayout)findViewById(R.id.group_play);	    
	    playOnlyDropGroup = (LinearLayout)findViewById(R.id.group_play_only_drop);
	    
	    doneGroup = (LinearLayout)findViewById(R.id.group_done);
	    unreadyGroup = (LinearLayout)findViewById(R.id.group_unready);
	    readyGroup = (LinearLayout)findViewById(R.id.group_ready);
	    startGroup = (LinearLayout)findViewById(R.id.group_start);
	    
	    readyButton = (Button)findViewById(R.id.btn_ready);
	    unreadyButton = (Button)findViewById(R.id.btn_unready);
	    doneButton = (Button)findViewById(R.id.btn_done);
	    startButton = (Button)findViewById(R.id.btn_start);
	    dropButton = (Button)findViewById(R.id.btn_drop);
	    drop2Button = (Button)findViewById(R.id.btn_drop_2);
	    cancelButton = (Button)findViewById(R.id.btn_cancel);
	    optionsButton = (Button)findViewById(R.id.btn_options);
	    
	    // Evaluated once when the view is built; TableSession.instance and its gameType must be set
	    // beforehand.
	    if(TableSession.instance.gameType.equals("caothutienlenmn"))
	    	optionsButton.setVisibility(View.GONE);
	}
	
	/**
	 * -1 matches no case, so the first call always runs the switch, even with an unhandled code.
	 */
	public int activeAction = -1;
	public void setActiveAction(int action) {
		if(action == activeAction)
			return;
		
		// Recorded before the switch, so unhandled codes are remembered too and only a change of
		// code is acted on.
		activeAction = action;
		
		int[] location = new int[2];		
		doneGroup.getLocationOnScreen(location);
		int w = doneGroup.getWidth();
		int h = doneGroup.getHeight();
		
		// Built once per call and started only on the group being shown; 300 ms from half to full
		// opacity.
		AlphaAnimation alphaAnimation = new AlphaAnimation((float)0.5, 1);
		alphaAnimation.setDuration(300);
		
		switch(action) {
		// Codes 1 to 4 show the done, unready, ready and start groups in that order.
		case 1: {
			doneGroup.setVisibility(View.VISIBLE);
			doneGroup.startAnimation(alphaAnimation);
			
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
			
			
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			playGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		// Codes 5 and 6 choose between the full play group and the drop-only play group; each
		// hides the other so the two are never shown together.
		case 5: {
			this.playGroup.setVisibility(View.VISIBLE);
			playGroup.startAnimation(alphaAnimation);
			
			startGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			playOnlyDropGroup.setVisibility(View.INVISIBLE);

			break;
		}
		
		case 6: {
			this.playGroup.setVisibility(View.INVISIBLE);
			this.playOnlyDropGroup.setVisibility(View.VISIBLE);
			playOnlyDropGroup.startAnimation(alphaAnimation);
			
			startGroup.setVisibility(View.INVISIBLE);
			doneGroup.setVisibility(View.INVISIBLE);
			readyGroup.setVisibility(View.INVISIBLE);
			unreadyGroup.setVisibility(View.INVISIBLE);
			
			
			break;
		}
		
		
		// For example, 0 or 7 lands here and clears every group without animation.
		default: {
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
