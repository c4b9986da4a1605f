/*
 * Sends a picked sticker from the chat popup, at most once per 10 seconds, using the same
 * selectedId timestamp as the phrase list, and draws it locally on the current game screen.
 */
package com.k2.vmg.fenrazo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrazo.activity.BaseGameActivity;
import com.fenrazo.activity.GameBacayCuopChuongActivity;
import com.fenrazo.activity.GameLieng9Activity;
import com.fenrazo.activity.GameXocdiaActivity;

class GameItemClickListener implements AdapterView.OnItemClickListener{
	final ChatPopup host;
	GameItemClickListener(ChatPopup host) {
		this.host = host;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView adapView, View arg1, int position,
			long rowId) {
		host.dialog.dismiss();
		long now = System.currentTimeMillis();
		// selectedId 0 means nothing sent yet; e.g. last send at 1000 ms and now 9000 ms gives
		// 8000 <= 10000, so a toast shows instead.
		if(host.selectedId!=0&&now-host.selectedId<=10000) {
			Toast.makeText(ChatPopup.context, "Hãy đợi 10s để dùng chức năng này", Toast.LENGTH_LONG).show();
		} else {
			host.selectedId = now;
			// The server gets position plus 100, e.g. item 3 is sent as 103, while local drawing
			// uses the raw position.
			TableSession.instance.client.sendSticker(position+100);
			// Three games draw the sticker at their own seat 0; every other game falls to the base
			// activity with slot 6.
			if("xocdia0".equals(TableSession.instance.gameType)) 
				((GameXocdiaActivity)ChatPopup.context).showStickerAtPosition(position, 0, null);
			else if("lieng9p".equals(TableSession.instance.gameType)) 
				((GameLieng9Activity)ChatPopup.context).showStickerAtPosition(position, 0, null);				
			else if("bacaychuong".equals(TableSession.instance.gameType))
				((GameBacayCuopChuongActivity)ChatPopup.context).showStickerAtPosition(position, 0, null);
			else ((BaseGameActivity)ChatPopup.context).showStickerAtPosition(position, 6, null);
			host.dialog.dismiss();
		}
	}

}
