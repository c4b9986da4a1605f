package com.k2.vmg.fenrazo;

import com.k2.vmg.fenrazo.billing.SkuDetails;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The app's settings and the state that screens, the connection and the config loader share.
 * The settings come first; the rest is filled in at run time (from the "properties" asset, the
 * config service and the game server).
 */
public class AppConfig {
	// ---- settings ----
	public static String appVersion = "1.0";
	/** Host of the config and notification service: this machine. */
	public static String configHost = "127.0.0.1";
	/** Port of the config and notification service; the stand-in config service listens on it. */
	public static int configPort = 8089;
	/** Server list (JSON); ServerConfigLoader appends the platform, "&vs=" version and "&cp=" cp. */
	public static String configUrl = "http://" + configHost + ":" + configPort + "/config?os=";
	/** Push registration; format arguments: package name, then GCM registration id. */
	public static String registerNotifyUrl = "http://" + configHost + ":" + configPort + "/notify?pkg=%s&regid=%s";
	public static String facebookUrl = "http://" + configHost + ":" + configPort + "/forum";
	public static String fbPageUrl = "http://" + configHost + ":" + configPort + "/page";
	/** File name the own avatar is cached under (ImageCache). */
	public static String avatarKey = "avatar";
	/** Partner codes (cp) whose build shows the Facebook login. */
	public static String partnerCodes = "1";
	/** In-app products, cheapest first. */
	public static String iapId1 = "xu_1";
	public static String iapId2 = "xu_2";
	public static String iapId3 = "xu_3";
	public static String iapId4 = "xu_4";
	public static String iapId5 = "xu_5";
	public static ServerRegion serverRegion = ServerRegion.GDG;
	/** Replaces the server list with the fixed test servers. */
	public static boolean isTableReady = false;
	/** Reads the ad flags (ad1, ad2) from the server config. */
	public static boolean isRegistered = false;
	public static boolean isNetworkAvailable = true;
	public static boolean showResultHint = false;
	public static boolean cardBonus = false;

	// ---- from the "properties" asset ----
	/** cp (partner code). */
	public static String sessionId = "";
	/** hasSubCp: the "cp" asset may give the auth token. */
	public static boolean isOffline;
	/** hasForum, hasCardViettel, hasCardVina, hasCardMobi, hasCardFpt, hasCardVtc, hasCardMega. */
	public static boolean isMusicEnabled;
	public static boolean isVibrateEnabled;
	public static boolean isChatEnabled;
	public static boolean isShowAds;
	public static boolean isPaymentEnabled;
	public static boolean isRankingEnabled;
	public static boolean isNotifyEnabled;
	/** Sub cp sent with logins. */
	public static String authToken = "";
	/** Package name. */
	public static String pendingMessage = "";
	/** Install referrer. */
	public static String pendingConfig;

	// ---- from the config service ----
	public static Vector<ServerInfo> friendList = new Vector<ServerInfo>();
	/** Host and port of the chosen game server. */
	public static String lastUserAction;
	public static int roomId;
	/** Hotline phone number. */
	public static String pendingRequest = "";
	public static boolean isLocked;
	/** SMS and card top-up enabled. */
	public static boolean isConfigLoaded;
	public static boolean isServerReady;
	public static boolean isDebugMode;
	public static boolean isReconnecting;
	public static boolean isBanned;
	/** Shows the server chooser. */
	public static boolean isDebug;

	// ---- device and sign-in ----
	/** Device id (IMEI) sent with logins. */
	public static String serverHost = "";
	/** A server was picked by hand (server chooser). */
	public static boolean isLoggedIn;
	/** Facebook access token, user id and gender. */
	public static String chatText = "";
	public static String lastErrorText = "";
	public static int playerCount;
	/** Default avatar drawable id. */
	public static int connectionState;

	// ---- from the game server ----
	/** Unread mails. */
	public static int loginAttempts;
	/** Promotion running. */
	public static boolean km;
	/** Own seat position in the last Chan table. */
	public static int retryCount;
	/** Caothu score, grouped. */
	public static String balanceText = "";
	/** VIP benefits text. */
	public static String statusMessage;
	/** Top-up suggestion (63999). */
	public static String deviceId;
	public static String accountName;
	public static String userName;
	/** SMS top-up commands (SmsCommand). */
	public static Vector messageQueue = new Vector();
	/** SMS register and recover commands. */
	public static SmsCommand localUser;
	public static SmsCommand remoteUser;
	/** SMS top-up list and its header. */
	public static ArrayList<SmsCommand> historyList;
	public static String currentRoomName;
	public static long lastPingTime;
	public static long lastSyncTime;
	public static long startTimeMillis;
	/** In-app products as the store lists them, and the xu each gives. */
	public static ArrayList<SkuDetails> tableList;
	public static ArrayList<Long> playerList;
	/** A game ended for lack of money: the lobby offers a top-up. */
	public static boolean isWaitingResponse;
}
