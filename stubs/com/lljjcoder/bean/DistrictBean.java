// Stand-in for the CityPicker library: a district (county) of a city.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
