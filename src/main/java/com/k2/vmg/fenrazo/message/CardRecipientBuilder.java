/*
 * Gathers a recipient name and any number of card ids for CardRecipient, whose constructor only
 * checks that setToUser was called.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class CardRecipientBuilder {

	String toUser;
	boolean hasToUser = false;
	Vector lstCardId = new Vector();
	private boolean hasLstCardId = false;

	CardRecipientBuilder() {
	}

	public CardRecipient build() {
		return new CardRecipient(this);
	}

	public CardRecipientBuilder setToUser(final String toUser) {
		this.toUser = toUser;
		hasToUser = true;
		return this;
	}

	public CardRecipientBuilder addLstCardId(final int value) {
		if (!hasLstCardId)
			hasLstCardId = true;

		// Ints are boxed into Integer because Vector holds objects; ids keep insertion order and
		// duplicates stay.
		lstCardId.addElement(new Integer(value));

		return this;
	}

}
