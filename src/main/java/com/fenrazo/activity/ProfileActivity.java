/*
 * Shows the signed-in player's profile and achievements, and lets the player replace the avatar.
 * onCreate binds the views and opens the profile tab through switchTab(0), which requests user
 * info and starts loading the avatar. The code-20 reply fills in the name, ID, balance, rank, VIP
 * progress and achievement list. A new camera or gallery image is scaled, JPEG-encoded and
 * uploaded in onActivityResult. Code 3003 keeps the returned URL in avatarUrl, and code 251 either
 * commits that URL to TableSession or restores the previous avatar. Code 301 clears the login
 * state and restarts at LoginActivity.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Stats;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.views.AvatarOptionsView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class ProfileActivity extends BaseActivity {

	TextView usernameText;
	TextView balanceText, rankText;
	TextView userIdText;
	ListView achievementList;
	/**
	 * Its items list is replaced with the filtered children of each code-20 reply.
	 */
	GameListAdapter achievementAdapter;

	public Button cameraButton;
	public Button galleryButton;

	// vip
	RelativeLayout vipExpView;
	ProgressBar progressExp;
	ImageView currentVipIcon;
	ImageView nextVipIcon;
	TextView textExp;
	TextView currentLevelText;
	TextView nextLevelText;
	TextView userBenefit;

	ImageView avatarView;
	/**
	 * Holds the last image picked or captured in onActivityResult; case 251 wraps it into the
	 * session's avatar drawable when the server accepts the update.
	 */
	Bitmap avatarBitmap;
	LinearLayout profileTab;
	LinearLayout achievementTab;
	LinearLayout achievementPanel;
	RelativeLayout profilePanel;
	TextView profileTabText;
	TextView achievementTabText;

	/**
	 * setupAvatarOptions gives the camera and gallery buttons these IDs so onClick can route by
	 * getId().
	 */
	public final int cameraButtonId = 1100;
	public final int galleryButtonId = 1101;
	public final int fallbackButtonId = 1102;
	/**
	 * Passed to startActivityForResult and matched again in onActivityResult to tell a gallery
	 * pick from a camera capture.
	 */
	private static int pickImageRequest = 1333;
	private static int captureImageRequest = 1337;

	AvatarOptionsView avatarOptions;
	/**
	 * URL from the latest 3003 packet; it is copied to TableSession only after a 251 packet
	 * reports success.
	 */
	String avatarUrl;

	@Override
	protected void setupLayout() {
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting);

		startConnecting();

		profileTabText = (TextView) findViewById(R.id.tv_canhan);
		achievementTabText = (TextView) findViewById(R.id.tv_thanhtich);

		container = (RelativeLayout) findViewById(R.id.table);

		initChatView();

		profileTab = (LinearLayout) findViewById(R.id.tab_profile);
		achievementTab = (LinearLayout) findViewById(R.id.tab_achievement);

		profilePanel = (RelativeLayout) findViewById(R.id.profile);
		achievementPanel = (LinearLayout) findViewById(R.id.achivement);

		vipExpView = (RelativeLayout) findViewById(R.id.view_exp);
		progressExp = (ProgressBar) findViewById(R.id.progress_exp);
		nextVipIcon = (ImageView) findViewById(R.id.profile_vips);
		currentVipIcon = (ImageView) findViewById(R.id.profile_vips_cur);
		avatarView = (ImageView) findViewById(R.id.profile_avatar);
		textExp = (TextView) findViewById(R.id.text_exp);

		nextLevelText = (TextView) findViewById(R.id.next_lv);
		currentLevelText = (TextView) findViewById(R.id.current_lv);
		userBenefit = (TextView) findViewById(R.id.user_benefit);

		usernameText = (TextView) findViewById(R.id.profile_username);
		userIdText = (TextView) findViewById(R.id.profile_user_id);
		balanceText = (TextView) findViewById(R.id.profile_balance);
		rankText = (TextView) findViewById(R.id.profile_rank);
		achievementList = (ListView) findViewById(R.id.profile_achievement);
		achievementAdapter = new GameListAdapter(getApplicationContext());
		Button benefitButton =(Button)findViewById(R.id.btn_quyenloi);
		ImageView currentVipIcon = (ImageView) findViewById(R.id.profile_vips_cur);
		currentVipIcon.setOnClickListener(new ShowRightsClickListener(this));
		benefitButton.setOnClickListener(new ShowRightsAltClickListener(this));
		// Opening tab 0 also sends the user-info request and attaches the avatar options view that
		// changeAvatar and fixImage rely on.
		switchTab(0);
	}

	@Override
	public void handleServerMessage(PacketValue packet) {
		super.handleServerMessage(packet);
		System.out.println("dispath Profile");

		switch (packet.getCode()) {
		case 20: {
			System.out.println("dispath Profile User info");
			hideWaitingDialog();
			// The reply reuses Item fields: index is the VIP level, footer the benefits text,
			// price the XP percentage, url the rank, content the username, text the ID and
			// timeMillis the balance.
			final Item item = (Item) packet.getValues()[0];
			int vipLevel = item.getIndex();
			AppConfig.vipBenefits = item.getFooter();
			String vipXp = item.getPrice();
			String rank = item.getUrl();

			// showVipLevel parses vipXp with Integer.parseInt, so a non-numeric value throws here,
			// before the name, ID, balance and rank are set.
			showVipLevel(vipLevel, vipXp, AppConfig.vipBenefits);

			usernameText.setText(item.content);
			userIdText.setText("ID : " + item.getText());
			// The grouped balance gets "Xu" appended with no space in between.
			balanceText.setText(AppUtils.formatGrouped(item.getTimeMillis())
					+ "Xu");
			rankText.setText("Xếp hạng : " + rank);

			// these games are not shown in the achievement list
			for (int i = 0; i < item.children.size(); i++) {

				// Entries named "Olympia", "Caro" or "TLMB" are removed in place. The index steps
				// back after each removal so the next entry, which shifts into slot i, is still
				// checked. A cast fails if a child is not a Stats.
				if (((Stats) item.children.get(i)).getText().equals("Olympia")
						|| ((Stats) item.children.get(i)).getText().equals("Caro")
						|| ((Stats) item.children.get(i)).getText().equals("TLMB")) {
					item.children.remove(i);
					// With children [Caro, TLMB, X]: at i=0 Caro is removed and i drops to -1,
					// then returns to 0. TLMB, now at slot 0, is removed the same way, which
					// leaves [X].
					i--;
				}

			}

			// The adapter gets the filtered list object itself, and setAdapter runs again on every
			// reply.
			achievementAdapter.items = item.children;
			achievementList.setAdapter(achievementAdapter);

			break;
		}
		case 3003: {

			final StringValue sval = (StringValue) packet.getValue();
			// The URL goes to the client right away but is held in avatarUrl until case 251
			// decides whether it becomes the session's avatar.
			TableSession.instance.client.updateAvatar(0,
					sval.getValue());
			avatarUrl = sval.getValue(); 

			break;

		}
		case 251: {
			hideWaitingDialog();
			ListValues values = (ListValues) packet.getValue();
			Vector<String> sValues = values.getStringValues();
			Vector<Long> lValues = values.getIntValues();
			// The first string is always shown to the player; the first long is the result flag,
			// and only 1 counts as accepted.
			showMessagePopup(sValues.elementAt(0));
			int isUpdated = lValues.elementAt(0).intValue();
			if (isUpdated == 1) {
				// On success the pending URL becomes the session URL, loadAvatar fetches it, and
				// the locally chosen bitmap becomes the session drawable.
				TableSession.instance.avatarUrl = avatarUrl;
				loadAvatar();

				TableSession.instance.avatarDrawable = new BitmapDrawable(
						getResources(), avatarBitmap);

			} else {
				// On rejection the preview set in onActivityResult is replaced by the previous
				// session drawable, rounded again; this cast requires that drawable to be a
				// BitmapDrawable.
				Bitmap bitmap = ((BitmapDrawable) TableSession.instance.avatarDrawable)
						.getBitmap();
				Bitmap bit = AppUtils.toRoundedBitmap(bitmap, true);
				avatarView.setImageBitmap(bit);
			}
			break;
		}
		case 301:
			Logger.log("dang xuat");
			hideWaitingDialog();
			// Logout clears the Facebook user ID and the logged-in flag before sending the player
			// back to LoginActivity.
			Intent intent = new Intent(this, LoginActivity.class);
			AppConfig.fbUserId = "";
			TableSession.instance.isLoggedIn = false;
			finish();
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// FLAG_ACTIVITY_CLEAR_TASK exists from API 11, so only there is the whole task cleared
			// in addition to CLEAR_TOP and NEW_TASK.
			if (Build.VERSION.SDK_INT >= 11) {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Creates a handler and loader thread bound to this activity, but starts the thread only when
	 * the session has an avatar URL; otherwise avatarView keeps whatever image it already shows.
	 */
	private void loadAvatar() {

		AvatarHandler avatarHandler = new AvatarHandler(this);
		Thread loaderThread = new ProfileAvatarLoaderThread(this, avatarHandler);
		if (TableSession.instance.avatarUrl != null) {
			loaderThread.start();
		}
	}

	/**
	 * Tab 0 is the profile and 1 the achievements; other values change nothing. Each call with 0
	 * re-sends the user-info request and creates and adds a fresh AvatarOptionsView to
	 * profilePanel.
	 */
	public void switchTab(int current) {
		switch (current) {
		case 0:
			profileTabText.setTextColor(Color.WHITE);
			achievementTabText.setTextColor(Color.GRAY);
			profilePanel.setVisibility(View.VISIBLE);
			achievementPanel.setVisibility(View.GONE);
			profileTab.setBackgroundResource(R.drawable.btn_profile_hover);
			achievementTab.setBackgroundResource(R.drawable.btn_profile);
			
			TableSession.instance.client.requestUserInfo(
					TableSession.instance.accountName);
			startConnecting();

			// Without a session avatar URL, a rounded default image is drawn for any gender other
			// than 1; for gender 1 the layout's own image stays.
			if (TableSession.instance.avatarUrl == null) {
				if (TableSession.instance.gender != 1) {
					Bitmap bitmapImage = BitmapFactory.decodeResource(
							getResources(), R.drawable.mini_ava_female);
					avatarView.setImageBitmap(AppUtils.toRoundedBitmap(
							bitmapImage, true));
				}
			}
			loadAvatar();
			setupAvatarOptions();
			profilePanel.addView(avatarOptions);
			
			profilePanel.setOnTouchListener(new ProfileTouchListener(this));
			break;
		case 1:
			profileTabText.setTextColor(Color.GRAY);
			achievementTabText.setTextColor(Color.WHITE);
			achievementPanel.setVisibility(View.VISIBLE);
			profilePanel.setVisibility(View.GONE);
			achievementTab.setBackgroundResource(R.drawable.btn_profile_hover);
			profileTab.setBackgroundResource(R.drawable.btn_profile);
			break;

		default:
			break;
		}
	}
    

	/**
	 * Levels 0 to 4 show xp as both progress and an "xp%" label with current and next icons. Level
	 * 5 hides the next icon and pins 100%. Other levels update only the benefit text. Example:
	 * level 3 with "40" gives progress 40, label "40%", icons vip1 then vip2.
	 */
	public void showVipLevel(int vipLevel, String vipXp, String benefit) {
		userBenefit.setText("Quyền lợi: " + benefit);
		int xp = Integer.parseInt(vipXp);
		switch (vipLevel) {
		case 0:
			currentVipIcon.setImageResource(R.drawable.vip_normal);
			vipExpView.setVisibility(View.VISIBLE);
			nextVipIcon.setVisibility(View.VISIBLE);
			nextVipIcon.setImageResource(R.drawable.vip1);
			progressExp.setProgress(xp);
			textExp.setText(xp + "%");
			currentLevelText.setText("Nông Dân");
			nextLevelText.setText("Hạng tiếp theo: Địa Chủ");
			break;
		case 1:
			currentVipIcon.setVisibility(View.VISIBLE);
			vipExpView.setVisibility(View.VISIBLE);
			nextVipIcon.setVisibility(View.VISIBLE);
			currentVipIcon.setImageResource(R.drawable.vip3);
			nextVipIcon.setImageResource(R.drawable.vip4);
			progressExp.setProgress(xp);
			textExp.setText(xp + "%");
			currentLevelText.setText("Đô Đốc");
			nextLevelText.setText("Hạng tiếp theo: Tể tướng");
			break;
		case 2:
			currentVipIcon.setVisibility(View.VISIBLE);
			vipExpView.setVisibility(View.VISIBLE);
			nextVipIcon.setVisibility(View.VISIBLE);
			currentVipIcon.setImageResource(R.drawable.vip2);
			nextVipIcon.setImageResource(R.drawable.vip3);
			progressExp.setProgress(xp);
			textExp.setText(xp + "%");
			currentLevelText.setText("Quan Huyện");
			nextLevelText.setText("Hạng tiếp theo: Đô Đốc");
			break;
		case 3:
			currentVipIcon.setVisibility(View.VISIBLE);
			vipExpView.setVisibility(View.VISIBLE);
			nextVipIcon.setVisibility(View.VISIBLE);
			currentVipIcon.setImageResource(R.drawable.vip1);
			nextVipIcon.setImageResource(R.drawable.vip2);
			progressExp.setProgress(xp);
			textExp.setText(xp + "%");
			currentLevelText.setText("Địa Chủ");
			nextLevelText.setText("Hạng tiếp theo: Quan Huyện");
			break;
		case 4:
			currentVipIcon.setVisibility(View.VISIBLE);
			vipExpView.setVisibility(View.VISIBLE);
			nextVipIcon.setVisibility(View.VISIBLE);
			currentVipIcon.setImageResource(R.drawable.vip4);
			nextVipIcon.setImageResource(R.drawable.vip5);
			progressExp.setProgress(xp);
			textExp.setText(xp + "%");
			currentLevelText.setText("Tể tướng");
			nextLevelText.setText("Hạng tiếp theo: Vương gia");
			break;
		case 5:
			currentVipIcon.setVisibility(View.VISIBLE);
			nextVipIcon.setVisibility(View.GONE);
			progressExp.setProgress(100);
			textExp.setText("100%");
			currentLevelText.setText("Hạng Kim cương (Hạng cao nhất)");
			nextLevelText.setText("________");
			currentVipIcon.setImageResource(R.drawable.vip5);
			break;
		}

	}

	// button event

	public void showTab(View v) {
		LinearLayout view = (LinearLayout) v;
		// The tag comes from the clicked view and must be non-null; tags other than "profile" and
		// "achievement" are ignored.
		if (v.getTag().equals("profile")) {
			switchTab(0);
		} else if (v.getTag().equals("achievement")) {
			switchTab(1);
		}

	}

	public void changeAvatar(View v) {
		// Account names starting with "fb" only get a toast. Any other name opens the options view
		// created in switchTab(0), which must already exist.
		if (TableSession.instance.accountName.startsWith("fb")) {
			Toast.makeText(this,
					"Tài khoản Facebook không thể đổi được ảnh hiển thị.",
					Toast.LENGTH_SHORT).show();
		} else {
			avatarOptions.showOptions(true);
		}
	}

	public void fixImage(View v) {
		if (TableSession.instance.accountName.startsWith("fb")) {
			Toast.makeText(this,
					"Tài khoản Facebook không thể đổi được ảnh hiển thị.",
					Toast.LENGTH_SHORT).show();
		} else {
			avatarOptions.showOptions(true);
		}
	}

	/**
	 * Facebook and guest names are rejected with a toast. Otherwise this screen finishes and
	 * ChangePassActivity starts. Any exception is swallowed, so a failure shows nothing.
	 */
	public void changePass(View v) {
		try {
			if (AppUtils.isFacebookId(TableSession.instance.accountName)) {
				Toast.makeText(this,
						"Tài khoản Facebook không thể đổi được mật khẩu.", 3000)
						.show();
			} else if (AppUtils.isGuestName(TableSession.instance.accountName)) {
				Toast.makeText(this,
						"Tài khoản khách không thể đổi được mật khẩu.", 3000)
						.show();
			} else {
				finish();
				Intent i = new Intent(this, ChangePassActivity.class);
				startActivity(i);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case cameraButtonId:
			avatarOptions.showOptions(false);
			Intent imageCaptureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(imageCaptureIntent, captureImageRequest);
			break;
		case galleryButtonId:
			avatarOptions.showOptions(false);
			if (Build.VERSION.SDK_INT < 19) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, pickImageRequest);
			} else {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(intent, pickImageRequest);
			}
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results that carry data are handled here; every other result goes to the
		// superclass.
		if (resultCode == RESULT_OK && data != null) {
			startConnecting();
			if (requestCode == pickImageRequest) {
				try {
					InputStream inputStream = getContentResolver()
							.openInputStream(data.getData());
					avatarBitmap = BitmapFactory.decodeStream(inputStream);
					// The gallery image is forced to exactly 500x500, so a 1000x500 picture is
					// squashed to half its width. It is then JPEG-encoded at quality 100, uploaded
					// and previewed rounded; any failure is only logged.
					avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, 500,
							500, true);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							stream);
					byte[] compressedImageData = stream.toByteArray();
					TableSession.instance.client
							.uploadAvatar(compressedImageData);
					avatarView.setImageBitmap(AppUtils.toRoundedBitmap(
							avatarBitmap, true));
				} catch (Exception ex) {
					Log.e("eror", ex.getMessage());
				}
			} else if (requestCode == captureImageRequest) {
				// Without an output URI, the camera app returns its picture as a Bitmap in the
				// "data" extra.
				Bitmap capturedBitmap = (Bitmap) data.getExtras().get("data");

				if (capturedBitmap != null) {
					int originalWidth = capturedBitmap.getWidth();
					int originalHeight = capturedBitmap.getHeight();
					int desiredWidth = 500;
					int desiredHeight = 500;

					// keep the aspect ratio within 500x500
					if (originalWidth > desiredWidth) {
						int newHeight = originalHeight * desiredWidth
								/ originalWidth;
						originalWidth = desiredWidth;
						originalHeight = newHeight;
					}
					if (originalHeight > desiredHeight) {
						int newWidth = originalWidth * desiredHeight
								/ originalHeight;
						originalHeight = desiredHeight;
						originalWidth = newWidth;
					}
					avatarBitmap = Bitmap.createScaledBitmap(capturedBitmap,
							originalWidth, originalHeight, true);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							stream);
					byte[] compressedImageData = stream.toByteArray();
					TableSession.instance.client
							.uploadAvatar(compressedImageData);
					// The camera preview is set without the rounding used for gallery picks.
					avatarView.setImageBitmap(avatarBitmap);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Builds the options view from the base context and takes its two buttons. It gives them the
	 * fixed IDs above and makes this activity their click listener.
	 */
	public void setupAvatarOptions() {
		avatarOptions = new AvatarOptionsView(this.getBaseContext());
		cameraButton = avatarOptions.cameraButton;
		cameraButton.setId(cameraButtonId);
		cameraButton.setOnClickListener(this);
		galleryButton = avatarOptions.galleryButton;
		galleryButton.setId(galleryButtonId);
		galleryButton.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports this screen to Logger under the label "Thông tin".
		Logger.trackScreen(this, "Thông tin");
	}

	
}
