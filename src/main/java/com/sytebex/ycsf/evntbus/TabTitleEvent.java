package com.sytebex.ycsf.evntbus;

/**
 * Record count for a tab title: type 0 not activated, 1 activated.
 */
public class TabTitleEvent {
    public int type;
    public int totalRecord;

    public TabTitleEvent(int type, int totalRecord) {
        this.type = type;
        this.totalRecord = totalRecord;
    }
}
