/*
 * Runnable that logs and shows the owner's loadingDialog unless it is already showing, so repeated
 * posts do not show it twice.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.billing.Logger;

class ShowConnectingDialogTask implements Runnable
{
	final BaseActivity owner;

	ShowConnectingDialogTask(BaseActivity activity)
	{
		owner = activity;
	}

	public void run()
	{
		if (!owner.loadingDialog.isShowing())
		{
			Logger.log("------- Show connecting dialog");
			owner.loadingDialog.show();
		}
	}
}
