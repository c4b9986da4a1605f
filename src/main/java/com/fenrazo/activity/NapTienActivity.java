/*
 * Top-up screen: it shows prices, sends top-up SMS messages, opens a card-entry dialog, and shows
 * an exchange-rate dialog. setupLayout reads TableSession.exchangeRates for the two SMS labels,
 * builds both fullscreen dialogs, and hides options based on device telephony and the AppConfig
 * flags. The view handlers napSMS, napTien and showTyGia use the dialogs built there, so
 * setupLayout must run first. Every server packet hides the waiting dialog, and onDestroy tells
 * the server that the payment screen has closed.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.SmsSender;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.protocol.Holder;
import com.k2.vmg.fenrazo.protocol.PriceItem;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.PriceRowView;
import com.k2.vmg.fenrazo.views.PromotionView;

import vn.dommedia.gamebaiviet.R;

public class NapTienActivity extends BaseActivity{

	/**
	 * tyGiaDialog2 lists exchange rates and napCardDialog takes card input; both are created once
	 * in setupLayout and reused on each show.
	 */
	FullscreenDialog tyGiaDialog2, napCardDialog;
	/**
	 * Holds the tapped card button's tag; it stays empty until napTien runs.
	 */
	String selectedCardType="";

	@Override
	public void handleServerMessage(PacketValue packet) {
		// The waiting dialog is hidden before dispatch, whatever the packet code is.
		hideWaitingDialog();
		super.handleServerMessage(packet);
	}
	
	public void closeTyGia(View v) {
		tyGiaDialog2.dismiss();
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_nap_tien);
	
		container = (RelativeLayout) findViewById(R.id.table);
		
		boolean telp = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_TELEPHONY);

		Holder h = TableSession.instance.exchangeRates;

		// The first list of exchange rates holds the SMS prices. Each label shows price times
		// rate, so price 10000 at rate 2 shows formatCompact(20000) plus " Xu". The size checks
		// leave a label untouched when its entry is missing.
		if (h != null&&h.getFirst().size() > 0) {
			TextView sms12 = (TextView)findViewById(R.id.nap_tien_sms12);
			int a = ((PriceItem)h.getFirst().get(0)).getPrice();
			sms12.setText(String.valueOf(AppUtils.formatCompact((((PriceItem)h.getFirst().get(0)).getRate() * a))) + " Xu");
		}
		if (h != null&&h.getFirst().size() > 1) {
			TextView sms22 = (TextView)findViewById(R.id.nap_tien_sms22);
			int a = ((PriceItem)h.getFirst().get(1)).getPrice();
			sms22.setText(String.valueOf(AppUtils.formatCompact((((PriceItem)h.getFirst().get(1)).getRate() * a))) + " Xu");
		}
		
		System.out.println("HAS TELEP="+telp);
		// Devices without telephony cannot send SMS, so both SMS buttons are hidden.
		if (!telp) {
			findViewById(R.id.sms10).setVisibility(View.GONE);
			findViewById(R.id.sms15).setVisibility(View.GONE);
		}
		
		tyGiaDialog2 = new FullscreenDialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		tyGiaDialog2.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		tyGiaDialog2.setContentView(R.layout.dialog_ty_gia);

		
		tyGiaDialog2.findViewById(R.id.dialog_ty_gia_btn_close).setOnClickListener(new CloseFirstDialogClickListener(this));
		
		napCardDialog = new FullscreenDialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		napCardDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		napCardDialog.setContentView(R.layout.dialog_nap_the);

		napCardDialog.findViewById(R.id.dialog_nap_the_btn_close).setOnClickListener(new CloseSecondDialogClickListener(this));
		napCardDialog.findViewById(R.id.dialog_nap_the_btn_nap).setOnClickListener(new CardSubmitClickListener(this));
		
		// Each of the six card buttons gets a PromotionView badge, including buttons that the
		// provider checks below then hide.
		if(AppConfig.cardBonus)
		{
			RelativeLayout nap_fpt = (RelativeLayout)findViewById(R.id.btn_nap_fpt);
			nap_fpt.addView(new PromotionView(NapTienActivity.this, "Tặng "+AppConfig.cardBonus+"%"));
			
			RelativeLayout nap_mega = (RelativeLayout)findViewById(R.id.btn_nap_mega);
			nap_mega.addView(new PromotionView(NapTienActivity.this, "Tặng "+AppConfig.cardBonus+"%"));
			
			RelativeLayout nap_mobi = (RelativeLayout)findViewById(R.id.btn_nap_mobi);
			nap_mobi.addView(new PromotionView(NapTienActivity.this, "Tặng "+AppConfig.cardBonus+"%"));
			
			RelativeLayout nap_viettel = (RelativeLayout)findViewById(R.id.btn_nap_viettel);
			nap_viettel.addView(new PromotionView(NapTienActivity.this, "Tặng "+AppConfig.cardBonus+"%"));
			
			RelativeLayout nap_vina = (RelativeLayout)findViewById(R.id.btn_nap_vina);
			nap_vina.addView(new PromotionView(NapTienActivity.this, "Tặng "+AppConfig.cardBonus+"%"));
			
			RelativeLayout nap_vtc = (RelativeLayout)findViewById(R.id.btn_nap_vtc);
			nap_vtc.addView(new PromotionView(NapTienActivity.this, "Tặng "+AppConfig.cardBonus+"%"));
			
		}
		
		// Each card button is hidden when its provider flag in AppConfig is off.
		if(!AppConfig.hasCardFpt) {
			findViewById(R.id.btn_nap_fpt).setVisibility(View.GONE);
		} 
		
		if(!AppConfig.hasCardMega) {
			findViewById(R.id.btn_nap_mega).setVisibility(View.GONE);
		}
		
		if(!AppConfig.hasCardMobi) {
			findViewById(R.id.btn_nap_mobi).setVisibility(View.GONE);
		} 
		
		if(!AppConfig.hasCardViettel) {
			findViewById(R.id.btn_nap_viettel).setVisibility(View.GONE);
		} 

		if(!AppConfig.hasCardVina) {
			findViewById(R.id.btn_nap_vina).setVisibility(View.GONE);
		} 
		
		if(!AppConfig.hasCardVtc) {
			findViewById(R.id.btn_nap_vtc).setVisibility(View.GONE);
		} 
		
		
		initChatView();
		
	}

	@Override
	protected void initData() {
		
	}
	
	public void getMission(View v) {
		startActivity(new Intent(this,MissionActivity.class));
	}

	@Override
	protected boolean handleBackKey() {
		leaveGame();
		// Returning true marks the back key as consumed after the screen finishes.
		return true;
	}
	
	@Override
	public void leaveGame() {
		finish();
	}
	
	@Override
	public void napSMS(View v){
		// The view tag picks the smsTopUps entry: "SMS10" uses 0, "SMS15" uses 1, and any other
		// tag uses 2, so the list needs at least three entries. The message is the entry's key, a
		// space, and the account name, sent to the entry's value.
		String type = v.getTag().toString();
		if(type.equals("SMS10")){
			SmsSender.sendSms(((SmsCommand)AppConfig.smsTopUps.get(0)).value, ((SmsCommand)AppConfig.smsTopUps.get(0)).key+" "+TableSession.instance.accountName, this);
		}else if(type.equals("SMS15")){
			SmsSender.sendSms(((SmsCommand)AppConfig.smsTopUps.get(1)).value, ((SmsCommand)AppConfig.smsTopUps.get(1)).key+" "+TableSession.instance.accountName, this);
		}else{
			SmsSender.sendSms(((SmsCommand)AppConfig.smsTopUps.get(2)).value, ((SmsCommand)AppConfig.smsTopUps.get(2)).key+" "+TableSession.instance.accountName, this);
		}
	}
	
	@Override
	public void napTien(View v){
		selectedCardType = v.getTag().toString();
		// Tags other than "VTT" go into the title as they are; "VTT" is shown as Viettel.
		if(!selectedCardType.equals("VTT"))
			((TextView)napCardDialog.findViewById(R.id.dialog_nap_the_title)).setText("Thẻ " + v.getTag().toString());
		else
			((TextView)napCardDialog.findViewById(R.id.dialog_nap_the_title)).setText("Thẻ Viettel");

		napCardDialog.show();
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Tells the server the payment screen has closed, once the base teardown has run.
		TableSession.instance.client.closePaymentScreen();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
					Logger.trackScreen(this,"Nạp tiền");
	}

	@Override
	public void showTyGia(View v) {
		// This reads exchangeRates without a null check, so it must be set before the rate button
		// is tapped.
		Holder h = TableSession.instance.exchangeRates;
		LinearLayout scrollView = (LinearLayout) tyGiaDialog2.findViewById(R.id.dialog_ty_gia_layout_scroll_view);
		// Clearing the rows first keeps them from piling up when the dialog is opened more than
		// once.
		scrollView.removeAllViews();
		for (int i = 0; i < h.getFirst().size(); i++) {
			String h1 = AppUtils.formatCompact(((PriceItem)h.getFirst().get(i)).getPrice());
			int a = ((PriceItem)h.getFirst().get(i)).getPrice();
			scrollView.addView(new PriceRowView(this, "Nhắn tin " + h1+" - "+ AppUtils.formatCompact((((PriceItem)h.getFirst().get(i)).getRate() * a)) + " Xu"));
		}

		// The second list holds card prices, shown with the card label; the first list is labelled
		// as SMS.
		for (int i = 0; i < h.getSecond().size(); i++) {
			String h1 = AppUtils.formatCompact(((PriceItem)h.getSecond().get(i)).getPrice());
			int a = ((PriceItem)h.getSecond().get(i)).getPrice();
			scrollView.addView(new PriceRowView(this, "Thẻ " + h1+" - "+ AppUtils.formatCompact((((PriceItem)h.getSecond().get(i)).getRate() * a)) + " Xu"));
		}
		tyGiaDialog2.show();
	}
}
