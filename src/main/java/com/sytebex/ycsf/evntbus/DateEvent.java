package com.sytebex.ycsf.evntbus;

/**
 * The month chosen on the performance screen.
 */
public class DateEvent {
    public String strTime;

    public DateEvent(String strTime) {
        this.strTime = strTime;
    }
}
