/*
 * Collects the five VersionInfo strings, each with a flag set by its setter. VersionInfo checks
 * every flag when built, so all five setters must be called before build().
 */
package com.k2.vmg.fenrazo.message;

public class VersionInfoBuilder {
    String versionRcmUpdate;
    String versionForceUpdate;
    String msgRcmUpdate;
    String msgForceUpdate;
    String wap;
    boolean hasVersionRcmUpdate;
    boolean hasVersionForceUpdate;
    boolean hasMsgRcmUpdate;
    boolean hasMsgForceUpdate;
    boolean hasWap;
    /**
     * Flags start false so an untouched builder fails at build().
     */
    VersionInfoBuilder() {
        this.hasVersionRcmUpdate = false;
        this.hasVersionForceUpdate = false;
        this.hasMsgRcmUpdate = false;
        this.hasMsgForceUpdate = false;
        this.hasWap = false;
    }
    public VersionInfo build() {
        return new VersionInfo(this);
    }
    /**
     * Marks presence even when the value is null.
     */
    public VersionInfoBuilder setVersionRcmUpdate(final String value) {
        this.versionRcmUpdate = value;
        this.hasVersionRcmUpdate = true;
        return this;
    }
    public VersionInfoBuilder setVersionForceUpdate(final String value) {
        this.versionForceUpdate = value;
        this.hasVersionForceUpdate = true;
        return this;
    }
    public VersionInfoBuilder setMsgRcmUpdate(final String value) {
        this.msgRcmUpdate = value;
        this.hasMsgRcmUpdate = true;
        return this;
    }
    public VersionInfoBuilder setMsgForceUpdate(final String value) {
        this.msgForceUpdate = value;
        this.hasMsgForceUpdate = true;
        return this;
    }
    public VersionInfoBuilder setWap(final String value) {
        this.wap = value;
        this.hasWap = true;
        return this;
    }
}
