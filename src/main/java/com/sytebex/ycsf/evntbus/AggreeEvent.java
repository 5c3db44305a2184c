package com.sytebex.ycsf.evntbus;

/**
 * A review list changed: type says which list family (1 own-POS access, 2 withdrawal), position
 * which tab should reload.
 */
public class AggreeEvent {
    public int type;
    public int position;

    public AggreeEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
