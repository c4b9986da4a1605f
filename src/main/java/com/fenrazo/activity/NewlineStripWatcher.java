/*
 * Search-box watcher for the friend screen. On each change it strips every newline from the text,
 * then filters the friend list by what remains.
 */
package com.fenrazo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class NewlineStripWatcher implements TextWatcher {
    final Friend2Activity activity;

    NewlineStripWatcher(Friend2Activity friend2Activity) {
        this.activity = friend2Activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // The scan runs from the end, so removing a character never shifts the ones still to
        // check. Math.min keeps length inside the text after it shrinks.
        while (length > 0) {
            if (s.subSequence(length - 1, length).toString().equals("\n")) {
                ((Editable) s).replace(length - 1, length, "");
            }
            length = Math.min(length - 1, s.length());
        }
        activity.filterFriends(s);
        System.out.println("------------------" + s);
    }
}
