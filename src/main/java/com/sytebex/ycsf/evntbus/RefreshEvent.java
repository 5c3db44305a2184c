package com.sytebex.ycsf.evntbus;

/**
 * A main tab was selected again: 1 home, 2 mine, 3 earnings.
 */
public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
