package com.sytebex.ycsf.evntbus;

/**
 * An order was submitted; the shop screen clears its cart.
 */
public class CommitSucEvent {
}
