/*
 * One row of a top-players ranking. The constructor inflates the row and fills it from a protocol
 * Item, plus the rank number passed as stt. The name comes from item.content when that is
 * non-empty, otherwise from item.getText(); level, wins and losses come from getColumns, getRows
 * and getSpacing. The gender and online icons are chosen from getState and isSelected. avatarView
 * and starIcon are only looked up, so the caller can load or set them.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.protocol.Item;

import vn.dommedia.gamebaiviet.R;

public class TopCaothuView extends LinearLayout {
    public TextView playerIdText;
    public TextView playerNameText;
    public ImageView genderIcon;
    public ImageView starIcon;
    public ImageView onlineIcon;
    public TextView levelText;
    public TextView winText;
    public TextView loseText;
    public ImageView avatarView;

    public TopCaothuView(Context context, Item item, int stt) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_top_caothu, this, true);
        playerIdText = ((TextView) findViewById(R.id.player_id));
        playerNameText = ((TextView) findViewById(R.id.player_name));
        levelText = ((TextView) findViewById(R.id.player_level));
        genderIcon = (ImageView) findViewById(R.id.gender);
        starIcon = (ImageView) findViewById(R.id.star);
        onlineIcon = (ImageView) findViewById(R.id.onOff);
        winText = (TextView) findViewById(R.id.player_win);
        loseText = (TextView) findViewById(R.id.player_lose);

        playerNameText.setText(((item.content != null && !"".equals(item.content)) ? item.content : item.getText()));
        playerIdText.setText(stt + "");
        levelText.setText("" + item.getColumns());
        winText.setText("" + item.getRows());
        loseText.setText("" + item.getSpacing());

        // Only a state other than 1 replaces the icon; state 1 keeps whatever gender icon the
        // layout declares.
        if (item.getState() != 1) {
            genderIcon.setImageResource(R.drawable.icon_female);
        }

        this.avatarView = (ImageView) this.findViewById(R.id.avatar);

        if (item.isSelected()) {
            onlineIcon.setImageResource(R.drawable.online);
        } else {
            onlineIcon.setImageResource(R.drawable.offline);
        }
    }

}
