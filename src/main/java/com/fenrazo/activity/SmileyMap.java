/*
 * Hashtable subclass filled once in its constructor. Lookups must match the key text exactly.
 */
package com.fenrazo.activity;

import java.util.Hashtable;

import vn.dommedia.gamebaiviet.R;

// Maps chat emoticon codes to their drawables.
class SmileyMap extends Hashtable {

    final BaseGameActivity activity;

    SmileyMap(BaseGameActivity activity) {
        this.activity = activity;
        // Both letter cases of the code map to the same drawable resource id, which is stored as a
        // boxed Integer.
        put(":d", R.drawable.expression17);
        put(":D", R.drawable.expression17);
    }
}
