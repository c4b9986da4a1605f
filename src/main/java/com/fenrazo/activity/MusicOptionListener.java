/*
 * Toggle listener that stores the new state in the global AssetPreloader.musicEnabled flag and
 * persists preferences at once through the owner's base context.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.views.OnToggleListener;

class MusicOptionListener implements OnToggleListener
{
	final BaseActivity owner;
	
	MusicOptionListener(BaseActivity activity)
	{
		owner = activity;
	}
	
	@Override
	public void onToggled(boolean on)
	{
		AssetPreloader.musicEnabled = on;
		AssetPreloader.savePreferences(owner.getBaseContext());
	}
}
