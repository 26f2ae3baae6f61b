// Stands in for the Baidu location SDK's BDLocation: one fix, its coordinates and city.
package com.baidu.location;

public class BDLocation {
    private final String city;
    private final double latitude;
    private final double longitude;

    BDLocation(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** 0 when there is no fix. */
    public double getLatitude() {
        return latitude;
    }

    /** 0 when there is no fix. */
    public double getLongitude() {
        return longitude;
    }

    /** The fix's city, or null when there is no fix or no address. */
    public String getCity() {
        return city;
    }
}
