package com.sytebex.ycsf.model;

import java.util.List;

/** Banner list of the mall screen. */
public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
