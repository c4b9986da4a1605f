package com.k2.vmg.fenrazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * Bitmaps by name: in memory (the table itself), and on disk in the app's private files through
 * the static loadBitmap/saveBitmap, so the own avatar shows before the network answers.
 */
public class ImageCache extends Hashtable<String, Bitmap> {

	public ImageCache(Context context) {
		super();
	}

	/** The bitmap saved under key, or null when there is none. */
	public static Bitmap loadBitmap(Context context, String key) {
		// The file is the key plus ".png" in the app's private files dir, so a key must be usable
		// as a file name.
		File file = new File(context.getFilesDir(), key + ".png");
		if (!file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/** Saves bitmap under key as PNG; a null bitmap removes what was saved. */
	public static void saveBitmap(Context context, String key, Bitmap bitmap) {
		File file = new File(context.getFilesDir(), key + ".png");
		if (bitmap == null) {
			// The delete result is ignored, so clearing a key that was never saved is harmless.
			file.delete();
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality argument of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// Write failures are only logged and never reach the caller, who cannot tell whether
			// the save happened.
			e.printStackTrace();
		}
	}
}
