/*
 * Accumulates SendCardMessage fields: recipients are appended in call order, while username and
 * turn are single values whose has-flags the SendCardMessage constructor requires.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class SendCardMessageBuilder {

	Vector lstSendCard = new Vector();
	private boolean hasLstSendCard = false;
	String username;
	boolean hasUsername = false;
	String turn;
	boolean hasTurn = false;

	SendCardMessageBuilder() {
	}

	public SendCardMessage build() {
		return new SendCardMessage(this);
	}

	/**
	 * Each call appends one CardRecipient; duplicates are kept.
	 */
	public SendCardMessageBuilder addLstSendCard(final CardRecipient value) {
		if (!hasLstSendCard)
			hasLstSendCard = true;

		lstSendCard.addElement(value);

		return this;
	}

	/**
	 * Calling again replaces the earlier name; the flag stays true.
	 */
	public SendCardMessageBuilder setUsername(final String username) {
		this.username = username;
		hasUsername = true;
		return this;
	}

	public SendCardMessageBuilder setTurn(final String turn) {
		this.turn = turn;
		hasTurn = true;
		return this;
	}

}
