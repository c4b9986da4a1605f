/*
 * Holds a key in first and a value in second, both public and mutable.
 */
package com.k2.vmg.fenrazo.protocol;

public class KeyValue {
    public String first;
    public String second;
    public KeyValue(String key,String value) {
        first=key;
        second=value;
    }
}
