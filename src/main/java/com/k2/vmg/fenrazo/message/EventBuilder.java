/*
 * Collects a timestamp and an ordered list of ItemInfo events through chained setters, each
 * returning this, then hands itself to the ItemBalance constructor in build().
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class EventBuilder {
    long timestamp;
    boolean hasTimestamp;
    Vector events;
    EventBuilder() {
        this.events = new Vector();
        this.hasEvents = false;
        this.hasTimestamp = false;
    }
    public ItemBalance build() {
        return new ItemBalance(this);
    }
    public EventBuilder setTimestamp(long value) {
        this.timestamp = value;
        this.hasTimestamp = true;
        return this;
    }
    public EventBuilder addEvent(ItemInfo value) {
        if (!this.hasEvents) {
            this.hasEvents = true;
        }
        // Events are appended in call order, and adding the same ItemInfo twice stores it twice.
        this.events.addElement(value);
        return this;
    }
    private boolean hasEvents;
}
