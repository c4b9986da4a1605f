/*
 * Handles taps on the three seat views of the Liêng table. A tap on an occupied seat animates a
 * sticker toward that player, and a tap on an empty seat sends an invite request. Each branch
 * stores a value in selectedSeat before it searches the player list.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;

import vn.dommedia.gamebaiviet.R;

class LiengSeatClickListener implements OnClickListener {
	final GameLiengActivity activity;
	LiengSeatClickListener(GameLiengActivity activity) { 
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.player_12h:
			// selectedSeat is set before the search, so it changes even when the seat is occupied
			// and no invite is sent.
			activity.selectedSeat=6;
			for (int i=0;i<activity.players.list.size();i++){
				// The 12h view matches players sitting in seat 0.
				if (activity.players.list.get(i).seat==0)
				{
					try
					{
						int selectedServerPos=activity.getServerPosFromUsername(activity.players.list.get(i).username);
						
						activity.animateSticker(selectedServerPos);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					// Returning here keeps an occupied seat from falling through to the invite,
					// even when the lookup or the sticker fails.
					return;
				}
			}
			// This is reached only when no player in the list sits in seat 0.
			TableSession.instance.client.sendInvite();
			break;
		case R.id.player_9h:
			activity.selectedSeat=9;
			for (int i=0;i<activity.players.list.size();i++){
				if (activity.players.list.get(i).seat==9)
				{
					try
					{
						int selectedServerPos=activity.getServerPosFromUsername(activity.players.list.get(i).username);
						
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
			activity.selectedSeat=3;
			for (int i=0;i<activity.players.list.size();i++){
				if (activity.players.list.get(i).seat==3)
				{
					// For the 3h seat the sticker is shown only while the left avatar's image is
					// visible. Either way the method returns without sending an invite.
					if (activity.avatarLeft.avatarImage.getVisibility()==View.VISIBLE)
					{
						try
						{
							int selectedServerPos=activity.getServerPosFromUsername(activity.players.list.get(i).username);
							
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
			// This is reached only when no listed player sits in seat 3.
			TableSession.instance.client.sendInvite();
			break;
		}
	}
}
