/*
 * Shows a list of advertised games sent by the server and marks each one whose package is already
 * on the device. Tapping an entry opens its link, and the entry is reported to the server once it
 * turns up installed. setupLayout sends the ad request, the 3508 reply fills appItems and calls
 * refreshAppList, and onResult records selectedIndex so that onResume can rescan installed
 * packages. Codes 3009 and 3509 only show toasts, and 3509 also updates the shared balance.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.activity.listeners.ActionListener;
import com.k2.vmg.fenrazo.adapters.GameListAdapter;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.object.GameAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class MoreGameActivity extends BaseActivity implements ActionListener{
	
	GameListAdapter adapter4;
	ListView listView;
	ArrayList appItems = new ArrayList();
	/**
	 * -1 means no ad has been opened yet, so onResume skips the rescan until onResult sets a real
	 * position.
	 */
	int selectedIndex = -1;
	List installedApps;
	
	/**
	 * Compares every installed package name with every ad's packageName and sets isInstalled on
	 * each match; it never clears the flag back to false. It then builds a new adapter over the
	 * current appItems on each call.
	 */
	private void refreshAppList(){
		loadInstalledApps();
		if(installedApps != null){
			for(int i = 0; i < installedApps.size(); i++){
				for(int j = 0; j < appItems.size(); j++){
					if(((ApplicationInfo)installedApps.get(i)).packageName.equals(((GameAd)appItems.get(j)).packageName)){
						((GameAd)appItems.get(j)).isInstalled = true;
					}
				}
			}
		}
		listView = (ListView)findViewById(R.id.scrollView1);
		adapter4 = new GameListAdapter(getBaseContext());
		adapter4.setItems(appItems);
		adapter4.setOnItemClickListener(MoreGameActivity.this);
		listView.setAdapter(adapter4);
		adapter4.notifyDataSetChanged();
		// The empty label is only hidden here, never shown again, so it stays visible only while
		// no ads have arrived.
		if(appItems != null && appItems.size() > 0){
			((TextView)findViewById(R.id.no_item)).setVisibility(TextView.GONE);
		}
	}
	
	public void loadInstalledApps(){
		installedApps = getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA);
	}

	@Override
	public void onAction(int type) {
		
	}

	@Override
	public void handleServerMessage(final PacketValue packet) {
		super.handleServerMessage(packet);
		switch(packet.getCode()){
		case 3009:
			Object[] params = packet.getValues(); // 0 = thất bại, khác 0 = thành công
			
			// A zero in params[0] means params[1] holds the message text; otherwise params[0] is
			// the amount given and params[1] the account total.
			if(((Long)params[0]).longValue()==0)
				Toast.makeText(getBaseContext(), (String)params[1], 3000).show();
			else
				Toast.makeText(getBaseContext(), "Bạn được tặng " + params[0] + ", tài khoản hiện tại là "+params[1], 3000).show();
			
			break;
		case 3508:
			// A new list is created rather than clearing the old one; refreshAppList then binds a
			// fresh adapter to it.
			appItems = new ArrayList();
			ListValues listValues = (ListValues) packet.getValue();

			Vector vector1 = listValues.getStringValues();

			Vector vector2 = listValues.getIntValues();
			// Each ad takes one int and five consecutive strings; ad b=2 reads strings 10 to 14,
			// so vector1 must hold at least five strings per int.
			for (int b = 0; b < vector2.size(); b++) {

				GameAd gameAdItem = new GameAd(((Long) vector2.get(b)).intValue(),
						(String) vector1.get(b * 5),
						(String) vector1.get(b * 5 + 1),
						(String)vector1.get(b * 5 + 2),
						(String) vector1.get(b*5+3),
						(String)vector1.get(b*5+4)
				);
				appItems.add(gameAdItem);

			}
			refreshAppList();
			break;
		case 3509:
			ListValues list2 = (ListValues)packet.getValue();
			Vector vt2 = list2.getStringValues();
			Vector vtInt2 = list2.getIntValues();
			// The first int becomes the shared session balance that other screens read; the first
			// string is shown as the toast.
			TableSession.instance.balance = ((Long)vtInt2.get(0)).longValue();
			Toast.makeText(getBaseContext(), (CharSequence)vt2.get(0), Toast.LENGTH_LONG).show();
			break;
		}
	}
	
	@Override
	public void onResult(int index) {
		selectedIndex = index;
		// selectedIndex is kept so that onResume, after the viewer returns, can check whether this
		// ad's package is now installed.
		String a = ((GameAd)(appItems.get(index))).link;
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setData(Uri.parse(a));
		startActivity(intent);
	}

	@Override
	protected void setupLayout() {
		
		setContentView(R.layout.activity_mistion2);
		
		// The server answers with a 3508 packet, which fills the list.
		TableSession.instance.client.requestGameAds();
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// selectedIndex is not cleared here, so every later resume rescans and reports the same ad
		// again while it stays installed.
		if(selectedIndex != -1){
			refreshAppList();
			if(((GameAd)(appItems.get(selectedIndex))).isInstalled){
				// report the installed app to the server
				TableSession.instance.client.reportInstalledApp(((GameAd)(appItems.get(selectedIndex))).packageName);
			}
		}
	}
}
