/*
 * Holds a list of CardRecipient entries plus two required strings, username and turn; the list may
 * be empty. The constructor throws if either string was never set on SendCardMessageBuilder.
 * parseFrom reads tags via readTag and mergeField, where each tag-1 chunk is decoded into its own
 * CardRecipient, so a chunk lacking toUser makes the whole parse throw. a(output) and b() use the
 * same field numbers.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class SendCardMessage extends b.a.a.a.a_2 {

	private final Vector lstSendCard;

	private final String username;

	private final String turn;

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	SendCardMessage(final SendCardMessageBuilder builder) {

		// Only the two strings are checked; lstSendCard has no required count.
		if (!builder.hasUsername || !builder.hasTurn)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message), "
							+ " username:" + builder.hasUsername
							+ " turn:" + builder.hasTurn);
		// The builder's Vector is shared by reference, so later addLstSendCard calls on that
		// builder change this list.
		lstSendCard = builder.lstSendCard;
		username = builder.username;
		turn = builder.turn;

	}

	@Override
	public final void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

		output.a(1, 8,
				lstSendCard);
		output.a(2, username);
		output.a(3, turn);

	}

	static SendCardMessage parseFrom(final b.a.a.a.a.a_2 input) {

		int tag = readTag(input);

		final SendCardMessageBuilder builder = SendCardMessage
				.newBuilder();

		// Stops at a tag of zero or below, passing rejected tags to input.b().
		while (tag > 0) {
			if (!mergeField(input, builder, tag)) {
				input.b();
			}

			tag = readTag(input);
		}

		return builder.build();
	}

	public static SendCardMessage parseFrom(final byte[] data) {
		final b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(data,
				extensionRegistry);

		return parseFrom(input);
	}

	public static SendCardMessageBuilder newBuilder() {
		return new SendCardMessageBuilder();
	}

	static boolean mergeField(final b.a.a.a.a.a_2 input,
			final SendCardMessageBuilder builder, final int tag) {
		switch (tag) {
		case 1: {
			final java.util.Vector vs = input.e(tag);
			for (int i = 0; i < vs.size(); i++) {
				final byte[] v = (byte[]) vs.elementAt(i);

				// A fresh builder and input per chunk keep each recipient's card ids apart;
				// CardRecipient.mergeField appends tag-2 ids into this sub-builder only.
				final CardRecipientBuilder subBuilder = CardRecipient
						.newBuilder();
				final b.a.a.a.a.a_2 subInput = new b.a.a.a.a.a_2(
						v, extensionRegistry);

				boolean done = false;
				while (!done) {
					final int subTag = readTag(subInput);
					done = !CardRecipient.mergeField(subInput, subBuilder,
							subTag);
				}
				// Throws when the chunk had no tag-1 field, and nothing here catches it, so the
				// outer parse fails too.
				builder.addLstSendCard(subBuilder.build());
			}

			return true;
		}
		case 2: {

			builder.setUsername(input.b(tag));

			return true;
		}
		case 3: {

			builder.setTurn(input.b(tag));

			return true;
		}

		default: {

			return false;
		}
		}
	}

	static int readTag(final b.a.a.a.a.a_2 input) {
		return input.a();
	}

	public Vector getLstSendCard() {
		return lstSendCard;
	}

	public String getUsername() {
		return username;
	}

	public String getTurn() {
		return turn;
	}

	private int computeLstSendCardSize() {
		int resultSize = 0;

		resultSize += c_2.a(1, 8,
				lstSendCard);

		return resultSize;
	}

	@Override
	public int b() {

		int resultSize = 0;

		// Summing in a different order from a(output) gives the same total.
		resultSize += c_2.a(2, username);
		resultSize += c_2.a(3, turn);
		resultSize += computeLstSendCardSize();

		return resultSize;
	}

	@Override
	public String toString() {
		String result = "";
		result += getClass().getName() + "(";
		result += "lstSendCard = " + lstSendCard + "   ";
		result += "username = " + username + "   ";
		result += "turn = " + turn + "   ";
		result += ")";
		return result;
	}
}
