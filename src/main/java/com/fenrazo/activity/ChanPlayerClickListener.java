package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;

import vn.dommedia.gamebaiviet.R;

/**
 * Handles taps on the three seat views. A tap on an occupied seat shows a sticker toward that
 * player, and a tap on an empty seat asks for the list of players to invite.
 */
class ChanPlayerClickListener implements OnClickListener {
	final GameChanActivity activity;
	ChanPlayerClickListener(GameChanActivity activity) { 
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Each seat view id maps to a fixed player position: 12h is 0, 9h is 9 and 3h is 3.
		switch (v.getId()){
		case R.id.player_12h:
			for (int i=0;i<activity.playerWrapper.players.size();i++){
				if (((ChanPlayer) activity.playerWrapper.players.get(i)).seat==0)
				{
					// Failures in the lookup or the sticker are only printed, and the method still
					// returns, so a failed lookup never falls through to the invite request.
					try
					{
						int selectedServerPos=activity.getServerPosFromUsername(((ChanPlayer) activity.playerWrapper.players.get(i)).username);
						
						activity.animateSticker(selectedServerPos);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					return;
				}
			}
			// This is reached only when no listed player holds position 0.
			TableSession.instance.client.sendInvite();
			break;
		case R.id.player_9h:
			for (int i=0;i<activity.playerWrapper.players.size();i++){
				if (((ChanPlayer) activity.playerWrapper.players.get(i)).seat==9)
				{
					try
					{
						int selectedServerPos=activity.getServerPosFromUsername(((ChanPlayer) activity.playerWrapper.players.get(i)).username);
						
						activity.animateSticker(selectedServerPos);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					return;
				}
			}
			TableSession.instance.client.sendInvite();
			break;
		case R.id.player_3h:
			for (int i=0;i<activity.playerWrapper.players.size();i++){
				if (((ChanPlayer) activity.playerWrapper.players.get(i)).seat==3)
				{
					// Seat 3 only animates while its avatar image is visible. It returns either
					// way, so an occupied but hidden seat does nothing.
					if (activity.avatar3h.avatarImage.getVisibility()==View.VISIBLE)
					{
						try
						{
							int selectedServerPos=activity.getServerPosFromUsername(((ChanPlayer) activity.playerWrapper.players.get(i)).username);
							
							activity.animateSticker(selectedServerPos);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
					return;
				}
			}
			TableSession.instance.client.sendInvite();
			break;
		}
	}
}
