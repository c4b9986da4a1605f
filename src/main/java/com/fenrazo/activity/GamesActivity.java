/*
 * Runs the lobby screen where the player picks a game, and routes each choice by writing a game
 * code into the shared TableSession.instance.gameType and then starting a tables screen or asking
 * the server for a room list. setupLayout binds every view once and hides buttons named in
 * TableSession.instance.disabledGames. It also builds the quick-action panels whose entries carry
 * the numbers that openGameByIndex switches on. handleServerMessage reacts to numbered server
 * replies (room lists, table state, missions, ranking pages, lixi counts, mail) and updates views
 * or opens dialogs from them. The lixi dialog shares five slot images, a one-shot animation gate
 * and per-slot offsets between openLixiDialog, animateLixiPick, dimOtherLixi and restoreLixi. The
 * static flags wasPaused and gamesPanelOpened outlive the activity, so setupGameMenu, called on
 * every resume, and leaveGame act on state from earlier instances.
 */
package com.fenrazo.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.PreferenceHelper;
import com.k2.vmg.fenrazo.ServerRegion;
import com.k2.vmg.fenrazo.SlideUtil;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.PlayerCardAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.MailMessage;
import com.k2.vmg.fenrazo.message.MessagePage;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.Rooms;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.object.MissionData;
import com.k2.vmg.fenrazo.parceableobject.Event;
import com.k2.vmg.fenrazo.parceableobject.Events;
import com.k2.vmg.fenrazo.parceableobject.RoomGroup;
import com.k2.vmg.fenrazo.parceableobject.RoomGroups;
import com.k2.vmg.fenrazo.parceableobject.RoomInfo;
import com.k2.vmg.fenrazo.parceableobject.ServerEvent;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.parceableobject.Tables;
import com.k2.vmg.fenrazo.parceableobject.VersionUpdate;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Room;
import com.k2.vmg.fenrazo.protocol.Slot;
import com.k2.vmg.fenrazo.views.EventItemView;
import com.k2.vmg.fenrazo.views.IconEntry;
import com.k2.vmg.fenrazo.views.MissionInfoView;
import com.k2.vmg.fenrazo.views.QuickActionPopup;
import com.k2.vmg.fenrazo.views.RightMenuView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GamesActivity extends BaseActivity {

	/**
	 * Game buttons bound in setupLayout; each uses this activity as its click listener, and
	 * onClick tells them apart by view id.
	 */
	ImageView samButton,pokerButton, xocdiaButton, topButton, chanButton, topVipButton;
	ImageView bacayButton, daigiaButton, bacayGaButton, caothuButton,liengButton, liengNineButton;
	ImageView chuongButton,phomButton,tlmnButton,tlmndlButton,maubinhButton;
	Button menuButton, rateButton, missionButton, cupButton;
	/**
	 * Quick-action popups built and filled in setupLayout; game_top opens topPanel from onClick.
	 */
	public QuickActionPopup tlmnPanel,tlmndlPanel,samPanel,bacayPanel,liengPanel,phomPanel,maubinhPanel, topPanel;
	/**
	 * Panel entries; each IconEntry number (1 to 20) matches a case of openGameByIndex, so the
	 * number decides which game code or top list the entry leads to.
	 */
	IconEntry samFullItem, samSoloItem, tlmnFullItem;
	IconEntry tlmnSoloItem, tlmndlFullItem, tlmndlSoloItem;
	IconEntry liengFourItem, liengNineItem;
	IconEntry bacayFullItem,chuongItem,phomFullItem,maubinhFullItem, caothuRoomItem13,caothuRoomItem14, caothuRoomItem15, caothuRoomItem16,caothuRoomItem17;
	IconEntry topCaothuItem,topDaigiaItem, topVipItem;
	ImageButton backButton;
	RelativeLayout mainLayout2, chatLayout,settingLayout, notifyLayout;
	LinearLayout koinLayout;
	TextView notifyCountText,giftCountText,lixiCountText;
	Drawable avatarDrawable;
	ImageView miniAvatar;
	private TextView nameText;
	TextView lixiTitle,marqueeText;
	/**
	 * Set from the "vsupdate", "serverevent" and "listevent" intent extras in handleIntentExtras;
	 * null when the intent lacks them.
	 */
	VersionUpdate versionUpdate = null;
	Events eventList = null;
	ServerEvent serverEvent = null;
	RightMenuView sideMenuView;
	/**
	 * idMessages is matched in onClick, where it asks the server for notifications.
	 */
	final int idTop = 1000, idMessages = 1001, idReserved1003 = 1003, idRefresh = 1004;
	private LinearLayout avatarLayout;
	/**
	 * Each flag turns true when disabledGames holds the matching caothu game code; a true flag
	 * keeps that caothu room entry out of its quick-action panel.
	 */
	boolean hasCaothuPhom = false;
	boolean hasCaothuTienlen = false;
	boolean hasCaothuLieng = false;
	boolean hasCaothuBing = false;
	boolean hasCaothuBacay = false;
	/**
	 * Key of the ranking list now held by caothuAdapter; a code 22 reply with another key replaces
	 * the list instead of appending to it.
	 */
	String onlineKey = "";
	int onlineState = 0;
	/**
	 * Created anew on each btn_cup click, so every ranking request starts from an empty list; code
	 * 22 replies fill it.
	 */
	PlayerCardAdapter caothuAdapter;
	/**
	 * Ids given to the side menu buttons in addMenuPanel so that onClick can route their clicks.
	 */
	public final int idMenuRoot = 1221, idFacebook = 1222, idNotify = 1223, idMission = 1224;
	public final int idHelp = 1225,idFeedback = 1226;
	/**
	 * Game code of the last choice; the code 42 and 4/18 handlers copy it into
	 * TableSession.instance.gameType again before using the reply.
	 */
	String gameCode = "";
	RelativeLayout quickFrame;
	ImageView quickImage;
	/**
	 * Static, so it keeps its value across activity instances. onPause sets it, and setupGameMenu
	 * then opens the real game list directly instead of the temporary panel.
	 */
	public static boolean wasPaused = false;
	/**
	 * Set true by setupGameMenu when it opens the game list directly; while true, leaveGame slides
	 * the panels instead of leaving the screen.
	 */
	public static boolean gamesPanelOpened = false;
	LinearLayout gameParent;
	LinearLayout gameParentTemp;
	
	/**
	 * Remaining lixi openings, set from the 4001 and 4002 replies. PopupLixiClick opens the dialog
	 * when it is above 0, toasts at 0, and toasts a different message at -1.
	 */
	long lixiCount = 0;
	/**
	 * Passed as the "request" parcelable list to whichever mission activity btn_miss_xufree opens.
	 */
	ArrayList missionRequests = new ArrayList();
	LinearLayout infoLayout;
	FullscreenDialog lixiDialog;
	
	/**
	 * Gate for animateLixiPick: the first pick clears it, so taps made while it is false start no
	 * animation.
	 */
	boolean canAnimateLixi = true;
	
	ImageView lixiImage1;
	ImageView lixiImage2;
	ImageView lixiImage3;
	ImageView lixiImage4;
	ImageView lixiImage5;
	int selectedLixiIndex = -1;
	/**
	 * Translation targets for the picked lixi image, computed in animateLixiPick from the image
	 * size and its tag.
	 */
	float offsetX = 0;
	float offsetY = 0;
	
	/**
	 * Event tab that is highlighted in the event dialog; handleIntentExtras starts it at the first
	 * event.
	 */
	EventItemView selectedEventButton = null;
	
	
	/**
	 * Builds a new full-screen dialog on every call and keeps it in lixiDialog. lixiTitle then
	 * points into the newest dialog, which the 4002 handler uses to refresh the title text.
	 */
	private void openLixiDialog() {
		lixiDialog = new FullscreenDialog(GamesActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		WindowManager.LayoutParams WMLP = lixiDialog.getWindow().getAttributes();
		WMLP.windowAnimations = R.style.Animations_SmileWindow;
		lixiDialog.setContentView(R.layout.popup_lixi);
		lixiTitle = (TextView) lixiDialog.findViewById(R.id.title);
		// The threshold shrinks the badge text for three-digit counts: 150 gives 12sp, 99 gives
		// 16sp. The badge is lixiCountText on the lobby, not a view inside the dialog.
		if(lixiCount>=100){
			lixiCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		}else{
			lixiCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		}
		lixiTitle.setText("Lixi may mắn - số lần mở còn lại : "+lixiCount);
		View cb = lixiDialog.findViewById(R.id.close);
		cb.setOnClickListener(new CloseBoardClickListener(this));
		lixiDialog.show();
		
		// The five slots are looked up from the dialog's content view; their tags "1" to "5" drive
		// animateLixiPick and dimOtherLixi, and each slot gets its own click listener class.
		lixiImage1 = ((ImageView) lixiDialog.findViewById(R.id.lixi_1));
		lixiImage2 = ((ImageView) lixiDialog.findViewById(R.id.lixi_2));
		lixiImage3 = ((ImageView) lixiDialog.findViewById(R.id.lixi_3));
		lixiImage4 = ((ImageView) lixiDialog.findViewById(R.id.lixi_4));
		lixiImage5 = ((ImageView) lixiDialog.findViewById(R.id.lixi_5));
		lixiImage1.setOnClickListener(new SlotOneClickListener(this));
		lixiImage2.setOnClickListener(new SlotTwoClickListener(this));
		lixiImage3.setOnClickListener(new SlotThreeClickListener(this));
		lixiImage4.setOnClickListener(new SlotFourClickListener(this));
		lixiImage5.setOnClickListener(new SlotFiveClickListener(this));
		
		
	}
	/**
	 * getPackageInfo throws when the named package is not installed. In that case the catch builds
	 * the intent from AppConfig.facebookUrl; otherwise it uses AppConfig.fbPageUrl. Both are
	 * ACTION_VIEW intents the caller must start.
	 */
	public static Intent facebookIntent(final Context context) {
		Intent intent;
		try {
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.fbPageUrl));
		} catch (final Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.facebookUrl));
		}
		return intent;
	}
	
	private void onLixiIdle(final ImageView imageView){
	}
	
	/**
	 * Runs only while canAnimateLixi is true and clears it at once. The pick dims the other four
	 * slots, then moves the picked image by an offset chosen from its tag and grows it to 1.5x
	 * over one second, with GiftOpenAnimationListener attached to the whole set.
	 */
	void animateLixiPick(final ImageView imageView, final FullscreenDialog fullscreenDialog){
		if(canAnimateLixi){
			canAnimateLixi = false;
			
			// bat tag
			final int currentTag = Integer.parseInt(imageView.getTag().toString());
			dimOtherLixi(currentTag);
			
			// get offset
			final int w = imageView.getWidth();
			final int h = imageView.getHeight();
			// Only offsetX is reset here, so slot "3", which sets only offsetY, moves straight up.
			// Worked example for slot "2" with w=100 and h=120: offsetX=100 and offsetY=-60, so
			// the image moves right by one width and up by half its height.
			offsetX = 0;
			if(imageView.getTag().toString().equals("1")){
				offsetX = w*0.5f;
				offsetY = h*0.3f;
			}else if(imageView.getTag().toString().equals("2")){
				offsetX = w*1f;
				offsetY = h*-0.5f;
			}else if(imageView.getTag().toString().equals("4")){
				offsetX = w*-1f;
				offsetY = h*-0.5f;
			}else if(imageView.getTag().toString().equals("5")){
				offsetX = w*-0.5f;
				offsetY = h*0.3f;
			}else if(imageView.getTag().toString().equals("3")){
				offsetY = h * -0.5f;
			}
			
			// perform 
			ObjectAnimator animationA = ObjectAnimator.ofFloat(imageView, "translationY", offsetY).setDuration(1000);
			ObjectAnimator animationB = ObjectAnimator.ofFloat(imageView, "translationX", offsetX).setDuration(1000);
			ObjectAnimator animationC = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.5f).setDuration(1000);
			ObjectAnimator animationD = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.5f).setDuration(1000);
			
			AnimatorSet animationSet = new AnimatorSet();
			// play(...).with(...) makes all four animators run together, so the move and the
			// growth finish at the same moment.
			animationSet.play(animationB).with(animationD).with(animationC).with(animationA);
			animationSet.addListener(new GiftOpenAnimationListener(this,imageView));
			animationSet.start();
		}
		
	}
	/**
	 * Sets alpha 0.5 on the four slots other than currentTag; a tag outside 1 to 5 matches no case
	 * and dims nothing.
	 */
	private void dimOtherLixi(final int currentTag) {
		switch (currentTag) {
		case 1:
			// lam mo cac lixi khac
			lixiImage2.setAlpha(0.5f);
			lixiImage3.setAlpha(0.5f);
			lixiImage4.setAlpha(0.5f);
			lixiImage5.setAlpha(0.5f);
			break;
		case 2:
			// lam mo cac lixi khac
			lixiImage1.setAlpha(0.5f);
			lixiImage3.setAlpha(0.5f);
			lixiImage4.setAlpha(0.5f);
			lixiImage5.setAlpha(0.5f);
			break;
		case 3:
			// lam mo cac lixi khac
			lixiImage1.setAlpha(0.5f);
			lixiImage2.setAlpha(0.5f);
			lixiImage4.setAlpha(0.5f);
			lixiImage5.setAlpha(0.5f);
			break;
		case 4:
			// lam mo cac lixi khac
			lixiImage1.setAlpha(0.5f);
			lixiImage2.setAlpha(0.5f);
			lixiImage3.setAlpha(0.5f);
			lixiImage5.setAlpha(0.5f);
			break;
		case 5:
			// lam mo cac lixi khac
			lixiImage1.setAlpha(0.5f);
			lixiImage2.setAlpha(0.5f);
			lixiImage3.setAlpha(0.5f);
			lixiImage4.setAlpha(0.5f);
			break;
		}
	}
	/**
	 * Undoes the pick: all five slots return to full alpha, and the given image moves back to zero
	 * translation and shrinks from 1.5x to 1x over one second. GiftCloseAnimationListener is
	 * attached to the set.
	 */
	void restoreLixi(final ImageView imageView){
		// khoi phuc
		lixiImage1.setAlpha(1.0f);
		lixiImage2.setAlpha(1.0f);
		lixiImage3.setAlpha(1.0f);
		lixiImage4.setAlpha(1.0f);
		lixiImage5.setAlpha(1.0f);
		
		ObjectAnimator animationA = ObjectAnimator.ofFloat(imageView, "translationY", 0f).setDuration(1000);
		ObjectAnimator animationB = ObjectAnimator.ofFloat(imageView, "translationX", 0f).setDuration(1000);
		ObjectAnimator animationC = ObjectAnimator.ofFloat(imageView, "scaleX", 1.5f, 1f).setDuration(1000);
		ObjectAnimator animationD = ObjectAnimator.ofFloat(imageView, "scaleY", 1.5f, 1f).setDuration(1000);
		
		AnimatorSet animationSet = new AnimatorSet();
		animationSet.play(animationB).with(animationD).with(animationC).with(animationA);
		animationSet.addListener(new GiftCloseAnimationListener(this,imageView));
		animationSet.start();
		
	}
	
	/**
	 * Shows text in a message dialog. Null or empty text shows nothing, and while isResumed is
	 * false the text is dropped rather than queued.
	 */
	private void showMessagePopup2(final String text){
		if(text==null||text.equals("")){
			return;
		}
		if(isResumed){
			FullscreenDialog fullscreenDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			WindowManager.LayoutParams WMLP = fullscreenDialog.getWindow().getAttributes();
			WMLP.windowAnimations = R.style.Animations_SmileWindow;
			fullscreenDialog.setContentView(R.layout.popup_message);
			// The close button's listener gets this dialog instance, so each popup dismisses only
			// itself.
			fullscreenDialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new ConfirmSlotClickListener(this, fullscreenDialog));
		
			TextView txt = ((TextView) fullscreenDialog.findViewById(R.id.popup_message_content));
			txt.setText(text);
	
			fullscreenDialog.show();
		
		}
	}
	
	/**
	 * Wires the category buttons and sets which game list is visible. onResume calls it on every
	 * resume, so the listener calls and the visibility changes run again each time.
	 */
	private void setupGameMenu() {
		
		findViewById(R.id.btn_18).setOnClickListener(this);
 		findViewById(R.id.game_danhbai).setOnClickListener(this);
 		findViewById(R.id.game_cotuong).setOnClickListener(this);
 		findViewById(R.id.game_caro).setOnClickListener(this);
 		findViewById(R.id.game_cangua).setOnClickListener(this);
 		findViewById(R.id.game_coup).setOnClickListener(this);
 		
 		gameParent = (LinearLayout) findViewById(R.id.parent_item_game);
 		gameParentTemp = (LinearLayout) findViewById(R.id.parent_item_game_temp);
 		// The temporary panel is made wider than the screen by the dp_50 dimension; for example, a
 		// 1080px screen with dp_50 at 150px gives a width of 1230px.
 		gameParentTemp.getLayoutParams().width = (int) AppUtils.getScreenWidth(this)+(int)getResources().getDimension(R.dimen.dp_50);
 		
 		// Without enableG1 only the real game list is shown. With it, the temporary panel
 		// covers the list until game_danhbai slides it away.
 		if(!AppConfig.enableG1){
 			gameParentTemp.setVisibility(View.GONE);
 		}else{
 			gameParent.setVisibility(View.GONE);
 			
 			gameParentTemp.setVisibility(View.VISIBLE);
 			
 			// After a pause the real list is shown at once, and the temporary panel is pushed
 			// fully off the left edge. A left margin equal to minus its width puts its right edge
 			// at x=0.
 			if(wasPaused){
 				gameParent.setVisibility(View.VISIBLE);
 				gamesPanelOpened = true;
 				// move the temporary panel out of the screen
 				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gameParentTemp.getLayoutParams();
 				params.leftMargin = -params.width;
 				gameParentTemp.setLayoutParams(params);
 				gameParentTemp.setVisibility(View.GONE);
 			}
 		}
	}
	/**
	 * Removes v and adds it back at index 0 of the same parent. Children draw in index order, so v
	 * is then drawn first, under its siblings. A view without a parent is left as is.
	 */
	public void CallAnim(final View v){
	      final ViewGroup parent = (ViewGroup)v.getParent();
		 if(parent != null){
	            parent.removeView(v);
	            parent.addView(v,0);
	        }       
	}
	
	/**
	 * Counts below -1 match no branch, so the click does nothing.
	 */
	public void PopupLixiClick(View view) {
		if(lixiCount>0)
			openLixiDialog();
		else if(lixiCount == 0){
			Toast.makeText(this, "Bạn đã hết lần mở lixi !", Toast.LENGTH_LONG).show();
		}else if(lixiCount == -1){
			Toast.makeText(this, "Event đã hết thời gian hoạt động !", Toast.LENGTH_LONG).show();
		}
	}
	public void openNotify(){
		System.out.println("Call Activity NotifyActivity");
 		startActivity(new Intent(this,NotifyActivity.class));
	}
	
	/**
	 * Cases 1 to 12 store a game code, open TablesActivity and finish this screen. Cases 13 to 17
	 * store a caothu code and only ask the server for its rooms, so this screen stays open. Cases
	 * 18 to 20 open TopPlayerActivity with "top_player" set to "level", "rich" or "vip" without
	 * finishing. Any other index does nothing.
	 */
	public void openGameByIndex(int index) {
		switch(index){
		case 1:// sam full
			gameCode = "sam";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;
		case 2://sam solo
			gameCode = "solosam";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;			
		case 3:
			gameCode = "tienlenmn";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;			
		case 4:
			gameCode = "solotienlenmn";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;			
		case 5:
			gameCode = "tienlenmndc";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;
		case 6:
			gameCode = "solotienlenmndc";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;		
		case 7:
			gameCode = "bacay";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this,TablesActivity.class));
			finish();
			break;	
		case 8:
			// 3cay chuong
			gameCode = "bacaychuong";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this, TablesActivity.class));
			finish();
			break;		
		case 9:
			gameCode = "lieng";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this, TablesActivity.class));
			finish();
			break;
		case 10:
			gameCode = "lieng9p";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this, TablesActivity.class));
			finish();

			break;
		case 11:
			// phomRoom
			gameCode = "phom";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this, TablesActivity.class));
			finish();
			break;
		case 12:
			// maubinhFullRoom
			gameCode = "bing";
			TableSession.instance.gameType = gameCode;
			startActivity(new Intent(this, TablesActivity.class));
			finish();
			break;
		case 13:
			gameCode = "caothuphom";
			TableSession.instance.gameType = gameCode;
			// The request reads the code back from TableSession.instance.gameType, so the type
			// must be set before this call.
			TableSession.instance.client.requestRooms(TableSession.instance.gameType);
			break;
		case 14:
			gameCode = "caothutienlenmn";
			TableSession.instance.gameType = gameCode;
			TableSession.instance.client.requestRooms(TableSession.instance.gameType);
			break;
		case 15:
			gameCode = "caothulieng";
			TableSession.instance.gameType = gameCode;
			TableSession.instance.client.requestRooms(TableSession.instance.gameType);
			break;
		case 16:
			gameCode = "caothubing";
			TableSession.instance.gameType = gameCode;
			TableSession.instance.client.requestRooms(TableSession.instance.gameType);
			break;
		case 17:
			gameCode = "caothubacay";
			TableSession.instance.gameType = gameCode;
			TableSession.instance.client.requestRooms(TableSession.instance.gameType);
			break;
		case 18:
			final Intent caothuIntent = new Intent(this,TopPlayerActivity.class);
			caothuIntent.putExtra("top_player", "level");
			startActivity(caothuIntent);
			
			break;
		case 19:
			final Intent diaGiaintent = new Intent(this,TopPlayerActivity.class);
			diaGiaintent.putExtra("top_player", "rich");
			
			startActivity(diaGiaintent);
			break;
		case 20:
			final Intent vipIntent = new Intent(this,TopPlayerActivity.class);
			vipIntent.putExtra("top_player", "vip");
			
			startActivity(vipIntent);
			break;
		}
	}
	
	/**
	 * Makes quickFrame visible and adds a new ImageView sized like the given view. The image is
	 * decoded from the drawable and scaled to that size. The on-screen position of the view
	 * becomes the image's top and left margins inside quickFrame.
	 */
	public void showFlyingImage(final View view, int drawbleId){
		quickFrame.setVisibility(View.VISIBLE);
		int[] location = new int[2];
		((View) view).getLocationOnScreen(location);
		quickImage = new ImageView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
		params.setMargins(location[0], location[1], 0, 0);
		quickImage.setLayoutParams(params);
		quickImage.setScaleType(ImageView.ScaleType.MATRIX);		
		Bitmap bb = BitmapFactory.decodeResource(getResources(), drawbleId);
		Bitmap dd = Bitmap.createScaledBitmap(bb, view.getWidth(), view.getHeight(), true);
		quickFrame.addView(quickImage);
		quickImage.setImageBitmap(dd);
		
	}
	
	/**
	 * Adds a RightMenuView that fills the parent. ConsumeTouchListener is set on the menu itself,
	 * and each menu button gets one of the id constants so that onClick can route it; the touch
	 * listener this is also set on every button.
	 */
	public void addMenuPanel(final ViewGroup parent){
		sideMenuView = new RightMenuView(getBaseContext());
		RelativeLayout.LayoutParams params
		= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT ,RelativeLayout.LayoutParams.MATCH_PARENT);
		parent.addView(sideMenuView, params);
		sideMenuView.setOnTouchListener(new ConsumeTouchListener(this));
		sideMenuView.forumButton.setId(idFacebook);
		sideMenuView.forumButton.setOnClickListener(this);
		sideMenuView.forumButton.setOnTouchListener(this);
		
		sideMenuView.noticeButton.setId(idNotify);
		sideMenuView.noticeButton.setOnClickListener(this);
		sideMenuView.noticeButton.setOnTouchListener(this);
		
		sideMenuView.missionButton.setId(idMission);
		sideMenuView.missionButton.setOnClickListener(this);
		sideMenuView.missionButton.setOnTouchListener(this);
		
		sideMenuView.helpButton.setId(idHelp);
		sideMenuView.helpButton.setOnClickListener(this);
		sideMenuView.helpButton.setOnTouchListener(this);
		
		sideMenuView.feedbackButton.setId(idFeedback);
		sideMenuView.feedbackButton.setOnClickListener(this);
		sideMenuView.feedbackButton.setOnTouchListener(this);
		
	}

	@Override
	public void handleServerMessage(final PacketValue msg) {
		// The base class handles the message first; this switch only adds screen-specific handling
		// by message code.
		super.handleServerMessage(msg);
		switch (msg.getCode()) {
		

		// Room list reply. Each group's vector is flat pairs of room index and user count, e.g.
		// [3, 12, 7, 40] yields room 3 with 12 users and room 7 with 40. The size/2 loop drops a
		// trailing odd element.
		case 42:
			hideWaitingDialog();
			TableSession.instance.gameType = gameCode;
			Rooms rooms = (Rooms) msg.getValue();
			List<RoomGroup> items = new ArrayList<RoomGroup>();
			Vector rooms5Vt = rooms.getRooms5();
			System.out.println("ROOO="+rooms5Vt);
			// The rooms5 group is optional and goes first only when non-empty. The other three
			// groups are always added, even when they have no rooms.
			if (rooms5Vt != null && rooms5Vt.size() > 0) {
				RoomGroup advanceRooms = new RoomGroup("Phòng 0 Xu");
				for (int j = 0; j < rooms5Vt.size() / 2; j++) {
					int roomIndex = ((Integer)rooms5Vt.elementAt(j * 2)).intValue();
					
					RoomInfo roomsInfo = new RoomInfo(roomIndex, "");
					roomsInfo.userCount = (Integer)rooms5Vt.elementAt(j * 2 + 1);
					advanceRooms.addRoom(roomsInfo);
				}

				items.add(advanceRooms);
			}
			// normaly
			RoomGroup normalRooms = new RoomGroup("Phòng gà");
			Vector rooms1Vt = rooms.getRooms1();
			for (int j = 0; j < rooms1Vt.size() / 2; j++) {
				int roomIndex = ((Integer)rooms1Vt.elementAt(j * 2)).intValue();

				RoomInfo roomsInfo = new RoomInfo(roomIndex, "");
				roomsInfo.userCount = (Integer)rooms1Vt.elementAt(j * 2 + 1);
				normalRooms.addRoom(roomsInfo);
			}	
			items.add(normalRooms);
			
			// advance
			
			RoomGroup professionalRooms = new RoomGroup("Phòng nâng cao");
			Vector rooms2Vt = rooms.getRooms2();
			for (int j = 0; j < rooms2Vt.size() / 2; j++) {
				int roomIndex = ((Integer)rooms2Vt.elementAt(j * 2)).intValue();

				RoomInfo roomsInfo = new RoomInfo(roomIndex, "");
				roomsInfo.userCount = (Integer)rooms2Vt.elementAt(j * 2 + 1);
				professionalRooms.addRoom(roomsInfo);
			}	
			items.add(professionalRooms);
			//master
			RoomGroup masterRooms = new RoomGroup("Phòng pro");
			Vector rooms3Vt = rooms.getRooms3();
			for (int j = 0; j < rooms3Vt.size() / 2; j++) {
				int roomIndex = ((Integer)rooms3Vt.elementAt(j * 2)).intValue();

				RoomInfo roomsInfo = new RoomInfo(roomIndex, "");
				roomsInfo.userCount = (Integer)rooms3Vt.elementAt(j * 2 + 1);
				masterRooms.addRoom(roomsInfo);
			}	
			items.add(masterRooms);
			
			RoomGroups cellGroup = new RoomGroups(items);
			break;
		// Table state reply, handled the same way for codes 4 and 18. Each PhomCard becomes a
		// TableInfo; the playing, locked and quick flags are true only when the value equals 1,
		// and the blind is shown in compact form with " Xu".
		case 4:
		case 18:
			TableState tableState = (TableState) msg.getValue();
			Vector newTablesVt = tableState.getTables();
			List<TableInfo> newTableItems = new ArrayList<TableInfo>();
			for (int t = 0; t < newTablesVt.size(); t++) {
				PhomCard rInfo = (PhomCard) newTablesVt.elementAt(t);
				TableInfo tInfo = new TableInfo(rInfo.getId(), rInfo.getMaxPlayer(), rInfo.getNumPlayer(), rInfo.getIsPlaying()==1, rInfo.getIsLocked()==1, AppUtils.formatCompact(rInfo.getBlind())+" Xu");
				tInfo.fast = rInfo.getIsQuick()==1;
				newTableItems.add(tInfo);
			}
			Tables newTables = new Tables(newTableItems);
			long newBalance = tableState.getBalance();
			// The balance from the reply replaces the session balance before the tables screen
			// opens; this screen is not finished here.
			TableSession.instance.balance = newBalance;
			TableSession.instance.gameType = gameCode;
			Intent intentGo = new Intent(GamesActivity.this, TablesActivity.class);
			
			intentGo.putExtra("tables", newTables);
			intentGo.putExtra("gamecode", gameCode);
			startActivity(intentGo);
			break;
		case 5:
			hideWaitingDialog();
			startGameActivity(GamesActivity.this, msg, false);
			break;
		case 3500:
			hideWaitingDialog();
			showMissionDialog(((ListValues) msg.getValue()).getStringValues());
			break;
		// Ranking page reply. vt[0] holds a vector of rooms and vt[1] the list key. Only the first
		// room's items are used: they are appended when a list exists, otherwise the adapter takes
		// that items list as its own.
		case 22:
			synchronized (caothuAdapter) {
				Object[] vt = msg.getValues();
				hideWaitingDialog();
				Vector roomsVt = (Vector) vt[0];
				
				// a new ranking key resets the list
				if(!onlineKey.equals(vt[1].toString())) {
					onlineKey = vt[1].toString();
					caothuAdapter.items = null;
					onlineState = 1;
				}
				if (roomsVt.size() > 0 && onlineKey.equals(vt[1].toString())) {
					Room cRoom = (Room) roomsVt.get(0);
					if(caothuAdapter.items != null) {
						for(int h=0; h<cRoom.items.size(); h++) {
							Item cItem = (Item)cRoom.items.get(h);
							System.out.println("User "+cItem.getText()+" online? "+cItem.isSelected());
							caothuAdapter.items.add((Item)cRoom.items.get(h));
						}
						caothuAdapter.notifyDataSetChanged();
					} else {
						caothuAdapter.items = cRoom.items;
						caothuAdapter.notifyDataSetChanged();
					}
				}
			}
			break;
		// Refreshes the balance label, the second child of koinLayout, from the session balance.
		case 66666666:
			
			((TextView) (koinLayout.getChildAt(1)))
			.setText(AppUtils.formatShortValue(TableSession.instance.balance
					+ ""));
			break;
		// Lixi event notice. The first int value decides visibility: 0 shows the lixi button and
		// reads the count from the second value; any other value hides the button.
		case 4001:
			// Su kien lixi hoat dong -> hien thong bao
			ListValues noticeValues = (ListValues)msg.getValue();
			lixiCountText = (TextView) findViewById(R.id.numberOpenLixi);
			long isNoticed = (Long)noticeValues.getIntValues().get(0);
			if(isNoticed==0){
				// hien thi
				findViewById(R.id.wrap_lixi).setVisibility(View.VISIBLE);
				
				// set quantity lixi
				lixiCount = (Long)noticeValues.getIntValues().get(1);
				
				// The badge text changes only for a positive count, so a count of 0 or -1 leaves
				// the previous text in place.
				if(lixiCount>0)
				lixiCountText.setText(lixiCount+"");
			
			}else{
				findViewById(R.id.wrap_lixi).setVisibility(View.GONE);
			}
			break;
		// Lixi open result. The first int is the new balance, the second is the remaining count,
		// and the first string is a message shown through showMessagePopup2.
		case 4002:
			ListValues now = (ListValues)msg.getValue();
			TableSession.instance.balance = (Long)now.getIntValues().get(0);
			((TextView) (koinLayout.getChildAt(1)))
			.setText(AppUtils.formatShortValue(TableSession.instance.balance
					+ ""));

			lixiCount = (Long)now.getIntValues().get(1);
			lixiCountText.setText(lixiCount+"");
			// lixiTitle stays null until openLixiDialog has run once; only after that are the
			// badge size and dialog title refreshed.
			if(lixiTitle!=null){
				if(lixiCount>=100){
					lixiCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
				}else{
					lixiCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				}
				lixiTitle.setText("Lixi may mắn - số lần mở còn lại : "+lixiCount);
			}
			lixiCountText.setText(lixiCount+"");
			
			String message = (String)now.getStringValues().get(0);
			// hien thi thong bao
			showMessagePopup2(message);
			
			break;
		case 20:
			startActivity(new Intent(this, ProfileActivity.class));

			break;
		// Mail page reply. An empty page shows a popup and leaves the switch; otherwise one dialog
		// lists the messages with one button each.
		case 19:
			hideWaitingDialog();
			MessagePage messagePage = (MessagePage)msg.getValue();
			Vector vs = messagePage.getMessages();
			
			if(vs.size()==0){
				showMessagePopup("Không có tin nhắn nào");
				break;
			}
			final FullscreenDialog versionDialog1 = new FullscreenDialog(GamesActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			versionDialog1.setContentView(R.layout.dialog_events1);

			
			LinearLayout eventsLayout = (LinearLayout) versionDialog1.findViewById(R.id.events);
			View okButton = versionDialog1.findViewById(R.id.close);
			okButton.setOnClickListener(new CancelDialogListener(this, versionDialog1));
			
			TextView titleText =((TextView) versionDialog1.findViewById(R.id.dialog_nap_the_title));
			titleText.setText("Tin nhắn");
			TextView contentText = ((TextView) versionDialog1.findViewById(R.id.content));
			
			messagePage.getTotalPage();
			String title = "";
			for(int i=0; i<vs.size(); i++){
				final MailMessage message2 =(MailMessage)vs.elementAt(i);
				
				// Slot's caption and kind form the text shown when a message is picked, and
				// subtitle and code form the button label.
				final Slot item = new Slot(message2.getId(), message2.getAvatar(), message2.getSender(), message2.getTitle(), message2.getMessage(), message2.getDate(), message2.getStatus());
				// the first message is shown by default
				if(i==0){
					title =item.caption+": \n"+item.kind;
				}
				
				EventItemView eventButton1 = new EventItemView(GamesActivity.this, item.subtitle+"\n"+item.code);
				
				eventButton1.setOnClickListener(new SetTextClickListener(this, contentText, item.caption+": \n"+item.kind));
				
				eventsLayout.addView(eventButton1);
			}
			
			contentText.setText(title);

			versionDialog1.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both listeners are created per panel with this activity, so choices and dismissals from
	 * every panel reach the same activity.
	 */
	public void attachPanel(QuickActionPopup panel){
		panel.setOnActionItemClickListener(new BoardSelectionListener(this));
		panel.setOnDismissListener(new QuickActionDismissListener(this));
		super.onWindowFocusChanged(true);
	}
	
	/**
	 * Opens a dialog with one MissionInfoView for each mission. The no-mission text is shown when
	 * vt is empty.
	 */
	protected void showMissionDialog(Vector vt) {
		final FullscreenDialog gameDialog = new FullscreenDialog(
				GamesActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		WindowManager.LayoutParams WMLP = gameDialog.getWindow()
				.getAttributes();
		WMLP.windowAnimations = R.style.Animations_SmileWindow;
		gameDialog.setContentView(R.layout.dialog_mission);
		LinearLayout mainLayout = ((LinearLayout) gameDialog.findViewById(R.id.main));
		
		TextView notiView = ((TextView) gameDialog.findViewById(R.id.no_nv));
		
		if(vt!=null&&vt.size()==0){
			notiView.setVisibility(View.VISIBLE);
		}
		
		// each mission is sent as three strings
		ArrayList<MissionData> dataList = new ArrayList<MissionData>();
		// Each mission is read as a title, description and status; e.g. seven strings give two
		// missions and the seventh string is ignored.
		for(int i=0; i<vt.size()/3; i++){
			MissionData data = new MissionData();
			data.title = (String)vt.get(i*3);
			data.description= (String)vt.get(i*3+1);
			data.status = (String)vt.get(i*3+2);
			dataList.add(data);
		}
		for(int i=0; i<dataList.size(); i++){
			((LinearLayout)mainLayout).addView(new MissionInfoView(getBaseContext(), dataList.get(i)));
		}
		
		gameDialog.show();
	
		((ImageButton) gameDialog.findViewById(R.id.close)).setOnClickListener(new DismissDialogListener(this, gameDialog));
	}
	
	/**
	 * Opens the connection first, then asks the server for the mission list.
	 */
	public void startGameTables(){
		
		startConnecting();		
		TableSession.instance.client.requestMissions();
	}
	
	public void openHelp() {
		startActivity(new Intent(this,HelpActivity.class));
		
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_games);
		lixiCountText = (TextView) findViewById(R.id.numberOpenLixi);
		// The event badge shows how many event titles the session already holds, and stays hidden
		// when there are none.
		if(TableSession.instance.eventTitles.size()>0) {
			((TextView) findViewById(R.id.num_notify)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.num_notify)).setText(TableSession.instance.eventTitles.size()+"");
		}
		
		marqueeText = (TextView) findViewById(R.id.maqueeText);
		// A TextView scrolls as a marquee only while it is selected, so this starts the scrolling
		// text.
		marqueeText.setSelected(true);
		
		container = (RelativeLayout) findViewById(R.id.table);
		container.setOnTouchListener(this);
		
		quickFrame = (RelativeLayout)findViewById(R.id.quick_frame);
		
		// The side menu is added to container, so it is laid out over the table area.
		addMenuPanel(container);
		
		avatarLayout = (LinearLayout) findViewById(R.id.layout_avatar);
		
		if(!AppConfig.hasForum) {
			findViewById(R.id.btn_forum).setVisibility(View.GONE);
		}
		
		mainLayout2 = (RelativeLayout) findViewById(R.id.main);
		miniAvatar = (ImageView) findViewById(R.id.mini_ava);
		// Uses the session avatar when one is loaded, otherwise the bundled default image; either
		// way it is drawn rounded. The session drawable is cast to BitmapDrawable, so any other
		// drawable type would fail here.
		if(TableSession.instance.avatarDrawable!=null) {
			Bitmap mAvatarBitmap = ((BitmapDrawable)TableSession.instance.avatarDrawable).getBitmap();
			miniAvatar.setImageBitmap(AppUtils.toRoundedBitmap(mAvatarBitmap, true));
		}else{
			Bitmap avatar = ((BitmapDrawable)getResources().getDrawable(R.drawable.mini_ava_male)).getBitmap();
			miniAvatar.setImageBitmap(AppUtils.toRoundedBitmap(avatar, true));
		}
		
		mainLayout2.setOnClickListener(this);
		
		backButton = (ImageButton)findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		backButton.setOnTouchListener(this);
		
		infoLayout = (LinearLayout)findViewById(R.id.btn_info);
		infoLayout.setOnClickListener(this);
		infoLayout.setOnTouchListener(this);
		
		nameText = (TextView) findViewById(R.id.name);
		
		koinLayout = (LinearLayout) findViewById(R.id.btn_koin);
		koinLayout.setOnClickListener(this);
		koinLayout.setOnTouchListener(this);
		
		rateButton = (Button) findViewById(R.id.btn_rate);
		rateButton.setOnClickListener(this);
		rateButton.setOnTouchListener(this);
		
		chatLayout = (RelativeLayout) findViewById(R.id.btn_chat);
		
		chatLayout.setOnClickListener(this);
		chatLayout.setOnTouchListener(this);
		
		settingLayout = (RelativeLayout) findViewById(R.id.btn_setting);
		settingLayout.setOnClickListener(this);
		settingLayout.setOnTouchListener(this);
		
		cupButton = (Button) findViewById(R.id.btn_cup);
		
		cupButton.setOnClickListener(this);
		cupButton.setOnTouchListener(this);
		
		missionButton = (Button) findViewById(R.id.btn_miss_xufree);
		
		missionButton.setOnClickListener(this);
		missionButton.setOnTouchListener(this);
		
		giftCountText = (TextView) findViewById(R.id.num_gift);
		
		chuongButton = (ImageView)findViewById(R.id.game_chuong);
		chuongButton.setOnClickListener(this);
		onLixiIdle(chuongButton);
		
		phomButton = (ImageView)findViewById(R.id.game_phom);
		phomButton.setOnClickListener(this);
		onLixiIdle(phomButton);
		
		pokerButton = (ImageView)findViewById(R.id.game_poker);
		pokerButton.setOnClickListener(this);
		onLixiIdle(pokerButton);
		
		xocdiaButton = (ImageView)findViewById(R.id.game_xocdia);
		xocdiaButton.setOnClickListener(this);
		onLixiIdle(xocdiaButton);
		
		chanButton = (ImageView)findViewById(R.id.game_chan);
		chanButton.setOnClickListener(this);
		onLixiIdle(chanButton);
		
		samButton = (ImageView)findViewById(R.id.game_xam);
		samButton.setOnClickListener(this);
		onLixiIdle(samButton);
		
		tlmnButton = (ImageView)findViewById(R.id.game_tlmn);
		tlmnButton.setOnClickListener(this);
		onLixiIdle(tlmnButton);
		
		tlmndlButton = (ImageView)findViewById(R.id.game_tlmndl);
		tlmndlButton.setOnClickListener(this);
		onLixiIdle(tlmndlButton);
		
		bacayButton = (ImageView)findViewById(R.id.game_3cay);
		bacayButton.setOnClickListener(this);
		onLixiIdle(bacayButton);
		
		bacayGaButton = (ImageView)findViewById(R.id.game_3cay_ga);
		bacayGaButton.setOnClickListener(this);
		
		maubinhButton = (ImageView)findViewById(R.id.game_maubinh);
		maubinhButton.setOnClickListener(this);
		onLixiIdle(maubinhButton);
		
		liengButton = (ImageView)findViewById(R.id.game_lieng);
		liengButton.setOnClickListener(this);
		onLixiIdle(liengButton);
		
		liengNineButton = (ImageView)findViewById(R.id.game_lieng_9p);
		liengNineButton.setOnClickListener(this);
		onLixiIdle(liengNineButton);
		
		caothuButton = (ImageView)findViewById(R.id.game_caothu);
		caothuButton.setOnClickListener(this);
		onLixiIdle(caothuButton);
		
		daigiaButton = (ImageView)findViewById(R.id.game_daigia);
		daigiaButton.setOnClickListener(this);
		onLixiIdle(daigiaButton);
		
		topVipButton = (ImageView)findViewById(R.id.top_huyhieu);
		topVipButton.setOnClickListener(this);
		onLixiIdle(topVipButton);
		
		topButton = (ImageView)findViewById(R.id.game_top);
		topButton.setOnClickListener(this);
		onLixiIdle(topButton);
		
		// For these two server regions the single top button, which opens topPanel, replaces the
		// three separate top buttons.
		if(AppConfig.serverRegion == ServerRegion.TCVN || AppConfig.serverRegion == ServerRegion.TBAI) {
			topButton.setVisibility(View.VISIBLE);
			caothuButton.setVisibility(View.GONE);
			daigiaButton.setVisibility(View.GONE);
			topVipButton.setVisibility(View.GONE);
		}
		
		if (TableSession.instance.accountName != null
				&& TableSession.instance.accountName != null) {
			String name = TableSession.instance.accountName;
			// Names longer than 10 characters are cut and marked, e.g. "abcdefghijkl" becomes
			// "abcdefghij...".
			if (name.length() > 10) {
				name = name.substring(0, 10) + "...";
			}
			
			nameText.setText(name);
			((TextView) (koinLayout.getChildAt(1)))
					.setText(AppUtils.formatCompact(TableSession.instance.balance));

			long remainCoin = TableSession.instance.balance;
		}
		
		ImageView khuyenmaiImg = (ImageView)findViewById(R.id.khuyen_mai);
		
		if(AppConfig.km) {
			khuyenmaiImg.setVisibility(View.VISIBLE);
		} else {
			khuyenmaiImg.setVisibility(View.GONE);
		}
		
		notifyLayout = (RelativeLayout) findViewById(R.id.notify_msg);
		notifyCountText = (TextView) findViewById(R.id.num_msg);
		// The mail badge is visible only with unread mails and shows their count; onResume repeats
		// this check.
		if(AppConfig.unreadMails>0) {
			notifyLayout.setVisibility(View.VISIBLE);
			notifyCountText.setText(AppConfig.unreadMails+"");
		} else {
			notifyLayout.setVisibility(View.GONE);
		}
		
		
		initChatView();
		// The number given to each IconEntry is the index that openGameByIndex switches on, not
		// its position in a panel.
		samFullItem = new IconEntry(1, getResources().getDrawable(R.drawable.selector_btn_sam_full));
		samSoloItem = new IconEntry(2, getResources().getDrawable(R.drawable.selector_btn_sam_solo));
		tlmnFullItem = new IconEntry(3, getResources().getDrawable(R.drawable.selector_btn_tlmn_full));
		tlmnSoloItem = new IconEntry(4, getResources().getDrawable(R.drawable.selector_btn_tlmn_solo));
		caothuRoomItem14 = new IconEntry(14, getResources().getDrawable(R.drawable.selector_btn_phongcaothu));
		tlmndlFullItem = new IconEntry(5, getResources().getDrawable(R.drawable.selector_btn_tlmndl_full));
		tlmndlSoloItem = new IconEntry(6, getResources().getDrawable(R.drawable.selector_btn_tlmndl_solo));
		liengFourItem = new IconEntry(9, getResources().getDrawable(R.drawable.selector_btn_lieng_4));
		liengNineItem = new IconEntry(10, getResources().getDrawable(R.drawable.selector_btn_lieng_9));
		caothuRoomItem15 = new IconEntry(15, getResources().getDrawable(R.drawable.selector_btn_phongcaothu));
		bacayFullItem = new IconEntry(7, getResources().getDrawable(R.drawable.selector_btn_bacay_full));
		chuongItem = new IconEntry(8, getResources().getDrawable(R.drawable.selector_btn_chuong));
		caothuRoomItem17 = new IconEntry(17, getResources().getDrawable(R.drawable.selector_btn_phongcaothu));
		phomFullItem = new IconEntry(11, getResources().getDrawable(R.drawable.selector_btn_phom_full));
		caothuRoomItem13 = new IconEntry(13, getResources().getDrawable(R.drawable.selector_btn_phongcaothu));
		maubinhFullItem = new IconEntry(12, getResources().getDrawable(R.drawable.selector_btn_maubinh_full));
		caothuRoomItem16 = new IconEntry(16, getResources().getDrawable(R.drawable.selector_btn_phongcaothu));
		
		topCaothuItem = new IconEntry(18, getResources().getDrawable(R.drawable.little_top_caothu));
		topDaigiaItem = new IconEntry(19, getResources().getDrawable(R.drawable.little_top_daigia));
		topVipItem = new IconEntry(20, getResources().getDrawable(R.drawable.little_top_vip));
		
		// hide the games disabled by the server
		System.out.println("DISABLE="+TableSession.instance.disabledGames);
		// Each game code listed by the server hides its button. The caothu game codes only set a
		// flag that keeps their room entry out of the panels, and "caothu" hides the cup button.
		if(TableSession.instance.disabledGames!=null){
			for(int i=0; i<TableSession.instance.disabledGames.size(); i++){
				if(((String)TableSession.instance.disabledGames.get(i)).equals("bacay")){
					bacayButton.setVisibility(View.GONE);
					System.out.println("GONE");
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("chan")){
					chanButton.setVisibility(View.GONE);
				} else if(((String)TableSession.instance.disabledGames.get(i)).equals("bacaychuong")){
					chuongButton.setVisibility(View.GONE);
				} else if(((String)TableSession.instance.disabledGames.get(i)).equals("bacaynew")){
					bacayGaButton.setVisibility(View.GONE);
		
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("lieng")){
					liengButton.setVisibility(View.GONE);
					
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("bing")){
					maubinhButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("phom")){
					phomButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("poker0")){
					pokerButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("tienlenmn")){
					tlmnButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("tienlenmndc")){
					tlmndlButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("sam")){
					samButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("poker0")){
					pokerButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("xocdia0")){
					xocdiaButton.setVisibility(View.GONE);
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("caothuphom")){
					hasCaothuPhom = true;
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("caothutienlenmn")){
					hasCaothuTienlen = true;
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("caothulieng")){
					hasCaothuLieng = true;
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("caothubing")){
					hasCaothuBing = true;
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("caothubacay")){
					hasCaothuBacay = true;
				}else if(((String)TableSession.instance.disabledGames.get(i)).equals("caothu")){
					cupButton.setVisibility(View.GONE);
				}
			}
		}
		
		// init quick action panel
		tlmnPanel = new QuickActionPopup(this);
		samPanel = new QuickActionPopup(this);
		tlmndlPanel = new QuickActionPopup(this);
		bacayPanel = new QuickActionPopup(this);
		liengPanel = new QuickActionPopup(this);
		phomPanel = new QuickActionPopup(this);
		maubinhPanel = new QuickActionPopup(this);
		topPanel = new QuickActionPopup(this);
		
		samPanel.addAction(samFullItem);
		samPanel.addAction(samSoloItem);
		
		tlmnPanel.addAction(tlmnFullItem);
		tlmnPanel.addAction(tlmnSoloItem);
		
		tlmndlPanel.addAction(tlmndlFullItem);
		tlmndlPanel.addAction(tlmndlSoloItem);
		
		bacayPanel.addAction(bacayFullItem);
		bacayPanel.addAction(chuongItem);
		
		
		liengPanel.addAction(liengFourItem);
		liengPanel.addAction(liengNineItem);
		
		phomPanel.addAction(phomFullItem);
		
		
		maubinhPanel.addAction(maubinhFullItem);
		
		topPanel.addAction(topCaothuItem);
		topPanel.addAction(topDaigiaItem);
		topPanel.addAction(topVipItem);
		
		// The caothu room entries are added after the regular entries and only when the server has
		// not listed them.
		if(!hasCaothuPhom) {
			phomPanel.addAction(caothuRoomItem13);
		}
		
		if(!hasCaothuTienlen) {
			tlmnPanel.addAction(caothuRoomItem14);
		}
		
		if(!hasCaothuLieng) {
			liengPanel.addAction(caothuRoomItem15);
		}
		
		if(!hasCaothuBing) {
			maubinhPanel.addAction(caothuRoomItem16);
		}
		
		if(!hasCaothuBacay) {
			bacayPanel.addAction(caothuRoomItem17);
		}
		
		attachPanel(tlmnPanel);
		attachPanel(samPanel);
		attachPanel(bacayPanel);
		attachPanel(tlmndlPanel);
		attachPanel(liengPanel);
		attachPanel(phomPanel);
		attachPanel(maubinhPanel);
		attachPanel(topPanel);
		
		menuButton = (Button) findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(this);
		
		// Asks the server for lobby data once the whole layout is bound.
		TableSession.instance.client.requestLobbyInfo();
		findViewById(R.id.game_danhbai).setOnClickListener(this);
	}
	
	// reads the intent extras and shows the event list if there is one
	@Override
	protected void handleIntentExtras() {
		// The gift badge is hidden here, and again in onResume and onDestroy.
		giftCountText.setVisibility(View.GONE);
		try {
			Intent intent = getIntent();
			if (intent != null) {
				versionUpdate = (VersionUpdate) intent.getParcelableExtra("vsupdate");
				serverEvent = (ServerEvent) intent.getParcelableExtra("serverevent");
				eventList = (Events) intent.getParcelableExtra("listevent");
			}
			if (eventList != null && eventList.getEvents() != null && eventList.getEvents().size() > 0) {
				final FullscreenDialog eventDialog = new FullscreenDialog(GamesActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				WindowManager.LayoutParams WMLP = eventDialog.getWindow().getAttributes();
				WMLP.windowAnimations = R.style.Animations_SmileWindow;
				eventDialog.setContentView(R.layout.dialog_events);
				LinearLayout eventsLayout = (LinearLayout) eventDialog.findViewById(R.id.events);
				TextView contentText = (TextView) eventDialog.findViewById(R.id.content);
				contentText.setTextColor(Color.BLACK);
				// The session event titles and contents are cleared and refilled in the same
				// order, so index i of both lists refers to the same event.
				TableSession.instance.eventTitles.clear();
				TableSession.instance.eventContents.clear();
				for (int i = 0; i < eventList.getEvents().size(); i++) {
					TableSession.instance.eventTitles.add(((Event) eventList.getEvents().get(i)).title);
					TableSession.instance.eventContents.add(((Event) eventList.getEvents().get(i)).content);
					EventItemView eventButton = new EventItemView(GamesActivity.this, ((Event) eventList.getEvents().get(i)).title);
					String content = ((Event) eventList.getEvents().get(i)).content;
					eventButton.setOnClickListener(new SelectTabClickListener(this, eventButton, contentText, content));
					eventButton.titleView.setTextColor(Color.BLACK);
					// Only the first event tab starts with the selected background and is stored
					// in selectedEventButton; its content fills the text area when the dialog
					// opens.
					if (i == 0) {
						eventButton.titleView.setBackgroundResource(R.drawable.btn_event_selected);
						selectedEventButton = eventButton;
					} else {
						eventButton.titleView.setBackgroundResource(R.drawable.btn_event_normal);
					}
					eventsLayout.addView(eventButton);
				}
				contentText.setText(((Event) eventList.getEvents().get(0)).content);
				eventDialog.show();
				((Button) eventDialog.findViewById(R.id.close)).setOnClickListener(new OkDialogListener(this, eventDialog));
				// Any exception while reading extras or building the dialog is printed and
				// swallowed, so the lobby still opens without the event dialog.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows a rating prompt with three buttons; the first is relabelled at run time, and each
	 * button gets its own listener class with this dialog.
	 */
	public void showRatePopup(){
		System.out.println("--------show Popup Rate");
		final FullscreenDialog exitDialog = new FullscreenDialog(GamesActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		WindowManager.LayoutParams WMLP = exitDialog.getWindow().getAttributes();
		WMLP.windowAnimations = R.style.Animations_SmileWindow;
		exitDialog.setContentView(R.layout.popup_message_rate);
  	    
  	    ((Button) exitDialog.findViewById(R.id.popup_message_btn_close1)).setText("Nhận xét");
  	    exitDialog.findViewById(R.id.popup_message_btn_close1).setOnClickListener(new RateAppClickListener(this, exitDialog));
  	    exitDialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new CloseGameDialogListener(this, exitDialog));
  	    exitDialog.findViewById(R.id.popup_message_btn_close2).setOnClickListener(new NotNowDialogListener(this, exitDialog));
  
  	    ((TextView) exitDialog.findViewById(R.id.popup_message_content)).setText("Vui lòng bình chọn hoặc nhận xét " + getResources().getString(R.string.app_name) + " trên GooglePlay và phản hồi cho chúng tôi \n để " + getResources().getString(R.string.app_name) + " có thể mang lại cho bạn những trải nghiệm game vui vẻ hơn!");
  	    
  	    exitDialog.show();
	}
	
	public void feedBack() {
		showFeedbackDialog();
	}
	
	public void feedBack(View v) {
		feedBack();
	}
	
	/**
	 * Opens the connection, then requests the mission list, as startGameTables does.
	 */
	public void getMission(View v) {
		startConnecting();
		TableSession.instance.client.requestMissions();
	}
	
	/**
	 * Starts a GamesAvatarLoaderThread for the user, together with an AvatarLoadHandler created on
	 * the calling thread; onResume calls this each time.
	 */
	public void loadAvatarAsync(String username){

		AvatarLoadHandler avatarLoadHandler = new AvatarLoadHandler(this);

		new GamesAvatarLoaderThread(this, username, avatarLoadHandler).start();
	}
	
	
	@Override
	protected boolean handleBackKey() {
		// Leaving uses the same path as the back button in onClick.
		leaveGame();
		return false;
	}
	
	public void help(View view) {
		startActivity(new Intent(this,HelpActivity.class));
	}
	/**
	 * Only opens the side menu; when it is already showing, nothing happens.
	 */
	public void toggleMenuPanel() {
		if (sideMenuView!=null&&!sideMenuView.isShowing()) {
			sideMenuView.animateShow(true);
		}
	}
	
	/**
	 * Shows the caothu ranking from caothuAdapter together with the player's
	 * AppConfig.caothuScore. The list gets the adapter only when it holds at least one item, so an
	 * empty ranking shows an empty list.
	 */
	public void showCaothuRank() {
		final FullscreenDialog rankDialog = new FullscreenDialog(GamesActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		WindowManager.LayoutParams WMLP = rankDialog.getWindow().getAttributes();
		WMLP.windowAnimations = R.style.Animations_SmileWindow;
		rankDialog.setContentView(R.layout.dialog_caothu_tranhtai);
  	    
  	    rankDialog.show();
  	    ListView lstView = (ListView) rankDialog.findViewById(R.id.lstCaothu);
  	    TextView yourCoin = (TextView)rankDialog.findViewById(R.id.tv_your_xu);
  	    if(caothuAdapter.items != null && caothuAdapter.items.size() > 0)
  	    	lstView.setAdapter(caothuAdapter);
  	    yourCoin.setText(Html.fromHtml("Số XU của bạn đạt được là: <font color=\"yellow\">"+AppConfig.caothuScore+"</font> XU"));
  	    ((ImageButton) rankDialog.findViewById(R.id.close)).setOnClickListener(new CloseDialogListener(this, rankDialog));
	}
	
	public void likeFaceBook(View view) {
		startActivity(facebookIntent(this));
	}
	
	@Override
	public void leaveGame() {
		if(gamesPanelOpened){
			SlideUtil.slidePanel(gameParentTemp,gameParent,false);
			return;
		}
		TableSession.instance.backToLogin = true;
		TableSession.instance.client.resumeGame();
		TableSession.instance.inGame = false;
		startActivity(new Intent(GamesActivity.this, LoginActivity.class));
		finish();
	}
	/**
	 * Reconnects, then requests the mail list with both arguments 0.
	 */
	public void messages(View view) {
		this.startReconnect();
		TableSession.instance.client.requestMailList(0, 0);
	}
	
	/**
	 * serviceClient gets the first chance at the result; only when it does not handle it does the
	 * base class receive it. Exceptions are printed and not rethrown.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		Logger.log("requestCode " + requestCode + " resultCode " + resultCode);
		try {
			// route the in-app-billing response to IABUtil
			if (!this.serviceClient.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
				
			} else {
				Log.d("IAP", "onActivityResult handled by IABUtil.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View clickView) {
		// The base class sees every click first; this switch adds the screen's own routes by view
		// id.
		super.onClick(clickView);
	    switch(clickView.getId()) {
		    case idMessages:
		    	TableSession.instance.client.requestNotifications();
		    	startReconnect();
		    	break;
		    case idFacebook:
		    	likeFaceBook(clickView);
		    	// Each side menu action also closes the menu with animateShow(false).
		    	sideMenuView.animateShow(false);
		    	break;
		    case idNotify:
		    	openNotify();
		    	sideMenuView.animateShow(false);
		    	break;
		    case idMission:
		    	startGameTables();
		    	sideMenuView.animateShow(false);
		    	break;
		    case idHelp:
		    	openHelp();
		    	sideMenuView.animateShow(false);
		    	break;
		    case R.id.btn_rate:
		    	showRatePopup();
		    	break;
	        case R.id.btn_back:
	        	leaveGame();
	        	break;
	        case R.id.btn_info:
	        	startActivity(new Intent(GamesActivity.this,ProfileActivity.class));
	        	break;	        
	        case R.id.btn_koin:
	        	showTopUpDialog();
	        	break;	  
	        case R.id.btn_chat:
	        	startActivity(new Intent(this,Friend2Activity.class));
		 		break;
	        case R.id.btn_setting:
	        	setting(clickView);
	        	break;
	        case idFeedback:
	        	feedBack();
	        	sideMenuView.animateShow(false);
	        	break;
 	        case R.id.btn_menu:
	        	toggleMenuPanel();
	        	break;
	        case R.id.btn_cup:
	        	startConnecting();
	        	// A new adapter drops any earlier ranking before the ranking is prepared and the
	        	// top list for "caothu" requested. RefreshRunnable then runs once on this thread's
	        	// handler after 500 ms.
	        	caothuAdapter = new PlayerCardAdapter(this , "caothu");
	        	TableSession.instance.client.prepareRanking();

	      		TableSession.instance.client.requestTopList("caothu");
	      		new Handler().postDelayed(new RefreshRunnable(this), 500L);
	        	break;
	        case R.id.btn_miss_xufree:
	        	// The mission screens receive missionRequests in a Bundle under "request".
	        	Bundle bdt = new Bundle();
	        	bdt.putParcelableArrayList("request", missionRequests);
	        	if (AppConfig.hasSocial) {
	        		// With hasSocial missions open only when the stored login type is 3; any other
	        		// type gets a toast and nothing opens.
	        		if (PreferenceHelper.getInt("type_login", getBaseContext(), 0) == 3) {
	        			startActivity(new Intent(this, MissionActivity3.class).putExtras(bdt));
	        		} else {
	        			showToast("Chức năng chỉ dành cho tài khoản Facebook .");
	        			return;
	        		}
	        	} else {
	        		startActivity(new Intent(this, MissionActivity2.class).putExtras(bdt));
	        	}
	        	break;
	        case R.id.game_phom:
	        	gameCode = "phom";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_danhbai:
	        	// Slides the temporary panel away to reveal the real game list; leaveGame slides
	        	// it back with false.
	        	SlideUtil.slidePanel(gameParentTemp, gameParent, true);
	        	break;
	        case R.id.game_cotuong:
	        case R.id.game_cangua:
	        case R.id.game_caro:
	        case R.id.game_coup:
	        	Toast.makeText(this, "Game sắp ra mắt", Toast.LENGTH_SHORT).show();
	        	break;
	        	
	        // Poker and xocdia open their own tables activities; the other card games share
	        // TablesActivity and differ only in the game code.
	        case R.id.game_poker:
	        	gameCode = "poker0";
	        	TableSession.instance.gameType = gameCode;
	        	startActivity(new Intent(this,TablesPokerActivity.class));
				finish();
	        	break;
	        case R.id.game_xocdia:
	        	gameCode = "xocdia0";
	        	TableSession.instance.gameType = gameCode;
				startActivity(new Intent(this,TablesXocdiaActivity.class));
				finish();
	        	break;
	        case R.id.game_chan:
	        	gameCode = "chan";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
	    		finish();
	        	break;
	        case R.id.game_chuong:
	        	gameCode = "bacaychuong";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
	    		finish();
	        	break;
	        	
	        case R.id.game_xam :
	        	gameCode = "sam";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_tlmn:
	        	gameCode = "tienlenmn";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_lieng:
	        	gameCode = "lieng";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_maubinh:
	        	gameCode = "bing";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_tlmndl:
	        	gameCode = "tienlenmndc";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_3cay:
	        	gameCode = "bacay";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
				
	        case R.id.game_lieng_9p:
	        	gameCode = "lieng9p";
	    		TableSession.instance.gameType = gameCode;
	    		startActivity(new Intent(this,TablesActivity.class));
				finish();
	        	break;
	        case R.id.game_3cay_ga:
	        	gameCode = "bacaynew";
	    		TableSession.instance.gameType = gameCode;
		    	startActivity(new Intent(this,TablesActivity.class));
				finish();
	    	
	        	break;	
	        	
	        case R.id.game_daigia :
	        	final Intent diaGiaintent = new Intent(this,TopPlayerActivity.class);
				diaGiaintent.putExtra("top_player", "rich");
				
				startActivity(diaGiaintent);
	        	break;
	        case R.id.game_caothu :
	        	final Intent intent = new Intent(this,TopPlayerActivity.class);
				intent.putExtra("top_player", "level");
				
				startActivity(intent);
	        	break;
	        case R.id.top_huyhieu : 
	        	final Intent top_huyhieuIntent = new Intent(this,TopPlayerActivity.class);
				top_huyhieuIntent.putExtra("top_player", "vip");
				
				startActivity(top_huyhieuIntent);
				break;
	        case R.id.game_top :
	        	// show small popup
	        	showFlyingImage(clickView, R.drawable.game_top);
	        	topPanel.show(clickView);
	        	break;
	        default:
	        	break;
	    }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the base onCreate, which is expected to have set up the screen.
		reportNetworkOperator();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		giftCountText.setVisibility(View.GONE);
	}
	
	@Override
	public void onPause() {
		// Set before the base call, so setupGameMenu on the next resume, even in a new instance,
		// opens the real game list directly.
		wasPaused = true;
		
		super.onPause();
	}
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this,"Chọn game");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("-------GamesAct|>>>>>>>onResume|> "+AppConfig.offerTopUp);
		// The flag is cleared before the prompt, so the top-up offer appears on only one resume.
		if(AppConfig.offerTopUp){
			AppConfig.offerTopUp = false;
			showConfirmPopup(696966, "Nạp", AppConfig.userName);
		}

		// convert xu.
		((TextView) (koinLayout.getChildAt(1)))
		.setText(AppUtils.formatShortValue(TableSession.instance.balance
				+ ""));
		
		
		// The avatar is reloaded and the mail badge recounted on every resume, not only on the
		// first one.
		loadAvatarAsync(TableSession.instance.accountName);
		giftCountText.setVisibility(View.GONE);
		if(AppConfig.unreadMails>0) {
			notifyLayout.setVisibility(View.VISIBLE);
			notifyCountText.setText(AppConfig.unreadMails+"");
		} else {
			notifyLayout.setVisibility(View.GONE);
		}
		
		if(TableSession.instance!=null&&TableSession.instance.accountName!=null){
			TableSession.instance.accountName.startsWith("fb");
		}
		
		
		// Runs on every resume, so the panel state follows enableG1 and wasPaused each time.
		setupGameMenu();
	}
	
	public void openMenu(View view) {
		if (sideMenuView!=null&&!sideMenuView.isShowing()) {
			sideMenuView.animateShow(true);
		}
	}

	@Override
	public void openMenuFriend(View view) {
		super.openMenuFriend(view);
	}
	
	/**
	 * Opens the store page for this app's own package through the market: URI scheme, marked as
	 * browsable.
	 */
	public void votePlay(View view){
		
		String appPackageName = this.getApplicationContext().getPackageName();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("market://details?id=" + appPackageName));
        startActivity(intent);
	}
	
}
