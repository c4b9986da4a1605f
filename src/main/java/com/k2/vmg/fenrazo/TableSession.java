/*
 * Keeps the player's session in one shared object whose public fields any screen reads and writes
 * directly. It has no methods, locking or validation, so each value stays until some caller
 * overwrites it. The connection is created together with the session object, so all requests share
 * one GameConnection for as long as that object is in use.
 */
package com.k2.vmg.fenrazo;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.connection.GameConnection;
import com.k2.vmg.fenrazo.protocol.Holder;

import java.util.Vector;

/**
 * The signed-in player's session, shared by every screen through the one object
 * {@link #instance}: the connection to the game server, the current game code and what the
 * server last told about the player.
 */
public class TableSession {
	/**
	 * Created when the class loads. The field is not final, so any code can replace it, and
	 * screens that kept a reference to the old object would go on using that one.
	 */
	public static TableSession instance = new TableSession();

	/** The one connection to the game server; every request goes through it. */
	public GameConnection client = new GameConnection();

	/** Game code of the current game ("tienlenmn", "phom", "poker0"...). */
	public String gameType;

	/** Account name the player logs in with (also the name the server gives its seat). */
	public String accountName;
	/** Login password; sendLoginPacket sends it transformed with the server's seed. */
	public String password;
	/** Screen name (nickname) from the profile. */
	public String screenName;
	public String userStatus;
	public String avatarUrl;
	public Drawable avatarDrawable;
	/** 1 male, 2 female, 0 not chosen yet. */
	public int gender;
	/** Id of the game server the player is on (ServerInfo.id). */
	public int serverId;

	public long balance;
	public long jackpot;

	/** Set by the server's quick-mode reply; the next turn uses fastModeTime, then it clears. */
	public boolean fastMode;
	/** Turn time in milliseconds while fastMode is on. */
	public int fastModeTime;

	/** Codes of the games the server disabled. */
	public Vector disabledGames;
	public Vector promotionValues;
	/** Event (notification) titles, and the contents at the same positions. */
	public Vector eventTitles = new Vector();
	/**
	 * Must stay the same length as eventTitles, because a title and its content are matched only
	 * by sharing an index.
	 */
	public Vector eventContents = new Vector();
	/** Exchange rates: SMS prices first, card prices second. */
	public Holder exchangeRates;
	/** Suit whose cards are wild, when the game has one. */
	public String wildSuit;

	public boolean facebookLogin;
	public boolean isLoggedIn;
	public boolean isActive;
	public boolean isVisible;
	public boolean inGame;
	public boolean backToLogin;
	public boolean forumRequested;
}
