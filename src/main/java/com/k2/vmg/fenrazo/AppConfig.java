/*
 * Holds the app's global settings and run-time values as public static fields with no accessors or
 * locking, so every screen, worker thread and loader reads and writes one shared copy for the life
 * of the process. The URL fields are built once, when the class loads, from configHost and
 * configPort; changing those two later leaves the URLs as they were. Text meant for display starts
 * empty, while several other references start null until something fills them in.
 */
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
	/**
	 * facebookUrl and fbPageUrl use configHost and configPort like the URLs above, so those two
	 * fields must stay declared first; a forward reference in a static initializer does not
	 * compile.
	 */
	public static String facebookUrl = "http://" + configHost + ":" + configPort + "/forum";
	public static String fbPageUrl = "http://" + configHost + ":" + configPort + "/page";
	/** File name the own avatar is cached under (ImageCache). */
	public static String avatarKey = "avatar";
	/** Partner codes (cp) whose build shows the Facebook login. */
	public static String partnerCodes = "1";
	/** In-app products, cheapest first. */
	public static String iapId1 = "xu_1";
	/**
	 * iapId2 to iapId5 continue the order, each dearer than the one before.
	 */
	public static String iapId2 = "xu_2";
	public static String iapId3 = "xu_3";
	public static String iapId4 = "xu_4";
	public static String iapId5 = "xu_5";
	public static ServerRegion serverRegion = ServerRegion.GDG;
	/** Replaces the server list with the fixed test servers. */
	public static boolean useTestServers = false;
	/** Reads the ad flags (ad1, ad2) from the server config. */
	public static boolean readAdFlags = false;
	/**
	 * Starts true, so code that reads it before any network check assumes a connection.
	 */
	public static boolean isNetworkAvailable = true;
	public static boolean showResultHint = false;
	public static boolean cardBonus = false;

	// ---- from the "properties" asset ----
	/** cp (partner code). */
	public static String cp = "";
	/** The "cp" asset may give the sub cp. */
	public static boolean hasSubCp;
	/** hasForum, hasCardViettel, hasCardVina, hasCardMobi, hasCardFpt, hasCardVtc, hasCardMega. */
	public static boolean hasForum;
	/**
	 * All card flags default to false until the properties asset is read.
	 */
	public static boolean hasCardViettel;
	public static boolean hasCardVina;
	public static boolean hasCardMobi;
	public static boolean hasCardFpt;
	public static boolean hasCardVtc;
	public static boolean hasCardMega;
	/** Sub cp sent with logins. */
	public static String subCp = "";
	/** Package name. */
	public static String packageName = "";
	/** Install referrer. */
	public static String installReferrer;

	// ---- from the config service ----
	public static Vector<ServerInfo> servers = new Vector<ServerInfo>();
	/** Host and port of the chosen game server. */
	public static String serverHost;
	/**
	 * serverPort stays 0 and serverHost null until a server is chosen.
	 */
	public static int serverPort;
	/** Hotline phone number. */
	public static String hotline = "";
	/**
	 * Like the other service flags, false until the config service answers.
	 */
	public static boolean enableG1;
	/** SMS and card top-up enabled. */
	public static boolean smsEnabled;
	public static boolean cardEnabled;
	public static boolean hasSocial;
	public static boolean skipAutoLogin;
	public static boolean isBanned;
	/** Shows the server chooser. */
	public static boolean serverChooserEnabled;

	// ---- device and sign-in ----
	/** Device id (IMEI) sent with logins. */
	public static String imei = "";
	/** A server was picked by hand (server chooser). */
	public static boolean serverChosenByHand;
	/** Facebook access token, user id and gender. */
	public static String fbAccessToken = "";
	/**
	 * fbUserId starts empty and fbGender at 0 until a sign-in sets them.
	 */
	public static String fbUserId = "";
	public static int fbGender;
	/** Default avatar drawable id. */
	public static int defaultAvatarRes;

	// ---- from the game server ----
	/** Unread mails. */
	public static int unreadMails;
	/** Promotion running. */
	public static boolean km;
	/** Own seat position in the last Chan table. */
	public static int chanMyPosition;
	/** Caothu score, grouped. */
	public static String caothuScore = "";
	/** VIP benefits text. */
	public static String vipBenefits;
	/** Top-up suggestion (63999). */
	public static String deviceId;
	/**
	 * deviceId, accountName and userName have no initial value, so they are null until the server
	 * sends them; callers must check for null.
	 */
	public static String accountName;
	public static String userName;
	/** SMS top-up commands (SmsCommand). */
	public static Vector smsTopUps = new Vector();
	/** SMS register and recover commands. */
	public static SmsCommand smsRegister;
	/**
	 * Both commands stay null until the server sends them.
	 */
	public static SmsCommand smsRecoverPassword;
	/** SMS top-up list and its header. */
	public static ArrayList<SmsCommand> historyList;
	/**
	 * currentRoomName is null until assigned.
	 */
	public static String currentRoomName;
	/**
	 * The three times start at 0 until assigned.
	 */
	public static long lastPingTime;
	public static long lastSyncTime;
	public static long startTimeMillis;
	/** In-app products as the store lists them, and the xu each gives. */
	public static ArrayList<SkuDetails> iapSkus;
	/**
	 * iapSkus and iapXu start null, unlike servers and smsTopUps, which start as empty Vectors.
	 */
	public static ArrayList<Long> iapXu;
	/** A game ended for lack of money: the lobby offers a top-up. */
	public static boolean offerTopUp;
}
