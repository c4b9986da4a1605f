package com.k2.vmg.fenrazo;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrazo.activity.BaseGameActivity;
import com.k2.vmg.fenrazo.adapters.ChatPhraseAdapter;
import com.k2.vmg.fenrazo.adapters.IntegerAdapter;
import com.k2.vmg.fenrazo.protocol.Card;

import java.util.ArrayList;

import vn.dommedia.gamebaiviet.R;

/**
 * The table's chat box: a list of ready phrases, a text field and a sticker grid in one dialog.
 * Phrases and stickers share one 10 s cooldown, kept in selectedId.
 */
public class ChatPopup {
	/** The table screen the latest popup was opened on. */
	static Context context;

	final BaseGameActivity activity;
	/**
	 * These sticker ids fill the grid through IntegerAdapter, in list order.
	 */
	final ArrayList stickerIds;
	FullscreenDialog dialog;
	/** Time of the last phrase or sticker sent from any popup, 0 before the first. */
	static long selectedId = 0;

	public ChatPopup(BaseGameActivity activity, ArrayList stickerIds) {
		this.activity = activity;
		this.stickerIds = stickerIds;
		// Each new popup sets the shared context to its own screen.
		context = activity;
	}

	public void showTextTemplates() {
		// Each call builds a new dialog and replaces the one held in this field.
		dialog = new FullscreenDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.input_text_chat);

		ListView phraseList = (ListView) dialog.findViewById(R.id.listViewChat);
		phraseList.setAdapter(new ChatPhraseAdapter(activity));
		phraseList.setOnItemClickListener(new ListItemClickListener(this));

		EditText input = (EditText) dialog.findViewById(R.id.txt);
		// The keyboard shows a send key and does not switch to full-screen editing. The send key
		// and the done button both send from the same field.
		input.setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		input.setOnEditorActionListener(new DialogEditorActionListener(this, input));
		dialog.findViewById(R.id.done).setOnClickListener(new DialogSendClickListener(this, input));

		GridView stickerGrid = (GridView) dialog.findViewById(R.id.gridview);
		stickerGrid.setAdapter(new IntegerAdapter(activity, 0, stickerIds));
		stickerGrid.setOnItemClickListener(new GameItemClickListener(this));

		dialog.show();
	}

	/**
	 * Shows a line the player just sent: a bubble at the player's own seat and a row in the
	 * table's chat list. The own seat is the one GameItemClickListener shows own stickers at: 0 on
	 * the three tables that seat the player there, 6 (the bottom one) on the others.
	 */
	void sendText(String text) {
		// gameType may be null; the literals are compared first, so null falls to seat 6.
		String game = TableSession.instance.gameType;
		int ownSeat = "xocdia0".equals(game) || "lieng9p".equals(game) || "bacaychuong".equals(game) ? 0 : 6;
		activity.showChatBubble(ownSeat, text);
		activity.chatAdapter.items.add(new Card(activity.myUsername, text));
		// The list is redrawn only after the row is added.
		activity.chatAdapter.notifyDataSetChanged();
	}
}
