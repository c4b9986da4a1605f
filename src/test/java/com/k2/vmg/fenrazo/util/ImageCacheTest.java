/*
 * Checks that ImageCache saves and loads a bitmap under a key. A load returns nothing before any
 * save, a bitmap with the saved width and height after one, and nothing again after null is saved
 * under the same key.
 */
package com.k2.vmg.fenrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCacheTest {

    @Test
    public void savedAvatarComesBackUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(ImageCache.loadBitmap(context, "avatar"));

        ImageCache.saveBitmap(context, "avatar", Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888));
        Bitmap loaded = ImageCache.loadBitmap(context, "avatar");
        assertEquals(12, loaded.getWidth());
        assertEquals(8, loaded.getHeight());

        // Saving null clears the cached image, so the load after it must return null again.
        ImageCache.saveBitmap(context, "avatar", null);
        assertNull(ImageCache.loadBitmap(context, "avatar"));
    }
}
