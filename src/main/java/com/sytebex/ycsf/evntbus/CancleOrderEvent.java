package com.sytebex.ycsf.evntbus;

/**
 * An order was cancelled; order lists reload.
 */
public class CancleOrderEvent {
}
