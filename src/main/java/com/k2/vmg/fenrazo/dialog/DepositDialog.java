/*
 * Full-screen deposit dialog offering three payment tabs (card, SMS and in-app purchase) and
 * running in-app billing through the BillingHelper it is given. onCreate inflates the layout,
 * finds the views, wires the tab buttons to onClick and the five purchase rows to
 * iapClickListener, and starts billing setup when a helper exists. It then fills the five SMS rows
 * from AppConfig.historyList and opens the first enabled tab. Product data arrives asynchronously:
 * InventoryLoadListener rebuilds AppConfig.iapSkus and then calls updateIapViews. startQuery
 * stores pendingSku and pendingPayload on the dialog before it starts an inventory query.
 */
package com.k2.vmg.fenrazo.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.billing.BillingHelper;
import com.k2.vmg.fenrazo.billing.ConsumeListener;
import com.k2.vmg.fenrazo.billing.InventoryListener;
import com.k2.vmg.fenrazo.billing.Purchase;
import com.k2.vmg.fenrazo.billing.PurchaseListener;
import com.k2.vmg.fenrazo.billing.SetupListener;
import com.k2.vmg.fenrazo.views.IapView;
import com.k2.vmg.fenrazo.views.SmsView;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class DepositDialog extends FullscreenDialog implements android.view.View.OnClickListener {

	LinearLayout napLayout;
	LinearLayout smsLayout;
	LinearLayout iapLayout;
	
	ProgressBar progressBar;
	
	IapView iapView1;
	IapView iapView2;
	IapView iapView3;
	IapView iapView4;
	IapView iapView5;
	
	Button smsButton;
	Button napButton;
	Button iapButton;	
	
	Context context2;
	Activity activity;
	/**
	 * Id of the selected tab button. It starts at 0, and generated view ids are never 0, so the
	 * first setActiveTab call always switches.
	 */
	int currentTab = 0;
	/**
	 * The five SmsView rows in the order sms1 to sms5, filled in onCreate. refreshSmsViews indexes
	 * this list in step with AppConfig.historyList.
	 */
	List smsViews = new ArrayList();	
	public InventoryListener inventoryListener = new InventoryLoadListener(this);
	
	View.OnClickListener iapClickListener = new IapClickListener(this);
	

	protected BillingHelper billingHelper;
	
	
//	 Called when a purchase flow finishes
	PurchaseListener purchaseListener = new PurchaseFinishedListener(this);
//	 Called when the inventory query after a purchase finishes
	InventoryListener queryListener = new PurchaseQueryListener(this);
	ConsumeListener consumeListener = new ConsumeFinishedListener(this);
	
	/**
	 * Written by startQuery just before the asynchronous inventory query starts. Both are empty
	 * until a query has been started.
	 */
	public String pendingSku = "";
	public String pendingPayload = "";
	String logTag = "Test";	

	public DepositDialog(Context context, Activity activity, int theme, BillingHelper billingHelper) {
		super(context, theme);
		this.context2 = context;
		this.activity = activity;
		this.billingHelper = billingHelper;
	}

	/**
	 * Does nothing when id is already current, so a repeated tap leaves the screen unchanged. Each
	 * branch marks one button enabled and the other two unable, and shows only that tab's layout.
	 * Any id other than the card or in-app button falls into the SMS branch.
	 */
	private void setActiveTab(int id) {

		if (currentTab != id) {
			currentTab = id;
			if (currentTab == R.id.btn_nap) {
				progressBar.setVisibility(View.GONE);
				napButton.setBackgroundResource(R.drawable.btn_nap_enable);
				smsButton.setBackgroundResource(R.drawable.btn_sms_unable);
				iapButton.setBackgroundResource(R.drawable.btn_iap_unable);
				// The card tab stays blank when card payment is turned off in AppConfig.
				napLayout.setVisibility(AppConfig.cardEnabled == false ? View.GONE : View.VISIBLE);
				iapLayout.setVisibility(View.GONE);
				smsLayout.setVisibility(View.GONE);
			} else if (currentTab == R.id.btn_iap) {
				// The spinner shows while no products have loaded. Only updateIapViews hides it
				// again on this tab.
				if (AppConfig.iapSkus == null || AppConfig.iapSkus.size() == 0) {
					progressBar.setVisibility(View.VISIBLE);					
				}
				napButton.setBackgroundResource(R.drawable.btn_nap_unable);
				smsButton.setBackgroundResource(R.drawable.btn_sms_unable);
				iapButton.setBackgroundResource(R.drawable.btn_iap_enable);
				iapLayout.setVisibility(View.VISIBLE);
				napLayout.setVisibility(View.GONE);
				smsLayout.setVisibility(View.GONE);
			} else {
				napButton.setBackgroundResource(R.drawable.btn_nap_unable);
				smsButton.setBackgroundResource(R.drawable.btn_sms_enable);
				iapButton.setBackgroundResource(R.drawable.btn_iap_unable);
				smsLayout.setVisibility(AppConfig.smsEnabled == false ? View.GONE : View.VISIBLE);
				napLayout.setVisibility(View.GONE);
				iapLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Scans every entry and keeps the title of the last one whose sku matches, then returns the
	 * text before the first '('. For example, the title "Goi 1 (App)" gives "Goi 1 ". With no
	 * match the result stays empty and indexOf gives -1, so substring throws. That case, a title
	 * without '(' and a null list all return null.
	 */
	private String getItemTitle(String sku) {
		try {
			String result = "";		

			for (int i = 0; i < AppConfig.iapSkus.size(); i ++) {
				result = AppConfig.iapSkus.get(i).sku.equals(sku) ? AppConfig.iapSkus.get(i).title  : result;
			}
			
			return result.substring(0, result.indexOf("("));

		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Needs exactly five products and five coin amounts. Row n shows the cut title of
	 * AppConfig.iapIdn and entry n-1 of iapXu. For any other count all five rows are hidden and
	 * the progress bar is left as it is.
	 */
	final void updateIapViews() {
		if (AppConfig.iapSkus != null && AppConfig.iapSkus.size() == 5
				&& AppConfig.iapXu.size() == 5) {
			progressBar.setVisibility(View.GONE);
			iapView1.setVisibility(View.VISIBLE);
			iapView2.setVisibility(View.VISIBLE);
			iapView3.setVisibility(View.VISIBLE);
			iapView4.setVisibility(View.VISIBLE);
			iapView5.setVisibility(View.VISIBLE);
			
			iapView1.vndText.setText(getItemTitle(AppConfig.iapId1));
			iapView2.vndText.setText(getItemTitle(AppConfig.iapId2));
			iapView3.vndText.setText(getItemTitle(AppConfig.iapId3));
			iapView4.vndText.setText(getItemTitle(AppConfig.iapId4));
			iapView5.vndText.setText(getItemTitle(AppConfig.iapId5));
			
			iapView1.xuText.setText(AppUtils.formatShortValue("" + AppConfig.iapXu.get(0)) + " Xu");
			iapView2.xuText.setText(AppUtils.formatShortValue("" + AppConfig.iapXu.get(1)) + " Xu");
			iapView3.xuText.setText(AppUtils.formatShortValue("" + AppConfig.iapXu.get(2)) + " Xu");
			iapView4.xuText.setText(AppUtils.formatShortValue("" + AppConfig.iapXu.get(3)) + " Xu");
			iapView5.xuText.setText(AppUtils.formatShortValue("" + AppConfig.iapXu.get(4)) + " Xu");
		} else {
			iapView1.setVisibility(View.GONE);
			iapView2.setVisibility(View.GONE);
			iapView3.setVisibility(View.GONE);
			iapView4.setVisibility(View.GONE);
			iapView5.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs the purchase flow from the host activity with request code 10001. The result is
	 * delivered to purchaseListener.
	 */
	final void launchPurchase(String productId) {
		System.out.println("---------" + activity + "|");
		billingHelper.launchPurchaseFlow(activity, productId, 10001, purchaseListener, "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
	}
	
	/**
	 * Row i shows history entry i: note is the VNĐ price, payload the coin amount, value the phone
	 * number and key the message text. The row's id is set to i.
	 */
	protected void refreshSmsViews() {			
		
		if (AppConfig.historyList != null) {
			for (int i = 0; i < AppConfig.historyList.size(); i ++) {
				((SmsView)smsViews.get(i)).setVisibility(View.VISIBLE);
				
				((SmsView)smsViews.get(i)).vndText.setText(AppConfig.historyList.get(i).note + " VNĐ");
				((SmsView)smsViews.get(i)).xuText.setText(AppConfig.historyList.get(i).payload + " Xu");
				((SmsView)smsViews.get(i)).setId(i);
				
				String phone = AppConfig.historyList.get(i).value;
				String message = AppConfig.historyList.get(i).key;			
				
				// When the phone number's second character is '6' the row gets sms10, and when it
				// is '7' it gets sms15. For any other number the NAP code in the message picks the
				// background, and the first check that matches wins. A message with none of the
				// codes keeps the row's current background.
				if (phone.charAt(1) == '7' || phone.charAt(1) == '6') {					
					if (phone.charAt(1) == '6')
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms10);
					else
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms15);
				} else {
					if (message.contains("NAP10"))
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms10);
					else if (message.contains("NAP15"))
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms15);
					else if (message.contains("NAP20"))
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms_20k);
					else if (message.contains("NAP50"))
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms_50k);
					else if (message.contains("NAP100"))
						((SmsView)smsViews.get(i)).napLayout.setBackgroundResource(R.drawable.sms_100k);
				}
				
				((SmsView)smsViews.get(i)).setOnClickListener(new SmsItemClickListener(this));
			}
		}

		// Opens SMS if it is enabled, otherwise card, and falls back to in-app purchase when both
		// are off.
		if (AppConfig.smsEnabled) {
			setActiveTab(R.id.btn_sms);
			currentTab = R.id.btn_sms;
		} else if (AppConfig.cardEnabled) {
			setActiveTab(R.id.btn_nap);
			currentTab = R.id.btn_nap;
		} else {
			setActiveTab(R.id.btn_iap);
			currentTab = R.id.btn_iap;
		}
	}

	void showError(String msg) {
		Log.e(logTag, "**** TrivialDrive Error: " + msg);
		showAlert("Error: " + msg);
	}
	
	/**
	 * Keeps the sku and payload on the dialog, then starts the inventory query. Its result is
	 * delivered to queryListener.
	 */
	public void startQuery(String sku, String payload)
	{
		pendingSku = sku;
		pendingPayload = payload;		
		billingHelper.queryInventoryAsync(queryListener);
	}

	boolean verifyPurchase(Purchase purchase) {
		purchase.checkSignature();		
		return true;
	}
	
	protected void onPurchaseFailed() {
		System.out.println("buy failed");
	}

	/**
	 * Built on context2 and not on the dialog itself. The OK button has no listener, so it only
	 * closes the alert.
	 */
	void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context2);
		builder.setMessage(message);
		builder.setNeutralButton("OK", null);
		Log.d(logTag, "Showing alert dialog: " + message);
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		// Only the three tab buttons are handled here. Clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.btn_nap:
			setActiveTab(R.id.btn_nap);
			break;
		case R.id.btn_sms:
			setActiveTab(R.id.btn_sms);
			break;
		case R.id.btn_iap:
			setActiveTab(R.id.btn_iap);
			break;

		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters here. refreshSmsViews calls setActiveTab, which uses the buttons,
		// layouts and progress bar found below, so it has to run last.
		super.onCreate(savedInstanceState);
		
		LayoutInflater mInflater = LayoutInflater.from(context2);
		RelativeLayout dialogLayout = (RelativeLayout) mInflater.inflate(R.layout.dialog_nap_tien, null);
		setContentView(dialogLayout);

		progressBar = (ProgressBar) findViewById(R.id.loading);
		
		iapLayout = (LinearLayout) findViewById(R.id.layout_iap);
		napLayout = (LinearLayout) findViewById(R.id.layout_nap);
		smsLayout = (LinearLayout) findViewById(R.id.layout_hight_sms);

		iapButton = (Button) findViewById(R.id.btn_iap);
		iapButton.setOnClickListener(this);
		napButton = (Button) findViewById(R.id.btn_nap);
		napButton.setOnClickListener(this);
		smsButton = (Button) findViewById(R.id.btn_sms);
		smsButton.setOnClickListener(this);
		
		iapView1 = (IapView) findViewById(R.id.iap1);
		iapView1.setOnClickListener(iapClickListener);
		
		iapView2 = (IapView) findViewById(R.id.iap2);
		iapView2.setOnClickListener(iapClickListener);
		
		iapView3 = (IapView) findViewById(R.id.iap3);
		iapView3.setOnClickListener(iapClickListener);
		
		iapView4 = (IapView) findViewById(R.id.iap4);
		iapView4.setOnClickListener(iapClickListener);
		
		iapView5 = (IapView) findViewById(R.id.iap5);
		iapView5.setOnClickListener(iapClickListener);
		
		// Billing setup is skipped when no helper was given.
		if (billingHelper != null) {						
			SetupListener setupListener = new SetupFinishedListener(this);
			billingHelper.startSetup(setupListener);			
		}
		
		smsViews.add((SmsView) findViewById(R.id.sms1));
		smsViews.add((SmsView) findViewById(R.id.sms2));
		smsViews.add((SmsView) findViewById(R.id.sms3));
		smsViews.add((SmsView) findViewById(R.id.sms4));
		smsViews.add((SmsView) findViewById(R.id.sms5));
		
		// Every row starts hidden. refreshSmsViews then shows only the rows that have a history
		// entry.
		for (int i = 0; i < smsViews.size(); i ++) {
			((SmsView)smsViews.get(i)).setVisibility(View.GONE);
		}

		refreshSmsViews();
	}
}
