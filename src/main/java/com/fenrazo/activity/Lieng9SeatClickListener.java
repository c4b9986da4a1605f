/*
 * Handles taps on the seat views of the nine-seat table. The tapped view's id picks a seat and the
 * player in that seat is looked up. A sticker is then animated toward that player's server
 * position.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.views.AvatarViewLieng;

class Lieng9SeatClickListener implements OnClickListener {
	final GameLieng9Activity activity;
	Lieng9SeatClickListener(GameLieng9Activity activity) { 
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		int selectedSeat=-1;
		AvatarViewLieng avatarView=null;
		// View ids are compared with plain seat numbers, so each seat view must carry its seat
		// number 1 to 8 as its id. Id 0 returns at once.
		switch (v.getId()){
		case 0:
			return;
		case 1:
			selectedSeat=1;
			avatarView=activity.avatarSeat1;
			break;
		case 2:
			selectedSeat=2; 
			avatarView=activity.avatarSeat2;
			break;
		case 3:
			selectedSeat=3;
			avatarView=activity.avatarSeat3;
			break;
		case 4:
			selectedSeat=4;
			avatarView=activity.avatarSeat4;
			break;
		case 5:
			selectedSeat=5;
			avatarView=activity.avatarSeat5;
			break;
		case 6:
			selectedSeat=6; 
			avatarView=activity.avatarSeat6;
			break;
		case 7:
			selectedSeat=7;
			avatarView=activity.avatarSeat7;
			break;
		case 8:
			selectedSeat=8;
			avatarView=activity.avatarSeat8;
			break;	
		}
		
		// Ids that match no case leave both values unset, so the tap ends here.
		if (avatarView==null || selectedSeat==-1)
			return;
		
		// Only the first player found in the seat is used. An empty seat does nothing, and no
		// invite is sent.
		for (int i=0;i<activity.players.list.size();i++){
			if (activity.players.list.get(i).seat==selectedSeat)
			{
				int selectedServerPos;
				try
				{
					selectedServerPos=activity.getServerPosFromUsername(activity.players.list.get(i).username);
					
					activity.animateSticker(selectedServerPos);
				}
				catch (Exception ex)
				{
					// A failed lookup or sticker is only printed, and the method still returns.
					ex.printStackTrace();
				}
			    return;
			}
		}				
	}
}
