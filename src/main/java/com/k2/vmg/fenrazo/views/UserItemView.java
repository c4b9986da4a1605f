/*
 * Builds a friend row without an online indicator. The constructor inflates the layout, looks up
 * the container, name and avatar views and calls setData. setData tags the container with the
 * Item's getText() and shows content as the name when it is non-empty, otherwise getText(). The
 * avatar image is not set here.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.protocol.Item;

import vn.dommedia.gamebaiviet.R;

public class UserItemView extends LinearLayout {
    public LinearLayout layoutView;
    public TextView nameView;
    public ImageView avatarView;
    public UserItemView(Context context, Item friend) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_friend_new, this, true);

        layoutView = (LinearLayout)findViewById(R.id.layout);
        nameView = (TextView)findViewById(R.id.player_name);
        avatarView = (ImageView)findViewById(R.id.avatar);
        setData(friend);

    }
    public void setData(Item friend)
    {
        // friend must not be null; setData reads it straight away.
        this.layoutView.setTag(friend.getText());
        if (friend.content == null || friend.content.isEmpty()) {
            this.nameView.setText(friend.getText());
        } else {
            this.nameView.setText(friend.content);
        }
    }
}
