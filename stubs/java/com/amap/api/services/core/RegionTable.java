// Stand-in for the AMap online region data (used by com.amap.api.location and com.amap.api.services):
// a small table of Chinese districts with their centres and codes; not part of the real SDK.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/** Reverse geocoding by the nearest district centre within MAX_DISTANCE metres. */
public final class RegionTable {
    /** Farther than this from every centre, a point has no region (empty answers). */
    private static final float MAX_DISTANCE = 500000f;

    public static final class Region {
        public final String province;
        public final String city;
        public final String adCode;
        final double latitude;
        final double longitude;

        Region(String province, String city, String adCode, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static final Region[] REGIONS = {
            new Region("北京市", "北京市", "110101", 39.9288, 116.4160),
            new Region("北京市", "北京市", "110105", 39.9215, 116.4435),
            new Region("北京市", "北京市", "110108", 39.9593, 116.2981),
            new Region("天津市", "天津市", "120101", 39.1172, 117.1955),
            new Region("河北省", "石家庄市", "130102", 38.0367, 114.5393),
            new Region("上海市", "上海市", "310101", 31.2317, 121.4846),
            new Region("上海市", "上海市", "310115", 31.2215, 121.5447),
            new Region("江苏省", "南京市", "320102", 32.0487, 118.7978),
            new Region("江苏省", "苏州市", "320508", 31.3116, 120.6174),
            new Region("浙江省", "杭州市", "330102", 30.2427, 120.1693),
            new Region("浙江省", "杭州市", "330106", 30.2595, 120.1300),
            new Region("浙江省", "宁波市", "330203", 29.8599, 121.5509),
            new Region("山东省", "济南市", "370102", 36.6664, 117.0768),
            new Region("山东省", "青岛市", "370202", 36.0671, 120.3826),
            new Region("山东省", "烟台市", "370602", 37.5404, 121.4002),
            new Region("河南省", "郑州市", "410105", 34.8000, 113.6605),
            new Region("湖北省", "武汉市", "420102", 30.6002, 114.3092),
            new Region("广东省", "广州市", "440104", 23.1290, 113.2668),
            new Region("广东省", "广州市", "440106", 23.1246, 113.3612),
            new Region("广东省", "深圳市", "440304", 22.5211, 114.0550),
            new Region("广东省", "深圳市", "440305", 22.5333, 113.9304),
            new Region("重庆市", "重庆市", "500103", 29.5569, 106.5691),
            new Region("四川省", "成都市", "510104", 30.6567, 104.0834),
            new Region("陕西省", "西安市", "610102", 34.2665, 108.9608),
    };

    private RegionTable() {
    }

    /** The region whose centre is nearest to the point, or null when none is within 500 km. */
    public static Region lookup(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        Region best = null;
        float bestDistance = MAX_DISTANCE;
        for (Region r : REGIONS) {
            float d = AMapUtils.calculateLineDistance(point, new LatLng(r.latitude, r.longitude));
            if (d <= bestDistance) {
                best = r;
                bestDistance = d;
            }
        }
        return best;
    }
}
