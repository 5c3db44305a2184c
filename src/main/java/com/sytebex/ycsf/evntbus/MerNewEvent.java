package com.sytebex.ycsf.evntbus;

/**
 * A new agent was saved: its record id and merchant number.
 */
public class MerNewEvent {
    public String id;
    public String merchantNo;

    public MerNewEvent(String id, String merchantNo) {
        this.id = id;
        this.merchantNo = merchantNo;
    }
}
