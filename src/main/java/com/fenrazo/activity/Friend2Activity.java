/*
 * Runs a social screen with three panels (a friend list, a mailbox and a coin-transfer form) that
 * all talk to the server through TableSession.instance.client. setupLayout binds the views, shows
 * the friend panel and requests the friend list and the first mail page. The replies arrive in
 * handleServerMessage, which fills the two adapters, updates the profile card and sets the
 * transfer limits. showFriend records selectedFriendName, currentFriendName and selectedServer,
 * and the later delete, mail, play and transfer actions read those fields. Joining a friend on
 * another server goes through a confirm popup, then a server-change request, then a reconnect.
 */
package com.fenrazo.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.PreferenceHelper;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.AvatarGridAdapter;
import com.k2.vmg.fenrazo.adapters.AvatarListAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.message.MailMessage;
import com.k2.vmg.fenrazo.message.MessagePage;
import com.k2.vmg.fenrazo.protocol.CardGroups;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Option;
import com.k2.vmg.fenrazo.protocol.ServerInfo;
import com.k2.vmg.fenrazo.protocol.Slot;

import java.util.ArrayList;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class Friend2Activity extends BaseActivity {
    EditText transferAccountInput;
    EditText transferMessageInput;
    EditText transferAmountInput;
    SeekBar transferSeekBar;

    Button clearButton;

    EditText searchInput;

    /**
     * Unfiltered friend list that filterFriends searches. The first friend-list reply becomes this
     * object, and later replies append their entries to its groupC.
     */
    CardGroups allFriends;

    private int mailId;

    RelativeLayout friendPanel;
    private ServerInfo selectedServer;
    RelativeLayout transferPanel;
    LinearLayout mailPanel;

    ListView friendList;
    ListView mailList;
    AvatarListAdapter friendAdapter;
    AvatarGridAdapter mailAdapter;

    Button friendTab;
    Button mailTab;
    Button transferTab;

    ImageView avatarView;
    ImageView genderView;
    TextView playerNameView;
    TextView playerBirthView;
    TextView playerGameView;

    /**
     * Request id passed to showConfirmPopup by play and matched in handleMsgPopup, so only the
     * server-switch confirmation triggers a server change.
     */
    int confirmRequestId = 111000;
    /**
     * Target of deleteFriend, mailTo and play. showFriend sets it, and opening a mail in
     * showMailDetail overwrites it with that mail's subtitle.
     */
    String selectedFriendName = "";
    /**
     * Lower bound from the transfer-info reply. The seek bar's progress is an offset above this
     * value.
     */
    long minTransfer = 0;
    /**
     * Upper bound taken from the session balance and capped at 100000000 in the transfer-info
     * reply.
     */
    long maxTransfer = 0;
    String transferTarget = null;
    int transferAmount = 0;
    /**
     * Set by showFriend and copied into the transfer account field when the transfer panel is
     * opened from a friend.
     */
    String currentFriendName = null;
    boolean flagged = false;

    @Override
    protected boolean handleBackKey() {
        return false;
    }

    @Override
    protected void initData() {
    }

    public void chuyen(View v) {
        // showPanel(1) also sends a transfer-info request, so the limits are refreshed each time
        // the form opens.
        showPanel(1);
        showTab(transferTab);
        transferAccountInput.setText(currentFriendName);
    }

    public void chuyenxu(View v) {
    	transferTarget = transferAccountInput.getText().toString();
    	// The seek bar starts at zero, so its progress is added to the minimum. For example, a
    	// minimum of 1000 and a progress of 500 give a transfer of 1500.
    	transferAmount = transferSeekBar.getProgress() + (int) minTransfer;
    	String content = transferMessageInput.getText().toString();
		System.out.println(">>>>>>>>>> Ten tai khoan: " + transferTarget);
		System.out.println(">>>>>>>>>> So XU: " + transferAmount);
		System.out.println(">>>>>>>>>> Noi dung chuyen: " + content);
    	
    	// The fields set above are kept, so the success reply handled in handleServerMessage can
    	// name the amount and target in its popup.
    	TableSession.instance.client.transferCoins(transferTarget, transferAmount, content);
    }

    public void resetTransferForm() {
    	transferAccountInput.setText("");
    	transferMessageInput.setText("");
    	transferSeekBar.setProgress(0);
    }
    
    /**
     * Called from the transfer-info reply only when the balance reaches the minimum. For example,
     * min 1000 and max 50000 give a seek bar range of 0..49000, with the amount field starting at
     * 1000.
     */
    private void initTransferSeekBar() {
    	System.out.println("------on init seekbar =" + transferSeekBar);

    	transferAmountInput.setText(minTransfer + "");
    	
		System.out.println("-------max =" + (maxTransfer - minTransfer));
		// maxTransfer is capped at 100000000 before this call, so the difference fits in an int.
		transferSeekBar.setMax((int) (maxTransfer - minTransfer));
		
		transferSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
		transferAmountInput.addTextChangedListener(new AmountTextWatcher(this));
    }

    /**
     * A BitmapDrawable yields its own backing bitmap. Any other drawable is rendered into a new
     * ARGB_8888 bitmap sized to its intrinsic width and height.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap;

		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
			return bitmap;
		}
		bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

    public void selectFriend(View v) {
    }

    /**
     * Opens the read-mail dialog with the mail's caption as title and its kind as body. The reply,
     * delete and close buttons each get a listener bound to this dialog.
     */
    public void showMailDetail(int position) {
    	Slot mail = getMailAt(position);
    	if (mail != null) {
    		selectedFriendName = mail.subtitle;
    		final FullscreenDialog mailDialog = new FullscreenDialog(this,
    				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    		mailDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;

    		mailDialog.setContentView(R.layout.dialog_read_mail);
    		TextView titleView = (TextView) mailDialog.findViewById(R.id.title);
    		titleView.setText(mail.caption);
    		TextView contentView = (TextView) mailDialog
    				.findViewById(R.id.dialog_nap_the_title);
    		contentView.setText(mail.kind);

    		mailDialog.findViewById(R.id.reply).setOnClickListener(new MailClickListener(this, mailDialog));
    		mailDialog.findViewById(R.id.delete).setOnClickListener(new DeleteFriendClickListener(this, mailDialog, mail));
    		mailDialog.findViewById(R.id.close).setOnClickListener(new MailDismissClickListener(this, mailDialog));
    		mailDialog.show();
    		// selectedFlag serves as the read marker. The server is told, the unread counter drops
    		// and the row is redrawn only on the first open, so reopening a mail does not
    		// decrement the count again.
    		if (!mail.selectedFlag) {
				TableSession.instance.client.markMailRead(mail.index);
				AppConfig.unreadMails--;
				mail.selectedFlag = true;
				mailAdapter.notifyDataSetChanged();
			}
    	}
    }

    @Override
    protected void setupLayout() {
        // Every view is bound before showPanel(0), because showPanel changes the visibility of the
        // panels and clearButton.
        setContentView(R.layout.activity_friend);

        container = (RelativeLayout) findViewById(R.id.table);
        transferAmountInput = (EditText) findViewById(R.id.ed_sotienchuyen);
        friendPanel = (RelativeLayout) findViewById(R.id.banbe);
        transferPanel = (RelativeLayout) findViewById(R.id.chuyenxu);
        mailPanel = (LinearLayout) findViewById(R.id.homthu);

        friendList = (ListView) findViewById(R.id.friend_scrollView);
        friendList.setOnItemClickListener(new FriendItemClickListener(this));
        
        mailList = (ListView) findViewById(R.id.mail_scrollView);
        
        clearButton = (Button) findViewById(R.id.clear);
        
        friendAdapter = new AvatarListAdapter(this);
        friendList.setAdapter(friendAdapter);

        mailAdapter = new AvatarGridAdapter(this);
        mailList.setAdapter(mailAdapter);

        mailList.setOnItemClickListener(new PositionClickListener(this));

        avatarView = (ImageView) findViewById(R.id.avatar);
        genderView = (ImageView) findViewById(R.id.gender);
        playerNameView = (TextView) findViewById(R.id.player_name);
        playerBirthView = (TextView) findViewById(R.id.player_birth);
        playerGameView = (TextView) findViewById(R.id.player_game);

        transferAccountInput = (EditText) findViewById(R.id.ed_tentaikhoan);
        transferSeekBar = (SeekBar) findViewById(R.id.sb_chuyentien);
        System.out.println("slider dat tien=" + transferSeekBar);
        transferMessageInput = (EditText) findViewById(R.id.ed_noidung);

        friendTab = (Button) findViewById(R.id.tab_friend);
        mailTab = (Button) findViewById(R.id.tab_mail);
        transferTab = (Button) findViewById(R.id.tab_chuyenxu);

        mailTab.setTextColor(Color.GRAY);
        transferTab.setTextColor(Color.GRAY);

        searchInput = (EditText) findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new NewlineStripWatcher(this));
        
        showPanel(0);
        
        // The friend-list and mail-list requests go out after startConnecting, and their replies
        // are handled in handleServerMessage.
        startConnecting();
        TableSession.instance.client.requestFriendList(TableSession.instance.accountName);
        TableSession.instance.client.requestMailList(0, 1);
        
        initChatView();
    }

    /**
     * Does nothing until the first friend list has arrived. An empty query restores the full list;
     * otherwise the adapter gets a new vector holding the friends whose lowercased login name or
     * display content contains the query as passed in.
     */
    protected void filterFriends(CharSequence text) {
    	if (allFriends == null) {
			return ;
		}
    	
    	if ((text.equals("") || text.equals(null)) && friendAdapter != null) {
    		friendAdapter.setItems(allFriends.groupC);
    		friendAdapter.notifyDataSetChanged();
    		return;
    	}
    	
    	Vector<Item> data = new Vector<Item>();
    	for(int i =0;i<allFriends.groupC.size();i++){
    		// Null fields are replaced in the shared allFriends items themselves, so toLowerCase
    		// below cannot fail on them.
    		if(allFriends.groupC.get(i).content == null){
    			allFriends.groupC.get(i).content = "";
    		}
    		if(allFriends.groupC.get(i).getText() == null){
    			allFriends.groupC.get(i).setText("");
    		}
    		if(
    			allFriends.groupC.get(i).getText().toLowerCase().contains(text)
    			||
    			allFriends.groupC.get(i).content.toLowerCase().contains(text)
    		){
    			data.add(allFriends.groupC.get(i));
    		}
    	}    	
    	
		if (friendAdapter != null) {
    		friendAdapter.setItems(data);
    		friendAdapter.notifyDataSetChanged();
		}
    }

    @Override
    public void showMessagePopup(final String content) {
    	// Null or empty text is ignored, and so is any popup while the activity is not resumed.
    	if (content == null || content.equals("") || !isResumed) {
			return;
		}
    	final FullscreenDialog dialog = new FullscreenDialog(this,
    			android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    	dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
    	dialog.setContentView(R.layout.popup_message);

    	dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new CancelClickListener(this, dialog));

    	TextView contentView = (TextView) dialog
    			.findViewById(R.id.popup_message_content);
    	contentView.setText(content);
    	dialog.show();
    }

    /**
     * The server's reply removes the matching entries from the adapter and from allFriends.
     */
    public void deleteFriend(View v) {
    	startReconnect();
    	TableSession.instance.client.deleteFriend(selectedFriendName);
    }

    public void clearAll(View v) {
    	// Delete-all is sent only when the mailbox has entries; otherwise a toast says there is no
    	// mail.
    	if (mailAdapter.items != null && mailAdapter.items.size() > 0) {
    		startConnecting();
    		TableSession.instance.client.deleteAllMails();
    	} else {
    		Toast.makeText(this, "Hiện tại bạn không có thư nào cả.", Toast.LENGTH_SHORT).show();
    	}
    }
    
    /**
     * Fills the profile card for a friend. The avatar falls back to a female or male icon by state
     * 2 versus any other value, and it is drawn rounded.
     */
    public void showFriend(Item item) {
    	// Cleared first, so only a friend found on another known server leaves a server that play
    	// can offer to switch to.
    	selectedServer = null;
    	selectedFriendName = item.getText();
    	
    	Bitmap avatar = null;
    	if (item.getIcon() != null) {
    		avatar = drawableToBitmap(item.getIcon());
    	} else {
    		if (item.getState() == 2) {
    			avatar = ((BitmapDrawable) getResources().getDrawable(R.drawable.mini_ava_female)).getBitmap();
    		} else {
    			avatar = ((BitmapDrawable) getResources().getDrawable(R.drawable.mini_ava_male)).getBitmap();
    		}
    	}

    	if (avatar != null) {
    		avatarView.setImageBitmap(AppUtils.toRoundedBitmap(avatar, true));
    	}
    	if (item.getState() == 2) {
			genderView.setImageResource(R.drawable.icon_female);
		} else {
			genderView.setImageResource(R.drawable.icon_male);
		}
    	playerNameView.setText(item.content != null && item.content != "" ? item.content : item.getText());
    	playerBirthView.setText(item.getSecond());
    	currentFriendName = item.getText();

    	// Position holds the friend's server id. On the same server a non-empty caption means a
    	// game is in progress; with no caption, the text shows "Offline" when isSelected is false
    	// and "---" when it is true.
    	if (item.getPosition() == TableSession.instance.serverId) {
    		if (item.caption == null || item.caption.equals("")) {
				if (!item.isSelected()) {
			    	playerGameView.setText("Offline");
			    	playerGameView.setTextColor(Color.GRAY);
				} else {
			    	playerGameView.setText("---");
			    	playerGameView.setTextColor(Color.GRAY);
				}
			} else {
		    	playerGameView.setText("Đang chơi: " + AppUtils.resolveGameName(item.caption));
		    	playerGameView.setTextColor(Color.GREEN);
			}
    	} else if (item.getPosition() > 0) {
			for (int i = 0; i < AppConfig.servers.size(); i++) {
				if (AppConfig.servers.get(i).id == item.getPosition()) {
					selectedServer = AppConfig.servers.get(i);
					
			    	playerGameView.setText("Máy chủ " + (AppConfig.servers.get(i)).name);
			    	playerGameView.setTextColor(Color.GREEN);
			    	
			    	return;
				}
			}
		} else {
	    	playerGameView.setText("Offline");
	    	playerGameView.setTextColor(Color.GRAY);
		}
    }

    /**
     * Searches the adapter's current items, which may be a filtered subset, by login name. A
     * missing list or any other exception yields null.
     */
    public Item findFriendByName(String name) {
    	try{
    		for (int i = 0; i < friendAdapter.items.size(); i++) {
    			if (name.equals(friendAdapter.items.get(i).getText())) {
    				return friendAdapter.items.get(i);
    			}
    		}
    		return null;
    	}catch(Exception e){
    		return null;
    	}
    }

    @Override
    public void handleServerMessage(PacketValue p) {
    	// The base class handles the packet first, then the codes below update this screen.
    	super.handleServerMessage(p);
    	
    	Slot mail = null;
    	switch (p.getCode()) {
    	// Arrives after a server switch. The friend list is emptied and requested again from the
    	// new server.
    	case 3:
    		hideWaitingDialog();
    		showMessagePopup("Bạn đã vào thành công máy chủ " + selectedServer.name);
    		System.out.println("=ME>> server ID After: " + TableSession.instance.serverId);
    		friendAdapter.items.clear();
    		friendAdapter.notifyDataSetChanged();
    		TableSession.instance.client.requestFriendList(TableSession.instance.accountName);
    		break;
    	case 31:
    		hideWaitingDialog();
    		
    		// The first reply is adopted as both allFriends and the adapter list. Later replies
    		// append each entry to both.
    		CardGroups friends = (CardGroups) p.getValues()[0];
    		if (allFriends == null) {
				allFriends = friends;
			}
    		if(friendAdapter.items == null){
    			friendAdapter.items = friends.groupC;
    			if (friends.groupC.size() > 0) {
    				showFriend(friends.groupC.get(0));
    			}
    		}else{
    			for(int i =0;i<friends.groupC.size();i++){
    				friendAdapter.items.add(friends.groupC.get(i));
    				allFriends.groupC.add(friends.groupC.get(i));
    			}
    		}
    		Button btnxoab = (Button) findViewById(R.id.deleteFriend);
    		// The delete-friend button is hidden when no friends are listed. The first friend, if
    		// any, is shown on the card.
    		if(friendAdapter.items == null || friendAdapter.items.size() == 0){
	    		btnxoab.setVisibility(View.GONE);
	    	}
    		friendAdapter.notifyDataSetChanged();
    		if (friendAdapter.items != null && friendAdapter.items.size() > 0) {
    			showFriend(friendAdapter.items.get(0));
    		}
    		break;
    	case 32:{
    		hideWaitingDialog();
    		Option result = (Option)p.getValues()[0];
    		int selectedPosition2 = 0;
			// Checks every row for the deleted name, so duplicate entries are all removed.
			for(int i=0;i<friendAdapter.items.size();i++){
    			if(friendAdapter.items.get(i).content == null){
    				friendAdapter.items.get(i).content = "";
    			}
    			// A friend matches on either the login name or the display content. The matched
    			// item is removed from the adapter and the same item is removed from allFriends.
    			if(friendAdapter.items.get(i).getText().equals(selectedFriendName) || friendAdapter.items.get(i).content.equals(selectedFriendName)){
    				Toast.makeText(getBaseContext(), "Xóa bạn thành công", Toast.LENGTH_LONG).show();
    				selectedPosition2 = i;
	    				Object removed = friendAdapter.items.remove(selectedPosition2);
	    				allFriends.groupC.remove(removed);
	    				friendAdapter.notifyDataSetChanged();
	    				// Stepping back re-checks the element that shifted into index i after the
	    				// removal.
	    				i--;
    			}
    		}
			if(friendAdapter.items.size() > 0){
    			showFriend(friendAdapter.items.get(0));
    		}else{
    			// With no friends left, a placeholder item resets the card to "---".
    			Item item2 = new Item();
    			item2.content = "---";
    			showFriend(item2);
    		}
			
    	}
    		break;

    	case 19:
    		
    		hideWaitingDialog();
    		MessagePage mp = (MessagePage) p.getValue();
    		
    		Vector<MailMessage> messages = mp.getMessages();
    		// An empty page only shows a toast and returns, leaving the current mail list in
    		// place.
    		if (messages.size() == 0) {
    			//Khong co mail no
    			Toast.makeText(this, "Hiện tại không có thư nào.", 200).show();
    			return ;
    		}
    		
    		// The mail list is rebuilt from scratch for each page, with one Slot per message in
    		// server order.
    		mailAdapter.items = new ArrayList<Slot>();
    		for (int i = 0; i < messages.size(); i++) {
    			MailMessage value = messages.elementAt(i);
    			mail = new Slot(value.getId(), value.getAvatar(),
    					value.getSender(), value.getTitle(),
    					value.getMessage(), value.getDate(),
    					value.getStatus());
    			System.out.println(mail.index);
    			mailAdapter.items.add(mail);
    		}
    		mailAdapter.notifyDataSetChanged();
    		break;
    	case 47:
    		hideWaitingDialog();
    		// Confirms delete-all: the list and the global unread count are both reset to empty.
    		mailAdapter.items.clear();
    		mailAdapter.notifyDataSetChanged();
    		AppConfig.unreadMails = 0;
    		Toast.makeText(this, "Xóa thành công", 200).show();
    		break;

    	case 34:{
    		hideWaitingDialog();
    		String message = (String) p.getValues()[0];
    		showMessagePopup(message);
    	}
    	break;
    	
		// The second int value is the minimum transfer. The maximum is the session balance, capped
		// at 100000000. For example, a balance of 500 with a minimum of 1000 leaves the seek bar
		// uninitialised.
		case 3008:
			ListValues transferInfo = (ListValues) p.getValue();
			minTransfer = (Long) transferInfo.getIntValues().get(1);
			maxTransfer = TableSession.instance.balance;
			System.out.println("Max" + maxTransfer);
			if (maxTransfer >= minTransfer) {
				if (maxTransfer >= 100000000) {
					maxTransfer = 100000000;
				}
				
				initTransferSeekBar();
			}
			break;
		// Transfer succeeded. The popup uses the target and amount stored by chuyenxu, and the
		// first int value becomes the new session balance.
		case 3007:
			
			showMessagePopup("Bạn đã chuyển " + transferAmount + " XU tới tài khoản " + transferTarget);
			resetTransferForm();
			ListValues transferledger = (ListValues) p.getValue();
			long transfers = (Long) transferledger.getIntValues().get(0);
			TableSession.instance.balance = transfers;
			break;
    	case 3502:
    		hideWaitingDialog();
    		long login2ServerResult = ((LongValue) p.getValue()).getValue();
    		// A result of 1 means the move is allowed. The client disconnects, retargets the host
    		// and port to selectedServer, stops the network thread and reconnects. Any other
    		// result reports the server as overloaded.
    		if (login2ServerResult == 1) {
    			TableSession.instance.client.disconnect();
    			AppConfig.serverHost = selectedServer.host;
    			AppConfig.serverPort = selectedServer.port;
    			
    			networkThread.running = false;
    			dismissConnectingDialog();
    			startConnecting();
    			System.out.println("=ME>> Chay vao check server");
    			// Updating serverId makes showFriend treat friends on the new server as local.
    			TableSession.instance.serverId = selectedServer.id;
    		} else {
    			showMessagePopup("Máy chủ " + selectedServer.name + " đang quá tải. Bạn hãy thử lại sau.");
			}
    		break;

    	case 5:
    		hideWaitingDialog();
    		// gameType was set from the friend's caption in play and picks which game screen opens
    		// the table.
    		if (TableSession.instance.gameType.equals("poker")) {
    			TablesPokerActivity.openGameActivity(this, p);
    		} else if(TableSession.instance.gameType.equals("xocdia")){
    			TablesXocdiaActivity.joinTable(this, p);
    		} else {
    			startGameActivity(this, p, false);
    		}
    		break;

    	}
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	Logger.trackScreen(this, "Bạn bè");
    };

    /**
     * Index 0 shows friends, 1 shows the transfer form and 2 shows mail. Only the mail panel shows
     * the clear-all button, and any other index changes nothing.
     */
    public void showPanel(int index) {
    	switch (index) {
    	case 0:
    		friendPanel.setVisibility(View.VISIBLE);
    		mailPanel.setVisibility(View.GONE);
    		transferPanel.setVisibility(View.GONE);
    		clearButton.setVisibility(View.GONE);
    		break;
    	case 1:
    		TableSession.instance.client.requestTransferInfo();
    		mailPanel.setVisibility(View.GONE);
    		friendPanel.setVisibility(View.GONE);
    		transferPanel.setVisibility(View.VISIBLE);
    		clearButton.setVisibility(View.GONE);
    		break;
    	case 2:
    		mailPanel.setVisibility(View.VISIBLE);
    		friendPanel.setVisibility(View.GONE);
    		transferPanel.setVisibility(View.GONE);
    		clearButton.setVisibility(View.VISIBLE);
    		break;
    	default:
    		break;
    	}
    }

    public Slot getMailAt(int index) {
    	// Reads straight from the adapter list, with no range check on the index.
    	return mailAdapter.items.get(index);
    }

    public void mailTo(View v) {
    	// These two account names open the feedback dialog instead of a mail form.
    	if(selectedFriendName.equals("admin") || selectedFriendName.equals("gamesupport")){
    		showFeedbackDialog();
    		return;
    	}
    	
    	final FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    	dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
    	dialog.setContentView(R.layout.dialog_send_mail);

    	final EditText mailInput = (EditText) dialog.findViewById(R.id.edt_mail);
    	final EditText mailTitle = (EditText) dialog.findViewById(R.id.edt_mail_title);
    	
    	dialog.findViewById(R.id.set).setOnClickListener(new SendMessageClickListener(this, mailTitle, mailInput, dialog));
    	dialog.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this, dialog));
    	dialog.show();
    }

    /**
     * A friend with a non-empty caption is in a game and is joined directly. Otherwise, if the
     * last shown friend was on another server, a confirm popup offers to switch; if not, a toast
     * says joining is not possible.
     */
    public void play(View v) {
    	Item friend = findFriendByName(selectedFriendName);
    	if (friend != null) {
    		if (friend.caption != null && !friend.caption.equals("")) {
    			startConnecting();
    			TableSession.instance.gameType = friend.caption;
    			TableSession.instance.client.playWith(friend.index2, friend.weight);
    		} else {
    			if (selectedServer != null) {
    				// name of the server the player is currently on
    				String currentServerName = "";
    				// Looks up the name of the current server for the popup text. It stays empty
    				// if the id is not in AppConfig.servers.
    				for (int i = 0; i < AppConfig.servers.size(); i++) {
    					if (AppConfig.servers.get(i).id == TableSession.instance.serverId) {
    						currentServerName = AppConfig.servers.get(i).name;
    						System.out.println("=ME>> server ID Before: " + TableSession.instance.serverId);
    						break;
    					}
    				}
    				showConfirmPopup(confirmRequestId, "Đồng ý",
    						"Bạn đang ở máy chủ " + currentServerName
    						+ " bạn có muốn chuyển sang máy chủ " + selectedServer.name);
    				return;
    			}
    			Toast.makeText(this, "Không thể tham gia chơi cùng", 200).show();
    		}
    	}
    }

	@Override
	protected void returnToLogin() {
		dismissConnectingDialog();
        
		// Logs in again with the credentials stored for the saved login type: 1 normal, 2 guest, 3
		// Facebook. Any other type sends nothing.
		int typeLogin = PreferenceHelper.getInt("type_login", getBaseContext(), 0);

        switch(typeLogin){
        case 1:
        	String account = PreferenceHelper.getString("account_normal", getBaseContext(), "");
            String password = PreferenceHelper.getString("pass_normal", getBaseContext(), "");
            
			TableSession.instance.client.login(account, password);
        	break;
        case 2:
        	String username = PreferenceHelper.getString("account_guest", getBaseContext(), "");
            String pass = PreferenceHelper.getString("pass_guest", getBaseContext(), "");
            
            TableSession.instance.client.login(username, pass);
        	break;
        case 3:
        	String accountFb = PreferenceHelper.getString("account_fb", getBaseContext(), "");
            
            // The stored Facebook account has "fb" removed before being sent, together with the
            // cached access token and gender.
            TableSession.instance.client.loginFacebook(accountFb.replace("fb", ""), AppConfig.fbAccessToken, AppConfig.fbGender + "", "Android", "ANDROID");
            System.out.println("---------------username = " + accountFb + "|***|" + TableSession.instance.accountName);
        	break;
        }
	
	}

	@Override
	public void onClick(View view) {
	}
	
	/**
	 * Picks the panel by the clicked view's tag, "friend" or "mail". Any other tag means transfer,
	 * which is how chuyen opens it. The chosen tab is highlighted in white and the others are
	 * greyed.
	 */
	public void showTab(View v) {
		if (v.getTag().equals("friend")) { // Friend tab
			showPanel(0);
			friendTab.setBackgroundResource(R.drawable.btn_profile_hover);
			mailTab.setBackgroundResource(R.drawable.btn_profile);
			transferTab.setBackgroundResource(R.drawable.btn_profile);
			
			friendTab.setTextColor(Color.WHITE);
			mailTab.setTextColor(Color.GRAY);
			transferTab.setTextColor(Color.GRAY);
		} else if (v.getTag().equals("mail")) { // Mail tab
			mailTab.setBackgroundResource(R.drawable.btn_profile_hover);
			friendTab.setBackgroundResource(R.drawable.btn_profile);
			transferTab.setBackgroundResource(R.drawable.btn_profile);
			
			friendTab.setTextColor(Color.GRAY);
			mailTab.setTextColor(Color.WHITE);
			transferTab.setTextColor(Color.GRAY);
			showPanel(2);
		} else {
			mailTab.setBackgroundResource(R.drawable.btn_profile);
			friendTab.setBackgroundResource(R.drawable.btn_profile);
			transferTab.setBackgroundResource(R.drawable.btn_profile_hover);
			
			friendTab.setTextColor(Color.GRAY);
			mailTab.setTextColor(Color.GRAY);
			transferTab.setTextColor(Color.WHITE);
			showPanel(1);
		}
	}
	
	@Override
	public void handleMsgPopup(String tag, Object[] values) {
		super.handleMsgPopup(tag, values);

		// Only a "msg_popup" whose first value parses to confirmRequestId starts the server
		// change. Parse failures and any other exception are ignored.
		if (tag.equals("msg_popup")) {
			try {
				int requestId = Integer.parseInt(values[0].toString());
				
				if (requestId == confirmRequestId) {
					startConnecting();
					
					TableSession.instance.client.requestServerChange(selectedServer.host, selectedServer.port + "");
				}
			} catch (Exception e) {
			}
		}

	}
}
