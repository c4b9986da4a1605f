/*
 * A message of five required strings, fields 1–5, all read through input.b in mergeField. The
 * constructor throws unless every field was set. a(output) writes the five fields in number order,
 * and b() sums c_2.a over the same numbers and values. toString prints all five, and getters
 * expose each value.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class VersionInfo extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 schema;
    private final String versionRcmUpdate;
    private final String versionForceUpdate;
    private final String msgRcmUpdate;
    private final String msgForceUpdate;
    private final String wap;
    
    static {
        VersionInfo.schema = b.a.a.a.a.a.a_2.a();
    }
    
    VersionInfo(final VersionInfoBuilder builder) {
        // All five are required. Missing only wap, for instance, gives a message ending
        // "wap:false" while the others read true.
        if (!builder.hasVersionRcmUpdate || !builder.hasVersionForceUpdate || !builder.hasMsgRcmUpdate || !builder.hasMsgForceUpdate || !builder.hasWap) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  versionRcmUpdate:" + builder.hasVersionRcmUpdate + " versionForceUpdate:" + builder.hasVersionForceUpdate + " msgRcmUpdate:" + builder.hasMsgRcmUpdate + " msgForceUpdate:" + builder.hasMsgForceUpdate + " wap:" + builder.hasWap);
        }
        this.versionRcmUpdate = builder.versionRcmUpdate;
        this.versionForceUpdate = builder.versionForceUpdate;
        this.msgRcmUpdate = builder.msgRcmUpdate;
        this.msgForceUpdate = builder.msgForceUpdate;
        this.wap = builder.wap;
    }
    
    public static VersionInfoBuilder newBuilder() {
        return new VersionInfoBuilder();
    }
    
    /**
     * Every known number reads a string; repeating a number overwrites the earlier value, and
     * numbers outside 1–5 return false.
     */
    static boolean mergeField(final b.a.a.a.a.a_2 input, final VersionInfoBuilder builder, final int number) {
        boolean rt = true;
        switch (number) {
            case 1: {
                builder.setVersionRcmUpdate(input.b(number));
                break;
            }
            case 2: {
                builder.setVersionForceUpdate(input.b(number));
                break;
            }
            case 3: {
                builder.setMsgRcmUpdate(input.b(number));
                break;
            }
            case 4: {
                builder.setMsgForceUpdate(input.b(number));
                break;
            }
            case 5: {
                builder.setWap(input.b(number));
                break;
            }
            default: {
                rt = false;
                break;
            }
        }
        return rt;
    }
    
    private int unknownSize() {
        final int size = 0;
        return size;
    }
    
    @Override
    public void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        // No presence checks here, since the constructor already guaranteed all five were set.
        output.a(1, this.versionRcmUpdate);
        output.a(2, this.versionForceUpdate);
        output.a(3, this.msgRcmUpdate);
        output.a(4, this.msgForceUpdate);
        output.a(5, this.wap);
    }
    
    @Override
    public int b() {
        int size = 0;
        // Field numbers and values match a(output) one for one.
        size += c_2.a(1, this.versionRcmUpdate);
        size += c_2.a(2, this.versionForceUpdate);
        size += c_2.a(3, this.msgRcmUpdate);
        size += c_2.a(4, this.msgForceUpdate);
        size += c_2.a(5, this.wap);
        size += this.unknownSize();
        return size;
    }
    
    public String getVersionRcmUpdate() {
        return this.versionRcmUpdate;
    }
    
    public String getVersionForceUpdate() {
        return this.versionForceUpdate;
    }
    
    public String getMsgRcmUpdate() {
        return this.msgRcmUpdate;
    }
    
    public String getMsgForceUpdate() {
        return this.msgForceUpdate;
    }
    
    public String getWap() {
        return this.wap;
    }
    
    public String toString() {
        String ret = "";
        ret += this.getClass().getName() + "(";
        ret = ret + "versionRcmUpdate = " + this.versionRcmUpdate + "   ";
        ret = ret + "versionForceUpdate = " + this.versionForceUpdate + "   ";
        ret = ret + "msgRcmUpdate = " + this.msgRcmUpdate + "   ";
        ret = ret + "msgForceUpdate = " + this.msgForceUpdate + "   ";
        ret = ret + "wap = " + this.wap + "   ";
        ret += ")";
        return ret;
    }
}
