/*
 * Holds an immutable record of eight numeric fields, built from a CardItem that mergeField fills
 * from tags 1 to 8. The constructor throws b.a.a.a.e unless the first seven fields were all set,
 * which leaves only isQuick optional, and it keeps hasIsQuick as hasQuick. a writes fields 1 to 7
 * every time and field 8 only when hasQuick holds, and b adds c_2.a terms under the same rule.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

public final class PhomCard extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	/**
	 * Blind, tag 3, is the only field read with reader.d, matching the long parameter of setBlind.
	 * Unknown tags return false without reading.
	 */
	static boolean mergeField(b.a.a.a.a.a_2 reader, CardItem builder, int fieldNumber) {
		switch (fieldNumber) {
		default:
			return false;
		case 1:
			builder.setId(reader.a(fieldNumber));
			break;
		case 2:
			builder.setRoomId(reader.a(fieldNumber));
			break;
		case 3:
			builder.setBlind(reader.d(fieldNumber));
			break;
		case 4:
			builder.setNumPlayer(reader.a(fieldNumber));
			break;
		case 5:
			builder.setMaxPlayer(reader.a(fieldNumber));
			break;
		case 6:
			builder.setIsPlaying(reader.a(fieldNumber));
			break;
		case 7:
			builder.setIsLocked(reader.a(fieldNumber));
			break;
		case 8:
			builder.setIsQuick(reader.a(fieldNumber));
		}
		return true;
	}

	private int unknownSize() {
		return 0;
	}

	/**
	 * Returns a fresh CardItem, the builder type for this message.
	 */
	public static CardItem newBuilder() {
		return new CardItem();
	}

	private final int id;
	private final int roomId;
	private final long blind;
	private final int numPlayer;
	private final int maxPlayer;
	private final int isPlaying;
	private final int isLocked;
	private final int isQuick;
	/**
	 * Only isQuick has a presence flag, since every other field must be set before construction.
	 */
	private final boolean hasQuick;

	/**
	 * The message lists all seven flags, for example blind:false when setBlind was never called.
	 */
	PhomCard(CardItem builder) {
		if (!builder.hasId || !builder.hasRoomId
				|| !builder.hasBlind || !builder.hasNumPlayer
				|| !builder.hasMaxPlayer || !builder.hasIsPlaying
				|| !builder.hasIsLocked)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message),  id:"
							+ builder.hasId + " roomId:"
							+ builder.hasRoomId + " blind:"
							+ builder.hasBlind + " numPlayer:"
							+ builder.hasNumPlayer + " maxPlayer:"
							+ builder.hasMaxPlayer + " isPlaying:"
							+ builder.hasIsPlaying + " isLocked:"
							+ builder.hasIsLocked);
		this.id = builder.id;
		this.roomId = builder.roomId;
		this.blind = builder.blind;
		this.numPlayer = builder.numPlayer;
		this.maxPlayer = builder.maxPlayer;
		this.isPlaying = builder.isPlaying;
		this.isLocked = builder.isLocked;
		this.isQuick = builder.isQuick;
		this.hasQuick = builder.hasIsQuick;
	}

	@Override
	public void a(b.a.a.a.c.a_2 writer) {
		writer.a(1, this.id);
		writer.a(2, this.roomId);
		// Passes the long blind, so the writer's long overload is chosen here.
		writer.a(3, this.blind);
		writer.a(4, this.numPlayer);
		writer.a(5, this.maxPlayer);
		writer.a(6, this.isPlaying);
		writer.a(7, this.isLocked);
		if (this.hasQuick)
			writer.a(8, this.isQuick);
	}

	@Override
	public final int b() {
		int i = 0;
		i += c_2.a(1, this.id);
		i += c_2.a(2, this.roomId);
		i += c_2.a(3, this.blind);
		i += c_2.a(4, this.numPlayer);
		i += c_2.a(5, this.maxPlayer);
		i += c_2.a(6, this.isPlaying);
		i += c_2.a(7, this.isLocked);
		if (this.hasQuick)
			i += c_2.a(8, this.isQuick);
		i += unknownSize();
		return i;
	}

	public int getId() {
		return this.id;
	}

	public long getBlind() {
		return this.blind;
	}

	public int getNumPlayer() {
		return this.numPlayer;
	}

	public int getMaxPlayer() {
		return this.maxPlayer;
	}

	public int getIsPlaying() {
		return this.isPlaying;
	}

	public int getIsLocked() {
		return this.isLocked;
	}

	/**
	 * Returns zero when isQuick was never set, because the field then keeps its default.
	 */
	public int getIsQuick() {
		return this.isQuick;
	}

	public String toString() {
		String str = "";
		str = str + getClass().getName() + "(";
		str = str + "id = " + this.id + "   ";
		str = str + "roomId = " + this.roomId + "   ";
		str = str + "blind = " + this.blind + "   ";
		str = str + "numPlayer = " + this.numPlayer + "   ";
		str = str + "maxPlayer = " + this.maxPlayer + "   ";
		str = str + "isPlaying = " + this.isPlaying + "   ";
		str = str + "isLocked = " + this.isLocked + "   ";
		if (this.hasQuick)
			str = str + "isQuick = " + this.isQuick + "   ";
		str = str + ")";
		return str;
	}
}
