/*
 * Holds one recipient: a required toUser string and a list of int card ids that may be empty.
 * There is no parseFrom; SendCardMessage.mergeField fills a CardRecipientBuilder through
 * mergeField, and a(output) and b() pass the same field numbers and arguments.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class CardRecipient extends b.a.a.a.a_2 {

	private final String toUser;

	private final Vector lstCardId;

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	CardRecipient(final CardRecipientBuilder builder) {

		if (!builder.hasToUser)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message), "
							+ " toUser:" + builder.hasToUser);
		toUser = builder.toUser;

		// The builder's Vector is kept by reference, not copied, so addLstCardId calls on the same
		// builder after build() also change this list.
		lstCardId = builder.lstCardId;

	}

	@Override
	public final void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

		output.a(1, toUser);
		// The middle argument 2 must match the one in computeLstCardIdSize.
		output.a(2, 2, lstCardId);

	}

	public static CardRecipientBuilder newBuilder() {
		return new CardRecipientBuilder();
	}

	static boolean mergeField(final b.a.a.a.a.a_2 input,
			final CardRecipientBuilder builder, final int tag) {
		switch (tag) {
		case 1: {

			builder.setToUser(input.b(tag));

			return true;
		}
		case 2: {

			// Each tag-2 field adds one id, so repeated ids pile up in arrival order.
			builder.addLstCardId(input.a(tag));

			return true;
		}

		default: {

			return false;
		}
		}
	}

	public String getToUser() {
		return toUser;
	}

	/**
	 * Returns the shared Vector itself; its elements are the Integer objects added by
	 * CardRecipientBuilder.
	 */
	public Vector getLstCardId() {
		return lstCardId;
	}

	private int computeLstCardIdSize() {
		int resultSize = 0;

		resultSize += c_2.a(2, 2, lstCardId);

		return resultSize;
	}

	@Override
	public int b() {

		int resultSize = 0;

		resultSize += c_2.a(1, toUser);
		resultSize += computeLstCardIdSize();

		return resultSize;
	}

	@Override
	public String toString() {
		String result = "";
		result += getClass().getName() + "(";
		result += "toUser = " + toUser + "   ";
		result += "lstCardId = " + lstCardId + "   ";
		result += ")";
		return result;
	}
}
