package com.sytebex.ycsf.model;

import java.util.List;

/** Products in the shopping cart. */
public class ShoppingBean {

    private List<ShoppingData> data;

    public List<ShoppingData> getData() {
        return data;
    }

    /** One cart product; the order screen only counts and keeps them, reading no member. */
    public static class ShoppingData {
    }
}
