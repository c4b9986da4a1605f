/*
 * Gathers game name, users and session id for GameUsers. Setters return the builder for chaining,
 * and addUsers appends to one Vector that the built message goes on to share.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class GameUsersBuilder {

	String gameName;
	boolean hasGameName = false;
	Vector users = new Vector();
	private boolean hasUsers = false;
	int sessionId;
	boolean hasSessionId = false;

	GameUsersBuilder() {
	}

	public GameUsers build() {
		return new GameUsers(this);
	}

	public GameUsersBuilder setSessionId(int sessionId) {
		this.sessionId = sessionId;
		this.hasSessionId = true;
		return this;
	}

	public GameUsersBuilder addUsers(UserProfile user) {
		if (!this.hasUsers)
			this.hasUsers = true;
		this.users.addElement(user);
		return this;
	}

	public GameUsersBuilder setGameName(String gameName) {
		this.gameName = gameName;
		this.hasGameName = true;
		return this;
	}
}
