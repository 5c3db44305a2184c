package com.sytebex.ycsf.model;

/**
 * Reply type of the shopping-cart count; the mall screen only declares it and reads no member.
 */
public class CartProNumber {
}
