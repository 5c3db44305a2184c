// Stand-in for the CityPicker library: the picker's options (preselected names, rows shown, row layout).
package com.lljjcoder.citywheel;

public class CityConfig {
    private final int visibleItems;
    private final String defaultProvinceName;
    private final String defaultCityName;
    private final String defaultDistrict;
    private final int customItemLayout;
    private final int customItemTextViewId;
    private final int lineHeigh;

    private CityConfig(Builder builder) {
        visibleItems = builder.visibleItems;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        defaultDistrict = builder.defaultDistrict;
        customItemLayout = builder.customItemLayout;
        customItemTextViewId = builder.customItemTextViewId;
        lineHeigh = builder.lineHeigh;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    /** 0 when rows are plain text views. */
    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    /** Divider height between rows, in pixels. */
    public int getLineHeigh() {
        return lineHeigh;
    }

    public static class Builder {
        private int visibleItems = 5;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;
        private int customItemLayout;
        private int customItemTextViewId;
        private int lineHeigh = 1;

        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        public Builder province(String name) {
            defaultProvinceName = name;
            return this;
        }

        public Builder city(String name) {
            defaultCityName = name;
            return this;
        }

        public Builder district(String name) {
            defaultDistrict = name;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            customItemTextViewId = textViewId;
            return this;
        }

        public Builder setLineHeigh(int height) {
            lineHeigh = height;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
