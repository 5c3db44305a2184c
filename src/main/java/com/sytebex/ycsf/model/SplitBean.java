package com.sytebex.ycsf.model;

import java.util.List;

/** One page of split (fenrun) records. */
public class SplitBean {

    private int totalRecord;
    private List<SplitData> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<SplitData> getData() {
        return data;
    }
}
