/*
 * Click handler for the card dialog: reads the card number and serial typed into the owner's
 * napTheDialog, and either warns that both are required or submits them with the stored number
 * through the shared TableSession client.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

class CardSubmitListener implements View.OnClickListener
{
	final BaseActivity owner;
	
	private final String number;
	private final LinearLayout layout;
	
	CardSubmitListener(BaseActivity activity, String vnp, LinearLayout l)
	{
		owner = activity;
		
		number = vnp;
		layout = l;
	}
	
	@Override
	public void onClick(View v)
	{
		String textCardNum = ((EditText) owner.napTheDialog.findViewById(R.id.dialog_nap_the_number))
				.getText().toString();
		String textCardSeri = ((EditText) owner.napTheDialog.findViewById(R.id.dialog_nap_the_seri)).getText()
				.toString();

		// Both fields must be non-empty; input made only of spaces still passes this check.
		if (textCardNum.equals("") || textCardSeri.equals(""))
		{
			Toast.makeText(owner, "Số thẻ và số seri không được trống!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			owner.startReconnect();

			TableSession.instance.client.submitCard(number, textCardNum, textCardSeri);
			
			owner.napTheDialog.dismiss();
			
			// Reached only on the submit path, after the dialog is dismissed, and uses the layout
			// given at construction.
			owner.unbindDrawables(layout);
		}
	}
}
