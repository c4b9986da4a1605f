/*
 * Gathers a code, label, text and count, each with a has-flag, and passes itself to the Item
 * constructor.
 */
package com.k2.vmg.fenrazo.message;

public class InfoBuilder {

	/**
	 * Package-private so code in the same package can read fields and flags without getters; each
	 * flag stays false until its setter runs.
	 */
	int code;
	boolean hasCode = false;
	String label;
	boolean hasLabel = false;
	String text;
	boolean hasText = false;
	int count;
	boolean hasCount = false;

	InfoBuilder() {
	}

	public Item build() {
		return new Item(this);
	}

	public InfoBuilder setCode(final int code) {
		this.code = code;
		hasCode = true;
		return this;
	}

	public InfoBuilder setLabel(final String label) {
		this.label = label;
		hasLabel = true;
		return this;
	}

	/**
	 * Setters return this for chaining; each call replaces the previous value.
	 */
	public InfoBuilder setCount(final int count) {
		this.count = count;
		hasCount = true;
		return this;
	}

	public InfoBuilder setText(final String text) {
		this.text = text;
		hasText = true;
		return this;
	}

}
