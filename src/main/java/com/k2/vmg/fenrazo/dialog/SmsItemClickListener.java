/*
 * Texts a saved history entry chosen by the tapped view's id.
 */
package com.k2.vmg.fenrazo.dialog;

import android.view.View;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.SmsSender;

class SmsItemClickListener implements View.OnClickListener {
	
	final DepositDialog owner;
	
	SmsItemClickListener(DepositDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		System.out.println("-----id=" + id);
		// The view id serves as the list index: id 2 with three entries texts entry 2's key plus a
		// space to its value; ids past the end do nothing.
		if (AppConfig.historyList != null && AppConfig.historyList.size() > id) {

			String phone = AppConfig.historyList.get(id).value;						
			String message = AppConfig.historyList.get(id).key + " ";
			SmsSender.sendSms(phone, message, owner.activity);
		}	
	}
}
