/*
 * Caches a row's name TextView, kept as that row's view tag.
 */
package com.k2.vmg.fenrazo.adapters;

import android.widget.TextView;

class NameViewHolder
{
	TextView  nameView;
 
    final PlayerNameAdapter adapter;
 
    NameViewHolder(PlayerNameAdapter a) {
        adapter = a;
    }
}
