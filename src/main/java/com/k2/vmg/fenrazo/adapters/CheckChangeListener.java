/*
 * Mirrors a checkbox onto one AppRequest. Each change writes the new state into the request's
 * checked field and prints it to standard output, so the data, not the view, keeps the choice.
 */
package com.k2.vmg.fenrazo.adapters;

import android.widget.CompoundButton;

import com.k2.vmg.fenrazo.object.AppRequest;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final AppRequestAdapter owner;
	private final AppRequest request;

	CheckChangeListener(AppRequestAdapter owner, AppRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		{
			request.checked = isChecked;
			System.out.println("setOnCheckedChangeListener =" + isChecked);
		}
	}

}
