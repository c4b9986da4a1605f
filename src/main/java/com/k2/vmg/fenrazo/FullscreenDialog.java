/*
 * Dialog that copies the activity's system UI visibility flags onto its own window before showing;
 * the context must be a BaseActivity or show() throws ClassCastException.
 */
package com.k2.vmg.fenrazo;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.fenrazo.activity.BaseActivity;

/*
 * A Dialog which takes over the owning activity's system UI visibility when it shows
 */
public class FullscreenDialog extends Dialog {

	Context context;
	public FullscreenDialog(Context context, int theme)
	{
		super(context, theme);
		this.context = context;
	}
	
	@Override
	public void show()
	{
		// The window is non-focusable while it is being shown and becomes focusable again right
		// after.
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE );
		getWindow().getDecorView().setSystemUiVisibility(((BaseActivity)context).getWindow().getDecorView().getSystemUiVisibility());
		super.show();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE );
	}
}
