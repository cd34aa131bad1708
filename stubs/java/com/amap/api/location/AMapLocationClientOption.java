// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls; fixes come from Android's LocationManager.
package com.amap.api.location;

/** Location options. Only mode, interval, once-location and needAddress change what is delivered here. */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long interval = 2000L;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** Waits for a fresh fix and then behaves as a once-location. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** No effect here (no wifi scanning). */
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        return this;
    }

    /** No effect here (no network request). */
    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        return this;
    }

    /** No effect here (no sensors). */
    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        return this;
    }

    /** No effect here: providers are chosen by the location mode. */
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        return this;
    }

    /** No effect here: the last known fix is only used at start. */
    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
