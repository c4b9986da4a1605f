/*
 * Gathers SmsResponse fields through chained setters, each of which stores its value and sets a
 * has flag. SmsResponse requires only hasHasError.
 */
package com.k2.vmg.fenrazo.message;

public class SmsResponseBuilder {

	ServiceMessage smsDK;
	boolean hasSmsDK = false;
	ServiceMessage smsRecoverPwd;
	boolean hasSmsRecoverPwd = false;
	ServiceMessage smsTang;
	boolean hasSmsTang = false;
	/**
	 * Holds the value of the error flag, while hasHasError below records whether setHasError was
	 * called at all, so false and unset stay distinct.
	 */
	boolean hasError;
	boolean hasHasError = false;
	String message;
	boolean hasMessage = false;

	SmsResponseBuilder() {
	}

	public SmsResponse build() {
		return new SmsResponse(this);
	}

	public SmsResponseBuilder setSmsDK(ServiceMessage smsDK) {
		this.smsDK = smsDK;
		this.hasSmsDK = true;
		return this;
	}

	public SmsResponseBuilder setMessage(String message) {
		this.message = message;
		this.hasMessage = true;
		return this;
	}

	public SmsResponseBuilder setHasError(boolean hasError) {
		this.hasError = hasError;
		this.hasHasError = true;
		return this;
	}

	public SmsResponseBuilder setSmsRecoverPwd(ServiceMessage smsRecoverPwd) {
		this.smsRecoverPwd = smsRecoverPwd;
		this.hasSmsRecoverPwd = true;
		return this;
	}

	public SmsResponseBuilder setSmsTang(ServiceMessage smsTang) {
		this.smsTang = smsTang;
		this.hasSmsTang = true;
		return this;
	}
}
