package com.sytebex.ycsf.evntbus;

/**
 * The last row of a review list was handled; the list reloads.
 */
public class EmptyEvent {
}
