package com.sytebex.ycsf.model;

import java.util.List;

/** Banner list of the home and mine screens. */
public class BannerImgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String picture;
        private String linkUrl;

        public String getPicture() {
            return picture;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
