/*
 * Checks that savePreferences writes AssetPreloader's sound and music switches and that preload
 * restores them. The test saves one pair of values, sets both static fields to the opposite, then
 * preloads. The asserts pass only if preload reads the saved values back over the current ones.
 */
package com.k2.vmg.fenrazo.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPreloaderTest {

    @Test
    public void soundSwitchesSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        AssetPreloader.soundEnabled = false;
        AssetPreloader.musicEnabled = true;
        AssetPreloader.savePreferences(context);

        AssetPreloader.soundEnabled = true;
        AssetPreloader.musicEnabled = false;
        AssetPreloader.preload(context);

        assertFalse(AssetPreloader.soundEnabled);
        assertTrue(AssetPreloader.musicEnabled);
    }
}
