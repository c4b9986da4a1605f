/*
 * Collects the values for a PhomCard through chained setters, each of which stores its value and
 * marks it present. build hands the whole object to the PhomCard constructor, which rejects it
 * unless every field except isQuick has been set.
 */
package com.k2.vmg.fenrazo.message;

public class CardItem {

	int id;
	int roomId;
	long blind;
	int numPlayer;
	int maxPlayer;
	int isPlaying;
	int isLocked;
	int isQuick;
	/**
	 * Each has flag records whether its setter ran, so a value set to zero is still told apart
	 * from one never set.
	 */
	boolean hasId = false;
	boolean hasRoomId = false;
	boolean hasBlind = false;
	boolean hasNumPlayer = false;
	boolean hasMaxPlayer = false;
	boolean hasIsPlaying = false;
	boolean hasIsLocked = false;
	boolean hasIsQuick = false;

	CardItem() {
	}

	public PhomCard build() {
		return new PhomCard(this);
	}

	public CardItem setId(int id) {
		this.id = id;
		this.hasId = true;
		return this;
	}

	public CardItem setBlind(long blind) {
		this.blind = blind;
		this.hasBlind = true;
		return this;
	}

	public CardItem setRoomId(int roomId) {
		this.roomId = roomId;
		this.hasRoomId = true;
		return this;
	}

	public CardItem setNumPlayer(int numPlayer) {
		this.numPlayer = numPlayer;
		this.hasNumPlayer = true;
		return this;
	}

	public CardItem setMaxPlayer(int maxPlayer) {
		this.maxPlayer = maxPlayer;
		this.hasMaxPlayer = true;
		return this;
	}

	public CardItem setIsPlaying(int isPlaying) {
		this.isPlaying = isPlaying;
		this.hasIsPlaying = true;
		return this;
	}

	public CardItem setIsLocked(int isLocked) {
		this.isLocked = isLocked;
		this.hasIsLocked = true;
		return this;
	}

	public CardItem setIsQuick(int isQuick) {
		this.isQuick = isQuick;
		this.hasIsQuick = true;
		return this;
	}
}
