package com.belleria.faceu.sdk.common.inf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tracking events of one order id, in the order they were added, plus the order's service
 * code. One list per order id.
 */
public class TrackEventList {
    private static final Map<String, TrackEventList> INSTANCES = new HashMap<>();

    // copy-on-write: sdk_close reads the list off the main thread while screens may still add
    private final List<TrackEventBean> trackEventBeansList = new CopyOnWriteArrayList<>();
    private String serviceCode = "";

    public static synchronized TrackEventList getInstance(String zqOrderId) {
        TrackEventList list = INSTANCES.get(zqOrderId);
        if (list == null) {
            list = new TrackEventList();
            INSTANCES.put(zqOrderId, list);
        }
        return list;
    }

    /**
     * Adds a new empty event to the list and returns it for the caller to fill.
     */
    public TrackEventBean getTrackEventBean() {
        TrackEventBean bean = new TrackEventBean();
        trackEventBeansList.add(bean);
        return bean;
    }

    public List<TrackEventBean> getTrackEventBeansList() {
        return trackEventBeansList;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
