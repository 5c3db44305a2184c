package com.sytebex.ycsf.model;

import java.util.List;

/** Shipment of an order and its tracking steps. */
public class LogisticsBean {

    private String logo;
    private String comName;
    private String expressNo;
    private List<LogisticsData> array;

    public String getLogo() {
        return logo;
    }

    public String getComName() {
        return comName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<LogisticsData> getArray() {
        return array;
    }

    public static class LogisticsData {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
