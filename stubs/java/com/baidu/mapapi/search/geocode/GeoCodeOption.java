// Stand-in for Baidu search's GeoCodeOption: the address to look up (GeoCoder's table holds only Fujian's cities, so the city is not kept).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String mAddress = "";

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        mAddress = address;
        return this;
    }
}
