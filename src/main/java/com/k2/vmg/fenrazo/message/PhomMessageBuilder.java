/*
 * Accumulates PhomMessage fields: addListPhom appends ListValues entries to a Vector, and the two
 * string setters store values and raise has-flags that PhomMessage copies so unset strings are
 * left out.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class PhomMessageBuilder {

	Vector listPhom = new Vector();
	private boolean hasListPhom = false;
	String userHa;
	boolean hasUserHa = false;
	String turn;
	boolean hasTurn = false;

	PhomMessageBuilder() {
	}

	public PhomMessage build() {
		return new PhomMessage(this);
	}

	/**
	 * Appends rather than replaces, keeping entries in call order.
	 */
	public PhomMessageBuilder addListPhom(final ListValues value) {
		if (!hasListPhom)
			hasListPhom = true;

		listPhom.addElement(value);

		return this;
	}

	public PhomMessageBuilder setUserHa(final String userHa) {
		this.userHa = userHa;
		hasUserHa = true;
		return this;
	}

	public PhomMessageBuilder setTurn(final String turn) {
		this.turn = turn;
		hasTurn = true;
		return this;
	}

}
