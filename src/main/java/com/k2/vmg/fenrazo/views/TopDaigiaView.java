/*
 * One row of a ranking list, filled from a protocol Item, a rank number stt and a type string. The
 * name falls back from item.content to item.getText() when content is null or empty. The gender
 * and online icons follow getState and isSelected. The type picks both the row background and
 * which Item value the amount text shows. avatarView is only looked up, for the caller to fill.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.protocol.Item;

import vn.dommedia.gamebaiviet.R;

public class TopDaigiaView extends LinearLayout {
    public TextView playerIdText;
    public TextView playerNameText;
    public ImageView genderIcon;
    public ImageView starIcon;
    public ImageView onlineIcon;
    public TextView xuText;
    public ImageView avatarView;

    /**
     * type must be non-null, since equals is called on it; any value other than "caothu" takes the
     * else branch.
     */
    public TopDaigiaView(Context context, Item item, int stt, String type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_top_daigia, this, true);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        playerIdText = ((TextView) findViewById(R.id.player_id));
        playerNameText = ((TextView) findViewById(R.id.player_name));
        genderIcon = (ImageView) findViewById(R.id.gender);
        starIcon = (ImageView) findViewById(R.id.star);
        onlineIcon = (ImageView) findViewById(R.id.onOff);
        xuText = (TextView) findViewById(R.id.player_xu);

        playerNameText.setText(((item.content != null && !"".equals(item.content)) ? item.content : item.getText()));
        playerIdText.setText(stt + "");
        // Neu la cao thu
        if (type.equals("caothu")) {
            // "caothu" rows get the line_middle background and show getPrice with digit grouping.
            // Other rows keep the layout's background and show getTimeMillis in compact form.
            layout.setBackgroundResource(R.drawable.line_middle);
            xuText.setText(AppUtils.groupDigits(item.getPrice()) + "");
        } else {
            xuText.setText(AppUtils.formatCompact(item.getTimeMillis()) + "");
        }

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
