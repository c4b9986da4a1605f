/*
 * Holds pending ItemInfo values with one has flag per field, set by the matching setter, so build
 * can tell which fields were supplied. ItemInfo requires only hasId and hasQuantity.
 */
package com.k2.vmg.fenrazo.message;

public class ItemInfoBuilder {

	int id;
	/**
	 * Flags start false and no setter clears them, so once set, a field stays present even if it
	 * is set again to zero or null.
	 */
	boolean hasId = false;
	String name;
	boolean hasName = false;
	String desc;
	boolean hasDesc = false;
	int quantity;
	boolean hasQuantity = false;
	int expired;
	boolean hasExpired = false;
	int price;
	boolean hasPrice = false;
	int posX;
	boolean hasPosX = false;
	int posY;
	boolean hasPosY = false;

	ItemInfoBuilder() {
	}

	public ItemInfo build() {
		return new ItemInfo(this);
	}

	public ItemInfoBuilder setId(int id) {
		this.id = id;
		this.hasId = true;
		return this;
	}

	public ItemInfoBuilder setName(String name) {
		this.name = name;
		this.hasName = true;
		return this;
	}

	public ItemInfoBuilder setDesc(String desc) {
		this.desc = desc;
		this.hasDesc = true;
		return this;
	}

	public ItemInfoBuilder setQuantity(int quantity) {
		this.quantity = quantity;
		this.hasQuantity = true;
		return this;
	}

	public ItemInfoBuilder setExpired(int expired) {
		this.expired = expired;
		this.hasExpired = true;
		return this;
	}

	public ItemInfoBuilder setPrice(int price) {
		this.price = price;
		this.hasPrice = true;
		return this;
	}

	public ItemInfoBuilder setPosX(int posX) {
		this.posX = posX;
		this.hasPosX = true;
		return this;
	}

	public ItemInfoBuilder setPosY(int posY) {
		this.posY = posY;
		this.hasPosY = true;
		return this;
	}
}
