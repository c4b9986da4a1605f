/*
 * Holds an immutable message with a required game name, a list of UserProfile entries and an
 * optional session id. parseFrom reads one tag at a time and passes it to parseField, which fills
 * a GameUsersBuilder; build then runs the constructor, which throws b.a.a.a.e when no game name
 * was seen. a writes fields 1, 2 and 3 in that order, and b sums c_2.a terms for the same fields.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class GameUsers extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	/**
	 * Returns false for any tag other than 1 to 3 without reading it, and parseFrom then calls
	 * reader.b(). Each user entry is read with a fresh reader and its own tag loop.
	 */
	static boolean parseField(b.a.a.a.a.a_2 reader, GameUsersBuilder builder, int fieldNumber) {
		switch (fieldNumber) {
		default:
			return false;
		case 1:
			builder.setGameName(reader.b(fieldNumber));
			break;
		case 2:
			// each element holds the bytes of one embedded UserProfile message
			Vector userEntries = reader.e(2);
			for (int i = 0; i < userEntries.size(); i++) {
				byte[] entryBytes = (byte[]) userEntries.elementAt(i);
				UserProfileBuilder userBuilder = UserProfile
						.newBuilder();
				b.a.a.a.a.a_2 entryReader = new b.a.a.a.a.a_2(entryBytes, extensionRegistry);
				boolean more = true;
				// Ends only when UserProfile.parseField returns false for a tag from the entry's
				// own reader.
				while (more)
					more = UserProfile.parseField(entryReader,
							userBuilder, readTag(entryReader));
				builder.addUsers(userBuilder.build());
			}
			break;
		case 3:
			builder.setSessionId(reader.a(fieldNumber));
		}
		return true;
	}

	static int readTag(b.a.a.a.a.a_2 reader) {
		return reader.a();
	}

	/**
	 * Adds the c_2.a term for the users list, which b does not cover itself.
	 */
	private int unknownSize() {
		int i = 0;
		i += c_2.a(2, 8, this.users);
		return i;
	}

	public static GameUsersBuilder newBuilder() {
		return new GameUsersBuilder();
	}

	private final String gameName;
	private final Vector users;
	private final int sessionId;
	private final boolean hasSessionId;

	GameUsers(GameUsersBuilder builder) {
		if (!builder.hasGameName)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message),  gameName:"
							+ builder.hasGameName);
		this.gameName = builder.gameName;
		// Keeps the builder's own Vector rather than a copy, so users added to that builder later
		// also show up here.
		this.users = builder.users;
		this.sessionId = builder.sessionId;
		this.hasSessionId = builder.hasSessionId;
	}

	public static GameUsers parseFrom(byte[] data) {
		b.a.a.a.a.a_2 reader = new b.a.a.a.a.a_2(data, extensionRegistry);
		return parseFrom(reader);
	}

	static GameUsers parseFrom(b.a.a.a.a.a_2 reader) {
		GameUsersBuilder builder = newBuilder();
		int tag = readTag(reader);
		// A tag of zero or less ends the loop.
		while (tag > 0) {
			boolean handled = parseField(reader, builder, tag);
			// skip fields this message does not know
			if (!handled)
				reader.b();
			tag = readTag(reader);
		}
		return builder.build();
	}

	@Override
	public void a(b.a.a.a.c.a_2 writer) throws UnsupportedEncodingException {
		writer.a(1, this.gameName);
		writer.a(2, 8, this.users);
		if (this.hasSessionId)
			writer.a(3, this.sessionId);
	}

	@Override
	public final int b() {
		int i = 0;
		i += c_2.a(1, this.gameName);
		if (this.hasSessionId)
			i += c_2.a(3, this.sessionId);
		i += unknownSize();
		return i;
	}

	public String getGameName() {
		return this.gameName;
	}

	public Vector getUsers() {
		return this.users;
	}

	public int getSessionId() {
		return this.sessionId;
	}

	public String toString() {
		String str = "";
		str = str + getClass().getName() + "(";
		str = str + "gameName = " + this.gameName + "   ";
		str = str + "lstUser = " + this.users + "   ";
		if (this.hasSessionId)
			str = str + "sessionId = " + this.sessionId + "   ";
		str = str + ")";
		return str;
	}
}
