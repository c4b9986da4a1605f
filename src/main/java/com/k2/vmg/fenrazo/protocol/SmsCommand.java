/*
 * Plain mutable holder that pairs a key with a value and an optional payload. Every field is
 * public and none is checked.
 */
package com.k2.vmg.fenrazo.protocol;

/**
 * A key and value with an optional payload; the two-argument form leaves payload null.
 */
public class SmsCommand {
    public String key;
    public String value;
    public Object payload;
    /**
     * Zero and an empty note until a caller sets them.
     */
    public long timestamp=0l;
    public String note="";
    public SmsCommand(String aKey,String aValue,Object aPayload) {
        key=aKey;
        value=aValue;
        payload=aPayload;
    }
    /**
     * Leaves payload null, so readers must check it before using it.
     */
    public SmsCommand(String aKey,String aValue) {
        key=aKey;
        value=aValue;
    }
    
}
