/*
 * Builds a friend row and fills it from an Item with a name, a tag and an online or offline icon.
 * The constructor inflates the layout, looks up the views and calls setData. setData can be called
 * again to rebind the row to another Item. The avatar image is not set here.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.protocol.Item;

import vn.dommedia.gamebaiviet.R;

public class UserAvatarView extends LinearLayout {
    public LinearLayout layoutView;
    public TextView nameView;
    public ImageView onlineView;
    public ImageView avatarView;
    public UserAvatarView(Context context, Item friend) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_friend, this, true);

        layoutView = (LinearLayout)findViewById(R.id.layout);
        nameView = (TextView)findViewById(R.id.player_name);
        onlineView = (ImageView)findViewById(R.id.online);
        avatarView = (ImageView)findViewById(R.id.avatar);
        setData(friend);

    }
    public void setData(Item friend)
    {
        // The tag always holds getText(), even when content is shown as the name, so the tag and
        // the visible name can differ.
        this.layoutView.setTag(friend.getText());
        // content is used when it is non-empty; null or an empty string falls back to getText().
        if (friend.content == null || friend.content.isEmpty()) {
            this.nameView.setText(friend.getText());
        } else {
            this.nameView.setText(friend.content);
        }

        // isSelected chooses the icon: true shows the online drawable, false the offline one.
        if (friend.isSelected()) {
            this.onlineView.setImageResource(R.drawable.online);
        } else {
            this.onlineView.setImageResource(R.drawable.offline);
        }
    }
}
