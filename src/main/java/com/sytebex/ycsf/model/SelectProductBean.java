package com.sytebex.ycsf.model;

/** Quantity and total of one product chosen in the store list. */
public class SelectProductBean {

    private int id;
    private int productCount;
    private double productSumPrice;

    public void setId(int id) {
        this.id = id;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductSumPrice(double productSumPrice) {
        this.productSumPrice = productSumPrice;
    }
}
