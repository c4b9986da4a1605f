/*
 * Notification list. setupLayout shows the titles stored in TableSession newest first, then asks
 * the server for notifications. The 3507 reply adds up to five server titles below the stored ones
 * and replaces the click listener with one that carries the matching URLs. openDetail passes the
 * stored title and content at one position to NotifyDetailActivity.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.NotifyAdapter;
import com.k2.vmg.fenrazo.adapters.NotifyItem;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.MessagePage;
import com.k2.vmg.fenrazo.billing.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class NotifyActivity extends BaseActivity {

	ListView listView;
	NotifyAdapter notifyAdapter;
	Bitmap defaultIcon;
	ArrayList notifyItems ;
	/**
	 * notifyData and contentList are set only by code 19 and are not read anywhere else in this
	 * class.
	 */
	MessagePage notifyData;
	Vector contentList ;

	/**
	 * index must be valid in both eventTitles and eventContents; title and content are taken from the
	 * same position in each.
	 */
	public void openDetail(int index) {
		// The keys "title" and "content" must match the ones NotifyDetailActivity reads.
		Bundle b = new Bundle();
		b.putString("title", (String) TableSession.instance.eventTitles.get(index));
		b.putString("content", (String) TableSession.instance.eventContents.get(index));
		startActivity(new Intent(this, NotifyDetailActivity.class)
				.putExtras(b));
	}

	@Override
	public void handleServerMessage(PacketValue packet) {
		super.handleServerMessage(packet);
		switch (packet.getCode()) {
		case 19:
			notifyData = (MessagePage) packet.getValue();
			contentList = notifyData.getMessages();
			break;
		case 3507:
			hideWaitingDialog();
			List<String> l = new ArrayList<String>();
			ArrayList<String> notiUrlList = new ArrayList<String>();
			ListValues list = (ListValues) packet.getValue();
			// The strings alternate title then URL, so [t0,u0,t1,u1] gives titles t0,t1 and URLs
			// u0,u1. An odd count leaves the last title without a URL.
			for (int i = 0; i < list.getStringValues().size(); i = i + 2) {
				l.add(list.getStringValues().get(i).toString());
				System.out.println("Title1:  "
						+ list.getStringValues().get(i).toString());
			}
			for (int i = 1; i < list.getStringValues().size(); i = i + 2) {
				notiUrlList.add(list.getStringValues().get(i).toString());
			}
			// Appends up to 5 server titles after the stored ones added in setupLayout.
			for (int i = 0; i < l.size(); i++) {
				if (i < 5) {
					notifyItems.add(new NotifyItem(l.get(i).toString(), defaultIcon));
				}
			}
			// The new adapter wraps the same notifyItems list, which still starts with the stored
			// titles added in setupLayout.
			notifyAdapter = new NotifyAdapter(this, notifyItems);
			notifyAdapter.notifyDataSetChanged();
			listView.setAdapter(notifyAdapter);
			// This replaces the NotifyItemClickListener that setupLayout set.
			listView.setOnItemClickListener(new NotifyForumItemClickListener(NotifyActivity.this, notiUrlList));
			break;
		}
	}

	@Override
	public void backActivity(View v){
		super.backActivity(v);
		leaveGame();
		// Marks the session as not visible after leaving.
		TableSession.instance.isVisible=false;
	}
	
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_notify);
	
		container = (RelativeLayout) findViewById(R.id.table);
		listView = (ListView)findViewById(R.id.lv_List);
		
		notifyItems = new ArrayList();
		// One decoded bitmap is shared by every list item.
		defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.new_notify);

		System.out.println("list title size ="+TableSession.instance.eventTitles.size());
		// Stored titles are shown newest first, from the end of eventTitles back to index 0.
		for(int i=(TableSession.instance.eventTitles.size()-1);i>=0;i--)
		{
			notifyItems.add(new NotifyItem((String) TableSession.instance.eventTitles.get(i), defaultIcon));
		}
		
		notifyAdapter = new NotifyAdapter(this, notifyItems);
		notifyAdapter.notifyDataSetChanged();
		listView.setAdapter(notifyAdapter);
		listView.setOnItemClickListener(new NotifyItemClickListener(this));

		initChatView();
		startConnecting();
		// The answer comes back as code 3507, which also hides the waiting dialog.
		TableSession.instance.client.requestNotifications();

	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected boolean handleBackKey() {
		leaveGame();
		// Returns false after leaving, unlike the top-up screen, which returns true.
		return false;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onStart() {
		super.onStart();
			Logger.trackScreen(this,"Thông báo");
	}
	
}
