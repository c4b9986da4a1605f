/*
 * Holds a required int serviceNumber, a required String serviceCode and an optional String tag.
 * The constructor throws unless both required setters were called, and keeps hasTag so a(output),
 * b() and toString leave tag out when it was never set. There is no parseFrom; mergeField maps
 * field numbers 1 to 3 onto a ServiceMessageBuilder and returns false for any other number.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class ServiceMessage extends b.a.a.a.a_2 {

	private final int serviceNumber;

	private final String serviceCode;

	private final String tag;
	private final boolean hasTag;

	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	ServiceMessage(final ServiceMessageBuilder builder) {

		if (!builder.hasServiceNumber || !builder.hasServiceCode)
			throw new b.a.a.a.e(
					"Not all required fields were included (false = not included in message), "
							+ " serviceNumber:" + builder.hasServiceNumber
							+ " serviceCode:" + builder.hasServiceCode);
		serviceNumber = builder.serviceNumber;
		serviceCode = builder.serviceCode;

		tag = builder.tag;
		hasTag = builder.hasTag;

	}

	@Override
	public final void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

		output.a(1, serviceNumber);
		output.a(2, serviceCode);
		if (hasTag) {
			output.a(3, tag);
		}

	}

	public static ServiceMessageBuilder newBuilder() {
		return new ServiceMessageBuilder();
	}

	static boolean mergeField(final b.a.a.a.a.a_2 input,
			final ServiceMessageBuilder builder, final int tag) {
		// Here tag is the incoming field number, not the message's tag string, which arrives under
		// field number 3.
		switch (tag) {
		case 1: {

			builder.setServiceNumber(input.a(tag));

			return true;
		}
		case 2: {

			builder.setServiceCode(input.b(tag));

			return true;
		}
		case 3: {

			builder.setTag(input.b(tag));

			return true;
		}

		default: {

			return false;
		}
		}
	}

	public int getServiceNumber() {
		return serviceNumber;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Always returns 0, so it adds nothing to b().
	 */
	private int computeExtraSize() {
		int resultSize = 0;

		return resultSize;
	}

	@Override
	public int b() {

		int resultSize = 0;

		resultSize += c_2.a(1, serviceNumber);
		resultSize += c_2.a(2, serviceCode);
		// Guarded by the same hasTag test as a(output), so the two stay consistent.
		if (hasTag) {
			resultSize += c_2.a(3, tag);
		}
		resultSize += computeExtraSize();

		return resultSize;
	}

	@Override
	public String toString() {
		String result = "";
		result += getClass().getName() + "(";
		result += "serviceNumber = " + serviceNumber + "   ";
		result += "serviceCode = " + serviceCode + "   ";
		if (hasTag) {
			result += "tag = " + tag + "   ";
		}
		result += ")";
		return result;
	}
}
