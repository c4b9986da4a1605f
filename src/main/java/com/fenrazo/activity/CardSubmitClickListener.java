/*
 * Submit handler for the card top-up dialog: it reads the card number and serial fields, sends
 * them with the chosen card type through the session client, and closes the dialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

class CardSubmitClickListener implements View.OnClickListener {
	final NapTienActivity activity;

    CardSubmitClickListener(NapTienActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String cardName = ((EditText)activity.napCardDialog.findViewById(R.id.dialog_nap_the_number)).getText().toString();
		String cardPass = ((EditText)activity.napCardDialog.findViewById(R.id.dialog_nap_the_seri)).getText().toString();
		// Both fields must be non-empty, though whitespace alone passes; otherwise a toast is
		// shown and the dialog stays open for correction.
		if(!cardName.equals("") && !cardPass.equals("")) {
			activity.startConnecting();
			TableSession.instance.client.submitCard(activity.selectedCardType, cardName, cardPass);
			activity.napCardDialog.dismiss();
		} else {
			Toast.makeText(activity, "Số thẻ và số seri không được trống!", Toast.LENGTH_SHORT).show();
		}
	}

}
