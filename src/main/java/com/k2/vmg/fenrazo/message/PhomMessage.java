/*
 * Holds a list of ListValues entries plus two optional strings, userHa and turn; nothing is
 * required, so build() never rejects a record. parseFrom reads tags through readTag and
 * mergeField, turning each tag-1 chunk into one ListValues. The hasUserHa and hasTurn flags are
 * copied from the builder so a(output), b() and toString skip any string that was never set.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class PhomMessage extends b.a.a.a.a_2 {

	private final Vector listPhom;

	private final String userHa;
	/**
	 * Kept beside the value because the string alone cannot tell absent from set; setUserHa(null)
	 * still counts as present.
	 */
	private final boolean hasUserHa;

	private final String turn;
	private final boolean hasTurn;

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	PhomMessage(final PhomMessageBuilder builder) {

		// Shares the builder's Vector by reference.
		listPhom = builder.listPhom;

		userHa = builder.userHa;
		hasUserHa = builder.hasUserHa;

		turn = builder.turn;
		hasTurn = builder.hasTurn;

	}

	@Override
	public final void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

		// The list is passed even when empty; the 8 here must match the one in
		// computeListPhomSize.
		output.a(1, 8, listPhom);
		if (hasUserHa) {
			output.a(2, userHa);
		}
		if (hasTurn) {
			output.a(3, turn);
		}

	}

	static PhomMessage parseFrom(final b.a.a.a.a.a_2 input) {

		int tag = readTag(input);

		final PhomMessageBuilder builder = PhomMessage.newBuilder();

		while (tag > 0) {
			if (!mergeField(input, builder, tag)) {
				input.b();
			}

			tag = readTag(input);
		}

		return builder.build();
	}

	public static PhomMessage parseFrom(final byte[] data) {
		final b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(data,
				extensionRegistry);

		return parseFrom(input);
	}

	public static PhomMessageBuilder newBuilder() {
		return new PhomMessageBuilder();
	}

	static boolean mergeField(final b.a.a.a.a.a_2 input,
			final PhomMessageBuilder builder, final int tag) {
		switch (tag) {
		case 1: {
			// Each chunk adds one entry, so three tag-1 chunks yield three list items in order,
			// unlike AnswerMessage where the last chunk wins.
			final java.util.Vector vs = input.e(tag);
			for (int i = 0; i < vs.size(); i++) {
				final byte[] v = (byte[]) vs.elementAt(i);

				final ListValuesBuilder subBuilder = ListValues
						.newBuilder();
				final b.a.a.a.a.a_2 subInput = new b.a.a.a.a.a_2(
						v, extensionRegistry);

				boolean done = false;
				while (!done) {
					final int subTag = readTag(subInput);
					done = !ListValues.mergeField(subInput, subBuilder, subTag);
				}
				builder.addListPhom(subBuilder.build());
			}

			return true;
		}
		case 2: {

			builder.setUserHa(input.b(tag));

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

	public Vector getListPhom() {
		return listPhom;
	}

	public String getUserHa() {
		return userHa;
	}

	public String getTurn() {
		return turn;
	}

	private int computeListPhomSize() {
		int resultSize = 0;

		resultSize += c_2.a(1, 8, listPhom);

		return resultSize;
	}

	@Override
	public int b() {

		int resultSize = 0;

		// Optional strings count only when flagged, matching the guards in a(output); summing
		// order does not change the total.
		if (hasUserHa) {
			resultSize += c_2.a(2, userHa);
		}
		if (hasTurn) {
			resultSize += c_2.a(3, turn);
		}
		resultSize += computeListPhomSize();

		return resultSize;
	}

	@Override
	public String toString() {
		String result = "";
		result += getClass().getName() + "(";
		result += "listPhom = " + listPhom + "   ";
		if (hasUserHa) {
			result += "userHa = " + userHa + "   ";
		}
		if (hasTurn) {
			result += "turn = " + turn + "   ";
		}
		result += ")";
		return result;
	}
}
