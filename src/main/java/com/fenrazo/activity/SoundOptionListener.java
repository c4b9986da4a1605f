/*
 * Toggle listener that writes the new state to the global AssetPreloader.soundEnabled flag and
 * saves preferences at once through the owner's base context.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.views.OnToggleListener;

class SoundOptionListener implements OnToggleListener
{
	final BaseActivity owner;
	
	SoundOptionListener(BaseActivity activity)
	{
		owner = activity;
	}
	
	@Override
	public void onToggled(boolean on)
	{
		AssetPreloader.soundEnabled = on;
		AssetPreloader.savePreferences(owner.getBaseContext());
	}
}
