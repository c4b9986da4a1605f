/*
 * Click listener that forwards the clicked view to the owner's showTyGia method.
 */
package com.fenrazo.activity;

import android.view.View;

class TyGiaClickListener implements View.OnClickListener
{
	final BaseActivity owner;
	
	TyGiaClickListener(BaseActivity activity)
	{
		owner = activity;
	}
	
	public void onClick(View v)
	{
		owner.showTyGia(v);
	}
}
