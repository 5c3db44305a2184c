package com.sytebex.ycsf.evntbus;

import java.util.List;

/**
 * The SN list after a row was deleted.
 */
public class DeleteEvent {
    public List<String> mDataList;

    public DeleteEvent(List<String> dataList) {
        this.mDataList = dataList;
    }
}
