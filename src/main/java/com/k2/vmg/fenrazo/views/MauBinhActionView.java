/*
 * Inflates the Mau Binh action bar layout into this LinearLayout and exposes its buttons as public
 * fields so other code can attach listeners. setActiveAction takes an integer code from 1 to 6,
 * makes exactly one of six button groups visible with a fade-in and hides the other five; any
 * other code hides all six. The chosen code is kept in a field and read back through getAction.
 * Groups are set INVISIBLE rather than GONE, so they keep their space in the layout.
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

public class MauBinhActionView extends LinearLayout {
	/**
	 * The six mutually exclusive groups switched by setActiveAction; each is looked up once in the
	 * constructor and must exist in the inflated layout.
	 */
	LinearLayout groupDone, groupUnready, groupReady, groupStart, groupSortDone, groupSortAgain;
	
	public Button readyButton, unreadyButton, doneButton, startButton, sortDoneButton, sortAgainButton, optionsButton;
	
	/**
	 * Last code passed to setActiveAction; zero until the first call.
	 */
	int action;
	
	public MauBinhActionView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Passing this with true attaches the inflated tree as children of this view, which is why
	    // the findViewById calls that follow can find the groups and buttons.
	    inflater.inflate( R.layout.action_maubinh_group, this, true);
	    
	    groupSortDone = (LinearLayout)findViewById(R.id.group_sort_done);
	    groupSortAgain = (LinearLayout)findViewById(R.id.group_sort_again);
	    groupDone = (LinearLayout)findViewById(R.id.group_done);
	    groupUnready = (LinearLayout)findViewById(R.id.group_unready);
	    groupReady = (LinearLayout)findViewById(R.id.group_ready);
	    groupStart = (LinearLayout)findViewById(R.id.group_start);
	    readyButton = (Button)findViewById(R.id.btn_ready);
	    unreadyButton = (Button)findViewById(R.id.btn_unready);
	    doneButton = (Button)findViewById(R.id.btn_done);
	    startButton = (Button)findViewById(R.id.btn_start);
	    sortDoneButton = (Button)findViewById(R.id.btn_sort_done);
	    sortAgainButton = (Button)findViewById(R.id.btn_sort_again);
	    optionsButton = (Button)findViewById(R.id.btn_options);
	    
	    
	    // Reads the shared TableSession at construction time only, so the options button stays
	    // hidden or shown for this view's lifetime; gameType must not be null here.
	    if(TableSession.instance.gameType.equals("caothubing"))
	    	optionsButton.setVisibility(View.GONE);
	    
	}
	
	public int getAction() {
		return action;
	}
	
	/**
	 * Unlike the other action views here, there is no same-code check, so calling again with the
	 * current code replays the fade on the visible group. For example, 3 shows the ready group and
	 * hides done, unready, start, sort-again and sort-done.
	 */
	public void setActiveAction(int action) {
		this.action = action;
		
		int[] location = new int[2];
		this.groupDone.getLocationOnScreen(location);
		int w = this.groupDone.getWidth();
		int h = this.groupDone.getHeight();
		
		// One animation object is built per call and used by whichever case runs: alpha from fully
		// transparent to opaque over 300 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(300);
		
		switch(action) {
		case 1: {
			groupDone.setVisibility(View.VISIBLE);
			groupDone.startAnimation(alphaAnimation);
			
			groupUnready.setVisibility(View.INVISIBLE);
			groupReady.setVisibility(View.INVISIBLE);
			groupStart.setVisibility(View.INVISIBLE);
			groupSortAgain.setVisibility(View.INVISIBLE);
			groupSortDone.setVisibility(View.INVISIBLE);
			
			break;
		}
		case 2: {
			
			groupUnready.setVisibility(View.VISIBLE);
			groupUnready.startAnimation(alphaAnimation);
			
			groupDone.setVisibility(View.INVISIBLE);
			groupReady.setVisibility(View.INVISIBLE);
			groupStart.setVisibility(View.INVISIBLE);
			groupSortAgain.setVisibility(View.INVISIBLE);
			groupSortDone.setVisibility(View.INVISIBLE);
			
			break;
		} 
		case 3: {
			this.groupReady.setVisibility(View.VISIBLE);
			groupReady.startAnimation(alphaAnimation);
			
			groupDone.setVisibility(View.INVISIBLE);
			groupUnready.setVisibility(View.INVISIBLE);
			groupStart.setVisibility(View.INVISIBLE);
			groupSortAgain.setVisibility(View.INVISIBLE);
			groupSortDone.setVisibility(View.INVISIBLE);
			
			break;
		}
		case 4: {
			this.groupStart.setVisibility(View.VISIBLE);
			groupStart.startAnimation(alphaAnimation);
			
			groupDone.setVisibility(View.INVISIBLE);
			groupReady.setVisibility(View.INVISIBLE);
			groupUnready.setVisibility(View.INVISIBLE);
			groupSortAgain.setVisibility(View.INVISIBLE);
			groupSortDone.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		// Codes 5 and 6 swap between the sort-done and sort-again groups; each hides the other
		// explicitly as well as the four round groups.
		case 5: {
			groupSortAgain.setVisibility(View.INVISIBLE);
			this.groupSortDone.setVisibility(View.VISIBLE);
			groupSortDone.startAnimation(alphaAnimation);
			
			groupStart.setVisibility(View.INVISIBLE);
			groupDone.setVisibility(View.INVISIBLE);
			groupReady.setVisibility(View.INVISIBLE);
			groupUnready.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		case 6: {
			this.groupSortAgain.setVisibility(View.VISIBLE);
			groupSortDone.setVisibility(View.INVISIBLE);
			groupSortAgain.startAnimation(alphaAnimation);
			
			
			groupStart.setVisibility(View.INVISIBLE);
			groupDone.setVisibility(View.INVISIBLE);
			groupReady.setVisibility(View.INVISIBLE);
			groupUnready.setVisibility(View.INVISIBLE);
			
			break;
		}
		
		// Codes 0, negative values and anything above 6 land here and leave no group showing, with
		// no animation.
		default: {
			groupStart.setVisibility(View.INVISIBLE);
			groupDone.setVisibility(View.INVISIBLE);
			groupReady.setVisibility(View.INVISIBLE);
			groupUnready.setVisibility(View.INVISIBLE);
			groupSortAgain.setVisibility(View.INVISIBLE);
			groupSortDone.setVisibility(View.INVISIBLE);
			break;
		}
				
		}		
	}
	
}
