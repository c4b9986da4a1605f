/*
 * Holds an immutable record with three required fields, an int id, a String content and a nested
 * ListValues, built from an AnswerMessageBuilder whose has-flags the constructor checks. parseFrom
 * rebuilds a record from bytes by reading tags through readTag and handing each to mergeField,
 * which fills a builder. a(output) and b() walk the same field numbers 1, 2 and 3 with matching
 * arguments, so the two must change together. toString lists all three values.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class AnswerMessage extends b.a.a.a.a_2 {

	private final int id;

	private final String content;

	private final ListValues lstAnswer;

	/**
	 * One registry object per class, passed to every input made from raw bytes, including each
	 * nested chunk built in mergeField.
	 */
	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	AnswerMessage(final AnswerMessageBuilder builder) {

		// Checked here rather than in the setters, so a builder may be filled in any order; the
		// error shows which flags were still false, e.g. id:true content:false lstAnswer:true.
		if (!builder.hasId || !builder.hasContent || !builder.hasLstAnswer)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message), "
							+ " id:" + builder.hasId
							+ " content:" + builder.hasContent
							+ " lstAnswer:" + builder.hasLstAnswer);
		id = builder.id;
		content = builder.content;
		lstAnswer = builder.lstAnswer;

	}

	@Override
	public final void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

		output.a(1, id);
		output.a(2, content);
		// lstAnswer.b() is passed under field number 3 before the nested value gets the same
		// output, and computeLstAnswerSize uses the same pair, so both counts agree.
		output.b(3, lstAnswer.b());
		lstAnswer.a(output);

	}

	static AnswerMessage parseFrom(final b.a.a.a.a.a_2 input) {

		int tag = readTag(input);

		final AnswerMessageBuilder builder = AnswerMessage.newBuilder();

		// The loop ends on the first tag that is zero or below; any tag mergeField rejects goes to
		// input.b() before the next tag is read.
		while (tag > 0) {
			if (!mergeField(input, builder, tag)) {
				input.b();
			}

			tag = readTag(input);
		}

		// Throws if any of the three fields never arrived.
		return builder.build();
	}

	public static AnswerMessage parseFrom(final byte[] data) {
		final b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(data,
				extensionRegistry);

		return parseFrom(input);
	}

	public static AnswerMessageBuilder newBuilder() {
		return new AnswerMessageBuilder();
	}

	static boolean mergeField(final b.a.a.a.a.a_2 input,
			final AnswerMessageBuilder builder, final int tag) {
		switch (tag) {
		case 1: {

			builder.setId(input.a(tag));

			return true;
		}
		case 2: {

			builder.setContent(input.b(tag));

			return true;
		}
		case 3: {
			// Each byte[] becomes its own ListValues passed to setLstAnswer, so with two chunks
			// the second replaces the first; an empty vector leaves hasLstAnswer false.
			final java.util.Vector vs = input.e(tag);
			for (int i = 0; i < vs.size(); i++) {
				final byte[] v = (byte[]) vs.elementAt(i);

				final ListValuesBuilder subBuilder = ListValues
						.newBuilder();
				final b.a.a.a.a.a_2 subInput = new b.a.a.a.a.a_2(
						v, extensionRegistry);

				boolean done = false;
				// Stops at the first subTag that ListValues.mergeField rejects; unlike parseFrom
				// there is no tag > 0 test and no call to b() here.
				while (!done) {
					final int subTag = readTag(subInput);
					done = !ListValues.mergeField(subInput, subBuilder, subTag);
				}
				builder.setLstAnswer(subBuilder.build());
			}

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

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public ListValues getLstAnswer() {
		return lstAnswer;
	}

	private int computeLstAnswerSize() {
		int resultSize = 0;

		resultSize += c_2.b(3, lstAnswer.b());

		return resultSize;
	}

	@Override
	public int b() {

		int resultSize = 0;

		resultSize += c_2.a(1, id);
		resultSize += c_2.a(2, content);
		resultSize += computeLstAnswerSize();

		return resultSize;
	}

	@Override
	public String toString() {
		String result = "";
		result += getClass().getName() + "(";
		result += "id = " + id + "   ";
		result += "content = " + content + "   ";
		result += "lstAnswer = " + lstAnswer + "   ";
		result += ")";
		return result;
	}
}
