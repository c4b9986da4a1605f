/*
 * Collects AnswerMessage fields, each with a has-flag set by its setter; the AnswerMessage
 * constructor reads these package-private fields directly and throws unless all three flags are
 * true.
 */
package com.k2.vmg.fenrazo.message;

public class AnswerMessageBuilder {

	int id;
	boolean hasId = false;
	String content;
	boolean hasContent = false;
	ListValues lstAnswer;
	boolean hasLstAnswer = false;

	AnswerMessageBuilder() {
	}

	public AnswerMessage build() {
		return new AnswerMessage(this);
	}

	/**
	 * Setters overwrite any earlier value and return this, so calls can be chained.
	 */
	public AnswerMessageBuilder setId(final int id) {
		this.id = id;
		hasId = true;
		return this;
	}

	public AnswerMessageBuilder setContent(final String content) {
		this.content = content;
		hasContent = true;
		return this;
	}

	public AnswerMessageBuilder setLstAnswer(final ListValues lstAnswer) {
		this.lstAnswer = lstAnswer;
		hasLstAnswer = true;
		return this;
	}

}
