/*
 * Lists per-game stats in a ListView, showing only Stats whose text is one of sixteen fixed game
 * names. getCount counts matches and gameAt walks the same filter to map a list position to the
 * Nth match, so the two name lists have to stay identical. getView fills an achievement row with
 * name, level, wins and losses.
 */
package com.fenrazo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k2.vmg.fenrazo.protocol.Stats;

import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

class GameListAdapter extends BaseAdapter {
    /**
     * Raw Stats entries, filtered on every call; it has to be assigned before the adapter is
     * queried.
     */
    public Vector items;
    private Context context;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts only entries matching the name filter, e.g. items [Poker, Chess, Sâm] give 2 since
     * Chess is not listed.
     */
    public int getCount() {
        int size = 0;
        for (int i = 0; i < items.size(); i++) {
            Stats item = (Stats) items.elementAt(i);
            System.out.println("-------------------- Tên game: " + item.getText());
            if (item.getText().equals("Phỏm") || item.getText().equals("Xóc đĩa") || item.getText().equals("Ba cây") || item.getText().equals("Ba cây chương") || item.getText().equals("TLMN") || item.getText().equals("Liêng") || item.getText().equals("Poker") || item.getText().equals("Bing") || item.getText().equals("TLDC") || item.getText().equals("Sâm") || item.getText().equals("Ba Cây Gà") || item.getText().equals("Top Phỏm") || item.getText().equals("Top Sâm") || item.getText().equals("Top TLMN") || item.getText().equals("Top TLMNDC") || item.getText().equals("Top Poker")) {
                size++;
            }
        }
        System.out.println("-------------------- Số game: " + size);
        return size;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when the list provides none to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_achievement, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.item_name);
        String gameName = gameAt(position).getText();
        // An entry named bing in any letter case is shown under the display name Mậu binh; other
        // names show as they are.
        nameView.setText(gameName.equalsIgnoreCase("bing") ? "Mậu binh" : gameName);
        ((TextView) convertView.findViewById(R.id.item_lvl)).setText("Cấp độ " + gameAt(position).getLevel());
        ((TextView) convertView.findViewById(R.id.item_win)).setText("" + gameAt(position).getWins());
        ((TextView) convertView.findViewById(R.id.item_lose)).setText("" + gameAt(position).getLosses());
        return convertView;
    }

    /**
     * Maps a visible position to its Stats by counting down on each matching entry; for [Poker,
     * Chess, Sâm] and position 1, Poker lowers it to 0 and Sâm, the next match, is returned.
     * Returns null past the last match.
     */
    private Stats gameAt(int position) {
        for (int i = 0; i < items.size(); i++) {
            Stats item = (Stats) items.elementAt(i);
            if (item.getText().equals("Phỏm") || item.getText().equals("Xóc đĩa") || item.getText().equals("Ba cây") || item.getText().equals("Ba cây chương") || item.getText().equals("TLMN") || item.getText().equals("Liêng") || item.getText().equals("Poker") || item.getText().equals("Bing") || item.getText().equals("TLDC") || item.getText().equals("Sâm") || item.getText().equals("Ba Cây Gà") || item.getText().equals("Top Phỏm") || item.getText().equals("Top Sâm") || item.getText().equals("Top TLMN") || item.getText().equals("Top TLMNDC") || item.getText().equals("Top Poker")) {
                if (position-- == 0) {
                    return item;
                }
            }
        }
        return null;
    }
}
