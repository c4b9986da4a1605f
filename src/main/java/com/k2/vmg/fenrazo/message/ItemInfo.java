/*
 * Holds an immutable item record in which id and quantity are required and name, desc, expired,
 * price, posX and posY are optional, each optional field paired with a flag saying it was set.
 * mergeField maps tags 1 to 8 onto ItemInfoBuilder setters, and the constructor throws b.a.a.a.e
 * unless both id and quantity were set. a writes the present fields in ascending tag order, and b
 * sums c_2.a terms under exactly the same conditions, so both follow one field list.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class ItemInfo extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	/**
	 * Tags 2 and 3 are read with reader.b and every other known tag with reader.a. Any other tag
	 * returns false without reading.
	 */
	static boolean mergeField(b.a.a.a.a.a_2 reader, ItemInfoBuilder builder, int fieldNumber) {
		switch (fieldNumber) {
		default:
			return false;
		case 1:
			builder.setId(reader.a(fieldNumber));
			break;
		case 2:
			builder.setName(reader.b(fieldNumber));
			break;
		case 3:
			builder.setDesc(reader.b(fieldNumber));
			break;
		case 4:
			builder.setQuantity(reader.a(fieldNumber));
			break;
		case 5:
			builder.setExpired(reader.a(fieldNumber));
			break;
		case 6:
			builder.setPrice(reader.a(fieldNumber));
			break;
		case 7:
			builder.setPosX(reader.a(fieldNumber));
			break;
		case 8:
			builder.setPosY(reader.a(fieldNumber));
		}
		return true;
	}

	/**
	 * Always zero, so b counts only the listed fields.
	 */
	private int unknownSize() {
		return 0;
	}

	public static ItemInfoBuilder newBuilder() {
		return new ItemInfoBuilder();
	}

	private final int id;
	private final String name;
	private final boolean hasName;
	private final String desc;
	private final boolean hasDesc;
	private final int quantity;
	private final int expired;
	private final boolean hasExpired;
	private final int price;
	private final boolean hasPrice;
	private final int posX;
	private final boolean hasPosX;
	private final int posY;
	private final boolean hasPosY;

	ItemInfo(ItemInfoBuilder builder) {
		// For example, a builder with only id set fails with id:true quantity:false in the
		// message.
		if (!builder.hasId || !builder.hasQuantity)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message),  id:"
							+ builder.hasId + " quantity:"
							+ builder.hasQuantity);
		this.id = builder.id;
		this.name = builder.name;
		this.hasName = builder.hasName;
		this.desc = builder.desc;
		this.hasDesc = builder.hasDesc;
		this.quantity = builder.quantity;
		this.expired = builder.expired;
		this.hasExpired = builder.hasExpired;
		this.price = builder.price;
		this.hasPrice = builder.hasPrice;
		this.posX = builder.posX;
		this.hasPosX = builder.hasPosX;
		this.posY = builder.posY;
		this.hasPosY = builder.hasPosY;
	}

	@Override
	public void a(b.a.a.a.c.a_2 writer) throws UnsupportedEncodingException {
		// Id and quantity are written unconditionally because the constructor guarantees both.
		writer.a(1, this.id);
		if (this.hasName)
			writer.a(2, this.name);
		if (this.hasDesc)
			writer.a(3, this.desc);
		writer.a(4, this.quantity);
		if (this.hasExpired)
			writer.a(5, this.expired);
		if (this.hasPrice)
			writer.a(6, this.price);
		if (this.hasPosX)
			writer.a(7, this.posX);
		if (this.hasPosY)
			writer.a(8, this.posY);
	}

	@Override
	public final int b() {
		int i = 0;
		i += c_2.a(1, this.id);
		if (this.hasName)
			i += c_2.a(2, this.name);
		if (this.hasDesc)
			i += c_2.a(3, this.desc);
		i += c_2.a(4, this.quantity);
		if (this.hasExpired)
			i += c_2.a(5, this.expired);
		if (this.hasPrice)
			i += c_2.a(6, this.price);
		if (this.hasPosX)
			i += c_2.a(7, this.posX);
		if (this.hasPosY)
			i += c_2.a(8, this.posY);
		i += unknownSize();
		return i;
	}

	public int getId() {
		return this.id;
	}

	public int getQuantity() {
		return this.quantity;
	}

	/**
	 * Lists id and quantity always, and each optional field only when its flag is set.
	 */
	public String toString() {
		String str = "";
		str = str + getClass().getName() + "(";
		str = str + "id = " + this.id + "   ";
		if (this.hasName)
			str = str + "name = " + this.name + "   ";
		if (this.hasDesc)
			str = str + "desc = " + this.desc + "   ";
		str = str + "quantity = " + this.quantity + "   ";
		if (this.hasExpired)
			str = str + "expired = " + this.expired + "   ";
		if (this.hasPrice)
			str = str + "price = " + this.price + "   ";
		if (this.hasPosX)
			str = str + "posX = " + this.posX + "   ";
		if (this.hasPosY)
			str = str + "posY = " + this.posY + "   ";
		str = str + ")";
		return str;
	}
}
