/*
 * Builds one mail row by inflating view_mail into itself and filling three text views from a Slot.
 * The avatar view is looked up but left as the layout defines it.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.protocol.Slot;

import vn.dommedia.gamebaiviet.R;

/**
 * Mail row showing sender, subject and sent date. The row's tag holds friend.index so click
 * handlers can find the message.
 */
public class MailItemView extends LinearLayout {

    public LinearLayout layoutView;
    public TextView titleView;
    public TextView dateView;
    public ImageView avatarView;
    public TextView senderView;

    public MailItemView(Context context, Slot friend) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children directly to this LinearLayout, which is why
        // findViewById on this view finds them.
        inflater.inflate(R.layout.view_mail, this, true);

        this.layoutView = (LinearLayout) findViewById(R.id.layout);
        // The tag is set on the inner layout, not on this view, so a handler must read it from
        // that layout. friend.index is boxed when stored.
        this.layoutView.setTag(friend.index);
        this.titleView = (TextView) findViewById(R.id.title);
        this.dateView = (TextView) findViewById(R.id.date);
        this.avatarView = (ImageView) findViewById(R.id.avatar);
        this.senderView = (TextView) findViewById(R.id.sender);
        // Fixed Vietnamese labels are joined to the Slot fields; subtitle, caption and code are
        // shown as sender, subject and date.
        senderView.setText("Người gửi :" + friend.subtitle);
        titleView.setText("Tiêu đề :" + friend.caption);
        dateView.setText("Ngày gửi :" + friend.code);
    }


}
