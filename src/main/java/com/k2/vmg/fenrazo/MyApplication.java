/*
 * Process-wide application object. At start-up it decodes two sets of character glyph bitmaps into
 * lookup tables, then publishes itself through a static accessor. It also lazily builds and caches
 * one analytics tracker per TrackerName. Other code reads the public tables and lists directly.
 * getInstance returns null until onCreate has finished, and the tables are replaced wholesale
 * whenever loadCharBitmaps runs again.
 */
package com.k2.vmg.fenrazo;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.analytics.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import vn.dommedia.gamebaiviet.R;

public class MyApplication extends Application
{
  public static int counter = 0;
  private static MyApplication instance;
  /**
   * Fixed once when the class loads, from AppConfig's server region; for the GDG region it is the
   * empty string.
   */
  private static final String trackingId = AppConfig.serverRegion == ServerRegion.GDG ? "" : "UA-XXXXXXXX-X";
  public Hashtable altCharBitmaps = new Hashtable();
  public Hashtable charBitmaps;
  public ArrayList primaryList = new ArrayList();
  public ArrayList secondaryList = new ArrayList();
  /**
   * Maps each TrackerName to its built tracker; within this class it is touched only inside the
   * synchronized getTracker.
   */
  HashMap trackers = new HashMap();

  public MyApplication()
  {
    this.charBitmaps = new Hashtable();
  }

  /**
   * inScaled false stops the decoder from scaling to screen density, so glyphs keep their pixel
   * size. Density 0 then marks the bitmap as having no density, so drawing does not rescale it
   * either. If a resource cannot be decoded, decodeResource returns null and setDensity throws.
   */
  private Bitmap loadBitmap(int resId)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
    bitmap.setDensity(0);
    return bitmap;
  }

  public static MyApplication getInstance()
  {
    return instance;
  }

  // Trackers are created once per kind and cached.
  public synchronized com.google.android.gms.analytics.q getTracker(TrackerName trackerName)
  {
    // On a miss the tracker is built and stored, and later calls with the same name get the cached
    // one. synchronized stops two threads from building it twice.
    if (!this.trackers.containsKey(trackerName))
    {
      h analytics = h.a(this);
      analytics.g().a(0);
      com.google.android.gms.analytics.q tracker;
      // APP_TRACKER uses the trackingId string and GLOBAL_TRACKER the global_tracker XML. Any
      // other name, including null, falls to the ecommerce_tracker XML.
      if (trackerName == TrackerName.APP_TRACKER)
      {
        tracker = analytics.a(trackingId);
      }
      else if (trackerName == TrackerName.GLOBAL_TRACKER)
      {
        tracker = analytics.a(R.xml.global_tracker);
      }
      else
      {
        tracker = analytics.a(R.xml.ecommerce_tracker);
      }
      tracker.c(true);
      this.trackers.put(trackerName, tracker);
    }
    return (com.google.android.gms.analytics.q) this.trackers.get(trackerName);
  }

  public void init()
  {
  }

  public void loadCharBitmaps()
  {
    // New tables are built on every call, so anyone still holding the old tables keeps the old
    // bitmaps. Keys are character codes: 48 to 57 are '0' to '9', 109 is 'm', 107 'k', 43 '+' and
    // 45 '-'. For example, the digit '5' is looked up under 53.
    this.charBitmaps = null;
    this.altCharBitmaps = null;
    this.charBitmaps = new Hashtable();
    this.altCharBitmaps = new Hashtable();
    this.charBitmaps.put(Integer.valueOf(48), loadBitmap(R.drawable.char_0));
    this.charBitmaps.put(Integer.valueOf(49), loadBitmap(R.drawable.char_1));
    this.charBitmaps.put(Integer.valueOf(50), loadBitmap(R.drawable.char_2));
    this.charBitmaps.put(Integer.valueOf(51), loadBitmap(R.drawable.char_3));
    this.charBitmaps.put(Integer.valueOf(52), loadBitmap(R.drawable.char_4));
    this.charBitmaps.put(Integer.valueOf(53), loadBitmap(R.drawable.char_5));
    this.charBitmaps.put(Integer.valueOf(54), loadBitmap(R.drawable.char_6));
    this.charBitmaps.put(Integer.valueOf(55), loadBitmap(R.drawable.char_7));
    this.charBitmaps.put(Integer.valueOf(56), loadBitmap(R.drawable.char_8));
    this.charBitmaps.put(Integer.valueOf(57), loadBitmap(R.drawable.char_9));
    this.charBitmaps.put(Integer.valueOf(109), loadBitmap(R.drawable.char_m));
    this.charBitmaps.put(Integer.valueOf(107), loadBitmap(R.drawable.char_k));
    this.charBitmaps.put(Integer.valueOf(43), loadBitmap(R.drawable.char_plus));
    this.charBitmaps.put(Integer.valueOf(45), loadBitmap(R.drawable.char_minus));
    // altCharBitmaps holds the _2 variants under the same fourteen keys, so both tables answer
    // exactly the same lookups.
    this.altCharBitmaps.put(Integer.valueOf(48), loadBitmap(R.drawable.char_0_2));
    this.altCharBitmaps.put(Integer.valueOf(49), loadBitmap(R.drawable.char_1_2));
    this.altCharBitmaps.put(Integer.valueOf(50), loadBitmap(R.drawable.char_2_2));
    this.altCharBitmaps.put(Integer.valueOf(51), loadBitmap(R.drawable.char_3_2));
    this.altCharBitmaps.put(Integer.valueOf(52), loadBitmap(R.drawable.char_4_2));
    this.altCharBitmaps.put(Integer.valueOf(53), loadBitmap(R.drawable.char_5_2));
    this.altCharBitmaps.put(Integer.valueOf(54), loadBitmap(R.drawable.char_6_2));
    this.altCharBitmaps.put(Integer.valueOf(55), loadBitmap(R.drawable.char_7_2));
    this.altCharBitmaps.put(Integer.valueOf(56), loadBitmap(R.drawable.char_8_2));
    this.altCharBitmaps.put(Integer.valueOf(57), loadBitmap(R.drawable.char_9_2));
    this.altCharBitmaps.put(Integer.valueOf(109), loadBitmap(R.drawable.char_m_2));
    this.altCharBitmaps.put(Integer.valueOf(107), loadBitmap(R.drawable.char_k_2));
    this.altCharBitmaps.put(Integer.valueOf(43), loadBitmap(R.drawable.char_plus_2));
    this.altCharBitmaps.put(Integer.valueOf(45), loadBitmap(R.drawable.char_minus_2));
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    loadCharBitmaps();
    init();
    // Assigned last, so getInstance stays null while the bitmaps are still loading.
    instance = this;
  }

  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
    System.out.println("ON LOW MEMORY");
    // The bitmap tables stay in place; the only response here is the log line and a request for
    // garbage collection.
    System.gc();
  }
}
