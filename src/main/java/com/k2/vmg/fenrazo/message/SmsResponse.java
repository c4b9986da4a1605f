/*
 * Holds an immutable response with up to three embedded ServiceMessage values (smsDK,
 * smsRecoverPwd, smsTang), a required hasError flag and an optional message text. parseFrom reads
 * tags and passes each one to parseField, which fills a SmsResponseBuilder, and the constructor
 * throws b.a.a.a.e unless hasError was set. a writes each embedded message as a writer.b call
 * carrying that message's b value, followed by the message's own a output, and then writes the
 * flag and the text. b covers tags 4 and 5 and adds the embedded messages through unknownSize.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class SmsResponse extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	/**
	 * Tags 1 to 3 share one pattern. Every byte array from reader.e is parsed with its own reader
	 * until ServiceMessage.mergeField returns false, and the result is stored with the matching
	 * setter. Because setters replace rather than append, only the last entry is kept when several
	 * arrive for one tag.
	 */
	static boolean parseField(b.a.a.a.a.a_2 reader, SmsResponseBuilder builder, int fieldNumber) {
		switch (fieldNumber) {
		default:
			return false;
		case 1:
			// each element holds the bytes of one embedded ServiceMessage
			Vector smsDKEntries = reader.e(1);
			for (int i = 0; i < smsDKEntries.size(); i++) {
				byte[] smsDKBytes = (byte[]) smsDKEntries.elementAt(i);
				ServiceMessageBuilder smsDKBuilder = ServiceMessage.newBuilder();
				b.a.a.a.a.a_2 smsDKReader = new b.a.a.a.a.a_2(smsDKBytes, extensionRegistry);
				boolean moreSmsDK = true;
				while (moreSmsDK)
					moreSmsDK = ServiceMessage.mergeField(smsDKReader,
							smsDKBuilder, readTag(smsDKReader));
				builder.setSmsDK(smsDKBuilder
						.build());
			}
			break;
		case 2:
			Vector recoverEntries = reader.e(2);
			for (int j = 0; j < recoverEntries.size(); j++) {
				byte[] recoverBytes = (byte[]) recoverEntries.elementAt(j);
				ServiceMessageBuilder recoverBuilder = ServiceMessage.newBuilder();
				b.a.a.a.a.a_2 recoverReader = new b.a.a.a.a.a_2(recoverBytes, extensionRegistry);
				boolean moreRecover = true;
				while (moreRecover)
					moreRecover = ServiceMessage.mergeField(recoverReader,
							recoverBuilder, readTag(recoverReader));
				builder.setSmsRecoverPwd(recoverBuilder.build());
			}
			break;
		case 3:
			Vector tangEntries = reader.e(3);
			for (int k = 0; k < tangEntries.size(); k++) {
				byte[] tangBytes = (byte[]) tangEntries.elementAt(k);
				ServiceMessageBuilder tangBuilder = ServiceMessage.newBuilder();
				b.a.a.a.a.a_2 tangReader = new b.a.a.a.a.a_2(tangBytes, extensionRegistry);
				boolean moreTang = true;
				while (moreTang)
					moreTang = ServiceMessage.mergeField(tangReader,
							tangBuilder, readTag(tangReader));
				builder.setSmsTang(tangBuilder
						.build());
			}
			break;
		case 4:
			// Tag 4 is read with reader.c, matching the boolean parameter of setHasError.
			builder.setHasError(reader.c(fieldNumber));
			break;
		case 5:
			builder.setMessage(reader.b(fieldNumber));
			break;
		}
		return true;
	}

	static int readTag(b.a.a.a.a.a_2 reader) {
		return reader.a();
	}

	/**
	 * For each present embedded message, adds c_2.b of that message's own b result, mirroring the
	 * writer.b calls in a.
	 */
	private int unknownSize() {
		int i = 0;
		if (this.hasSmsDK)
			i += c_2.b(1, this.smsDK.b());
		if (this.hasSmsRecoverPwd)
			i += c_2.b(2, this.smsRecoverPwd.b());
		if (this.hasSmsTang)
			i += c_2.b(3, this.smsTang.b());
		return i;
	}

	public static SmsResponseBuilder newBuilder() {
		return new SmsResponseBuilder();
	}

	private final ServiceMessage smsDK;
	private final boolean hasSmsDK;
	private final ServiceMessage smsRecoverPwd;
	private final boolean hasSmsRecoverPwd;
	private final ServiceMessage smsTang;
	private final boolean hasSmsTang;
	/**
	 * Holds the error flag's value itself, not a presence flag. Its presence is checked on the
	 * builder as hasHasError.
	 */
	private final boolean hasError;
	private final String message;
	private final boolean hasMessage;

	SmsResponse(SmsResponseBuilder builder) {
		if (!builder.hasHasError)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message),  hasError:"
							+ builder.hasHasError);
		this.smsDK = builder.smsDK;
		this.hasSmsDK = builder.hasSmsDK;
		this.smsRecoverPwd = builder.smsRecoverPwd;
		this.hasSmsRecoverPwd = builder.hasSmsRecoverPwd;
		this.smsTang = builder.smsTang;
		this.hasSmsTang = builder.hasSmsTang;
		this.hasError = builder.hasError;
		this.message = builder.message;
		this.hasMessage = builder.hasMessage;
	}

	public static SmsResponse parseFrom(byte[] data) {
		b.a.a.a.a.a_2 reader = new b.a.a.a.a.a_2(data, extensionRegistry);
		return parseFrom(reader);
	}

	static SmsResponse parseFrom(b.a.a.a.a.a_2 reader) {
		SmsResponseBuilder builder = newBuilder();
		int tag = readTag(reader);
		// A tag of zero or less ends the loop.
		while (tag > 0) {
			boolean handled = parseField(reader, builder, tag);
			// skip fields this message does not know
			if (!handled)
				reader.b();
			tag = readTag(reader);
		}
		return builder.build();
	}

	@Override
	public void a(b.a.a.a.c.a_2 writer) throws UnsupportedEncodingException {
		if (this.hasSmsDK) {
			// Writes the tag together with the embedded message's b result first, then lets the
			// message write its own fields.
			writer.b(1, this.smsDK.b());
			this.smsDK.a(writer);
		}
		if (this.hasSmsRecoverPwd) {
			writer.b(2, this.smsRecoverPwd.b());
			this.smsRecoverPwd.a(writer);
		}
		if (this.hasSmsTang) {
			writer.b(3, this.smsTang.b());
			this.smsTang.a(writer);
		}
		// The flag is written every time, since the constructor requires it.
		writer.a(4, this.hasError);
		if (this.hasMessage)
			writer.a(5, this.message);
	}

	@Override
	public final int b() {
		int i = 0;
		i += c_2.a(4, this.hasError);
		if (this.hasMessage)
			i += c_2.a(5, this.message);
		i += unknownSize();
		return i;
	}

	public ServiceMessage getSmsDK() {
		return this.smsDK;
	}

	public ServiceMessage getSmsRecoverPwd() {
		return this.smsRecoverPwd;
	}

	/**
	 * Returns the error flag's value itself, not whether it was set.
	 */
	public boolean getHasError() {
		return this.hasError;
	}

	public String getMessage() {
		return this.message;
	}

	public String toString() {
		String str = "";
		str = str + getClass().getName() + "(";
		if (this.hasSmsDK)
			str = str + "smsDK = " + this.smsDK + "   ";
		if (this.hasSmsRecoverPwd)
			str = str + "smsRecoverPwd = " + this.smsRecoverPwd + "   ";
		if (this.hasSmsTang)
			str = str + "smsTang = " + this.smsTang + "   ";
		str = str + "hasError = " + this.hasError + "   ";
		if (this.hasMessage)
			str = str + "message = " + this.message + "   ";
		str = str + ")";
		return str;
	}
}
