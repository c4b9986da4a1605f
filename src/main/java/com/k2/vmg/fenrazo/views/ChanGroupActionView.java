/*
 * Inflates action_chan_group and exposes its buttons so a caller can attach click handlers and
 * tell them apart by the integer tag each one gets (1 to 13). setActiveAction then shows at most
 * one highlight group with a fade-in and hides the rest. Its action indices are a separate
 * numbering from the button tags: btnTracua carries tag 13, for instance, while groupTracua is
 * shown for index 12. activeAction remembers the last index, so repeated calls with the same value
 * do nothing.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

public class ChanGroupActionView extends LinearLayout {
	public ChanGroupActionView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.action_chan_group, this, true);
		groupReady = (LinearLayout) findViewById(R.id.group_ready);
		groupUnready = (LinearLayout) findViewById(R.id.group_unready);
		groupStart = (LinearLayout) findViewById(R.id.group_start);
		groupDone = (LinearLayout) findViewById(R.id.group_done);
		groupBaoU = (LinearLayout) findViewById(R.id.group_bao_u);
		groupChiu = (LinearLayout) findViewById(R.id.group_chiu);
		groupDrop = (LinearLayout) findViewById(R.id.group_drop);
		groupTracua = (LinearLayout) findViewById(R.id.group_tracua);
		groupAnboc = (LinearLayout) findViewById(R.id.group_anboc);
		groupAnduoi = (LinearLayout) findViewById(R.id.group_anduoi);
		
		groupBaoUHover = (LinearLayout) findViewById(R.id.group_bao_u_hover);
		groupAnduoiHover = (LinearLayout) findViewById(R.id.group_anduoi_hover);
		
		// Each tag gives a button a number that one shared click handler can read back with
		// getTag(), instead of comparing view references.
		btnReady = (Button) findViewById(R.id.btn_ready);
		btnReady.setTag(1);
		btnUnready = (Button) findViewById(R.id.btn_unready);
		btnUnready.setTag(2);
		btnOptions = (Button) findViewById(R.id.btn_options);
		btnOptions.setTag(3);
		btnDone = (Button) findViewById(R.id.btn_done);
		btnDone.setTag(4);
		btnStart = (Button) findViewById(R.id.btn_start);
		btnStart.setTag(5);
		btnBaoU = (Button) findViewById(R.id.btn_bao_u);
		btnBaoU.setTag(6);
		btnChiu = (Button) findViewById(R.id.btn_chiu);
		btnChiu.setTag(7);
		btnBochiu = (Button) findViewById(R.id.btn_bochiu);
		btnBochiu.setTag(8);
		btnDrop = (Button) findViewById(R.id.btn_drop);
		btnDrop.setTag(9);
		btnTracua = (Button) findViewById(R.id.btn_tracua);
		btnTracua.setTag(13);
		btnAn = (Button) findViewById(R.id.btn_an);
		btnAn.setTag(10);
		btnAn2 = (Button) findViewById(R.id.btn_an2);
		btnAn2.setTag(11);
		btnDuoi = (Button) findViewById(R.id.btn_duoi);
		btnDuoi.setTag(12);
	}
	
	public Button btnReady;
	public Button btnUnready;
	public Button btnOptions;
	public Button btnDone;
	public Button btnStart; 
	public Button btnBaoU;
	public Button btnChiu;
	public Button btnBochiu;
	public Button btnDrop;
	public Button btnTracua;
	public Button btnAn;
	public Button btnAn2;
	public Button btnDuoi;
	/**
	 * Starts at 10, the index that hides every group, so a first call of setActiveAction(10)
	 * returns early and leaves the groups as the layout inflated them.
	 */
	public int activeAction = 10;
	
	private LinearLayout groupReady;
	private LinearLayout groupUnready;
	private LinearLayout groupStart;
	private LinearLayout groupDone;
	private LinearLayout groupBaoU;
	private LinearLayout groupChiu;
	private LinearLayout groupDrop;

	private LinearLayout groupTracua;
	private LinearLayout groupAnboc;
	private LinearLayout groupAnduoi;
	
	private LinearLayout groupBaoUHover;
	private LinearLayout groupAnduoiHover;
	
	/**
	 * Uses INVISIBLE rather than GONE, so the groups keep their space and the layout does not
	 * shift when the highlight moves.
	 */
	private void hideAllGroups() {
		groupReady.setVisibility(INVISIBLE);
		groupUnready.setVisibility(INVISIBLE);
		groupStart.setVisibility(INVISIBLE);
		groupDone.setVisibility(INVISIBLE);
		groupBaoU.setVisibility(INVISIBLE);
		groupChiu.setVisibility(INVISIBLE);
		groupDrop.setVisibility(INVISIBLE);
		groupTracua.setVisibility(INVISIBLE);
		groupAnboc.setVisibility(INVISIBLE);
		groupAnduoi.setVisibility(INVISIBLE);
		groupBaoUHover.setVisibility(INVISIBLE);
		groupAnduoiHover.setVisibility(INVISIBLE);
	}
	
	public void setActiveAction(int actionIndex) {
		// Returning here also skips restarting the fade, so a call with the current index does not
		// make the visible group flicker.
		if (activeAction == actionIndex) return;
		int[] location = new int[2];
		groupDone.getLocationOnScreen(location);
		groupDone.getWidth();
		groupDone.getHeight();
		
		// Fade in animation
		AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
		// The fade runs from half to full opacity over 300 ms rather than from zero, and one
		// animation object serves whichever group is picked.
		alpha.setDuration(300);
		
		// activeAction is stored before the switch, so an index with no case, such as 0, 14 or a
		// negative, is still remembered even though no group changes.
		activeAction = actionIndex;
		// Each case except 10 hides everything and then reveals one group: 1 ready, 2 unready, 3
		// start, 4 done, 5 bao u, 6 chiu, 7 drop, 8 anboc, 9 anduoi, 11 bao u hover, 12 tracua, 13
		// anduoi hover. Case 10 only hides.
		switch(actionIndex) {
		case 1:
			hideAllGroups();
			groupReady.setVisibility(VISIBLE);
			groupReady.startAnimation(alpha);
			break;
		case 2:
			hideAllGroups();
			groupUnready.setVisibility(VISIBLE);
			groupUnready.startAnimation(alpha);
			break;
			
		case 3:
			hideAllGroups();
			groupStart.setVisibility(VISIBLE);
			groupStart.startAnimation(alpha);
			break;
			
		case 4:
			hideAllGroups();
			groupDone.setVisibility(VISIBLE);
			groupDone.startAnimation(alpha);
			break;
			
		case 5:
			hideAllGroups();
			groupBaoU.setVisibility(VISIBLE);
			groupBaoU.startAnimation(alpha);
			break;
			
		case 6:
			hideAllGroups();
			groupChiu.setVisibility(VISIBLE);
			groupChiu.startAnimation(alpha);
			break;
			
		case 7:
			hideAllGroups();
			groupDrop.setVisibility(VISIBLE);
			groupDrop.startAnimation(alpha);
			break;
		case 8:
			hideAllGroups();
			groupAnboc.setVisibility(VISIBLE);
			groupAnboc.startAnimation(alpha);
			break;
		case 9:
			hideAllGroups();
			groupAnduoi.setVisibility(VISIBLE);
			groupAnduoi.startAnimation(alpha);
			break;
		case 10:
			hideAllGroups();
			break;
		case 11:
			hideAllGroups();
			groupBaoUHover.setVisibility(VISIBLE);
			groupBaoUHover.startAnimation(alpha);
			break;
		case 12:
			hideAllGroups();
			groupTracua.setVisibility(VISIBLE);
			groupTracua.startAnimation(alpha);
			break;
		case 13:
			hideAllGroups();
			groupAnduoiHover.setVisibility(VISIBLE);
			groupAnduoiHover.startAnimation(alpha);
			break;
		default:
			break;
		}
	}
}
