package com.sytebex.ycsf.model;

/** Request body of an order cancellation. */
public class CancleOrder {

    private String merNo;
    private String orderId;

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
