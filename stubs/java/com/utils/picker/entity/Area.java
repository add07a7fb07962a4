// Stand-in for AndroidPicker's Area: a named place read from city.json.
package com.utils.picker.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
