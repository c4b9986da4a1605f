/*
 * Single-method callback that receives a PacketValue and returns a boolean result.
 */
package com.k2.vmg.fenrazo.connection;

public interface EventConsumer {
    public boolean consume(PacketValue packet);
}
