/*
 * One row of a badge ranking list. The constructor inflates the row and fills in the rank number
 * and the name, taken from item.content when non-empty and otherwise from item.getText(). It sets
 * the gender and online icons from getState and isSelected. The five star icons, starIcon and
 * avatarView are only looked up and exposed, so the caller decides how many stars show and loads
 * the avatar.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.protocol.Item;

import vn.dommedia.gamebaiviet.R;

public class TopHuyhieuView extends LinearLayout {
    public TextView playerIdText;
    public TextView playerNameText;
    public ImageView genderIcon;
    public ImageView star1Icon;
    public ImageView star2Icon;
    public ImageView star3Icon;
    public ImageView star4Icon;
    public ImageView star5Icon;

    public ImageView starIcon;
    public ImageView onlineIcon;
    public ImageView avatarView;

    public TopHuyhieuView(Context context, Item item, int stt) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_top_huyhieu, this, true);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        playerIdText = ((TextView) findViewById(R.id.player_id));
        playerNameText = ((TextView) findViewById(R.id.player_name));
        starIcon = (ImageView) findViewById(R.id.star);
        genderIcon = (ImageView) findViewById(R.id.gender);
        onlineIcon = (ImageView) findViewById(R.id.onOff);
        star1Icon = (ImageView) findViewById(R.id.star1);
        star2Icon = (ImageView) findViewById(R.id.star2);
        star3Icon = (ImageView) findViewById(R.id.star3);
        star4Icon = (ImageView) findViewById(R.id.star4);
        star5Icon = (ImageView) findViewById(R.id.star5);

        playerNameText.setText(((item.content != null && !"".equals(item.content)) ? item.content : item.getText()));
        playerIdText.setText(stt + "");

        // State 1 keeps the layout's default gender icon; any other state switches to the female
        // icon.
        if (item.getState() != 1) genderIcon.setImageResource(R.drawable.icon_female);

        this.avatarView = (ImageView) this.findViewById(R.id.avatar);

        // isSelected is the online flag here: true shows the online image, false the offline one.
        if (item.isSelected()) {
            onlineIcon.setImageResource(R.drawable.online);
        } else {
            onlineIcon.setImageResource(R.drawable.offline);
        }
    }

}
