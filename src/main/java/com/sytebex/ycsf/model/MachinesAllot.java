package com.sytebex.ycsf.model;

import java.util.List;

/** One page of terminal SNs that can be allotted. */
public class MachinesAllot {

    private int totalRecord;
    private List<String> data;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<String> getData() {
        return data;
    }
}
