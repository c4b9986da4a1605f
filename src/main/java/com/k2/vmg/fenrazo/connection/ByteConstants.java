/*
 * Holds fixed byte arrays used as shared constants in the connection package.
 */
package com.k2.vmg.fenrazo.connection;

public class ByteConstants {
    public static final byte[] magicBytes = { 75, 50, 84, 80 };
    /**
     * Package-private, unlike magicBytes and prefixBytes, so only connection-package classes can
     * read it.
     */
    static final byte[] flagBytes = { 0, 1 };
    static final byte[] emptyBuffer = { 0, 0, 0, 0 };
    public static final byte[] prefixBytes = { 75, 50 };
}
