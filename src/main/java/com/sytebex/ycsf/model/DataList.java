/*
 * Wraps one value of type T, set once in the constructor and read through getDataList.
 */
package com.sytebex.ycsf.model;

public class DataList<T> {
    private T data;

    public DataList(T data) {
        this.data = data;
    }

    public T getDataList() {
        return data;
    }
}
