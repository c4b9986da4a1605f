/*
 * Collects ServiceMessage fields with one has-flag per field; the ServiceMessage constructor reads
 * fields and flags directly and throws unless number and code were both set.
 */
package com.k2.vmg.fenrazo.message;

public class ServiceMessageBuilder {

	int serviceNumber;
	boolean hasServiceNumber = false;
	String serviceCode;
	boolean hasServiceCode = false;
	String tag;
	boolean hasTag = false;

	ServiceMessageBuilder() {
	}

	public ServiceMessage build() {
		return new ServiceMessage(this);
	}

	public ServiceMessageBuilder setServiceNumber(final int serviceNumber) {
		this.serviceNumber = serviceNumber;
		hasServiceNumber = true;
		return this;
	}

	public ServiceMessageBuilder setServiceCode(final String serviceCode) {
		this.serviceCode = serviceCode;
		hasServiceCode = true;
		return this;
	}

	/**
	 * Optional: if never called, hasTag stays false and ServiceMessage omits tag from its output,
	 * size and toString.
	 */
	public ServiceMessageBuilder setTag(final String tag) {
		this.tag = tag;
		hasTag = true;
		return this;
	}

}
