// Stand-in for AMap search SDK: the table of district centres (adcode, province, city, district, lat, lng).
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

final class Districts {
    static final class District {
        final String adCode, province, city, district;
        final double lat, lng;

        District(String row) {
            String[] f = row.split(",");
            adCode = f[0];
            province = f[1];
            city = f[2];
            district = f[3];
            lat = Double.parseDouble(f[4]);
            lng = Double.parseDouble(f[5]);
        }

        /** As AMap writes it: a municipality's name once, e.g. 北京市朝阳区. */
        String fullName() {
            return province + (city.equals(province) ? "" : city) + district;
        }

        /** The full name and where the point lies from the district centre, e.g. 广东省深圳市南山区距区中心东北1200米. */
        String describe(double lat2, double lng2) {
            double dy = (lat2 - lat) * 111320, dx = (lng2 - lng) * 111320 * Math.cos(Math.toRadians(lat));
            long m = Math.round(Math.hypot(dx, dy));
            String[] dirs = {"东", "东北", "北", "西北", "西", "西南", "南", "东南"};
            String dir = dirs[(int) Math.round((Math.toDegrees(Math.atan2(dy, dx)) + 360) / 45) % 8];
            return fullName() + "距区中心" + (m < 10 ? "" : dir) + m + "米";
        }
    }

    private static final List<District> ALL = new ArrayList<>();

    static {
        String[] rows = {
                "110101,北京市,北京市,东城区,39.9288,116.4164", "110102,北京市,北京市,西城区,39.9123,116.3660",
                "110105,北京市,北京市,朝阳区,39.9215,116.4431", "110108,北京市,北京市,海淀区,39.9599,116.2981",
                "120101,天津市,天津市,和平区,39.1172,117.2147", "120104,天津市,天津市,南开区,39.1380,117.1503",
                "310101,上海市,上海市,黄浦区,31.2317,121.4846", "310104,上海市,上海市,徐汇区,31.1885,121.4365",
                "310112,上海市,上海市,闵行区,31.1128,121.3817", "310115,上海市,上海市,浦东新区,31.2215,121.5447",
                "500103,重庆市,重庆市,渝中区,29.5530,106.5688", "500105,重庆市,重庆市,江北区,29.6066,106.5741",
                "440104,广东省,广州市,越秀区,23.1289,113.2668", "440105,广东省,广州市,海珠区,23.0838,113.3172",
                "440106,广东省,广州市,天河区,23.1247,113.3612", "440111,广东省,广州市,白云区,23.1573,113.2731",
                "440303,广东省,深圳市,罗湖区,22.5484,114.1315", "440304,广东省,深圳市,福田区,22.5410,114.0553",
                "440305,广东省,深圳市,南山区,22.5332,113.9304", "440306,广东省,深圳市,宝安区,22.5550,113.8830",
                "440307,广东省,深圳市,龙岗区,22.7209,114.2469", "330102,浙江省,杭州市,上城区,30.2427,120.1690",
                "330106,浙江省,杭州市,西湖区,30.2598,120.1300", "330108,浙江省,杭州市,滨江区,30.2083,120.2119",
                "330110,浙江省,杭州市,余杭区,30.4188,120.3019", "320102,江苏省,南京市,玄武区,32.0486,118.7979",
                "320106,江苏省,南京市,鼓楼区,32.0663,118.7700", "320115,江苏省,南京市,江宁区,31.9537,118.8396",
                "320506,江苏省,苏州市,吴中区,31.2624,120.6320", "320508,江苏省,苏州市,姑苏区,31.3114,120.6178",
                "510104,四川省,成都市,锦江区,30.6561,104.0833", "510105,四川省,成都市,青羊区,30.6739,104.0622",
                "510107,四川省,成都市,武侯区,30.6423,104.0432", "420103,湖北省,武汉市,江汉区,30.6013,114.2710",
                "420106,湖北省,武汉市,武昌区,30.5539,114.3160", "420111,湖北省,武汉市,洪山区,30.5008,114.3438",
                "610103,陕西省,西安市,碑林区,34.2569,108.9405", "610113,陕西省,西安市,雁塔区,34.2226,108.9484",
                "410105,河南省,郑州市,金水区,34.8003,113.6605", "430104,湖南省,长沙市,岳麓区,28.2350,112.9308",
                "370102,山东省,济南市,历下区,36.6665,117.0769", "370202,山东省,青岛市,市南区,36.0671,120.4122",
                "340104,安徽省,合肥市,蜀山区,31.8511,117.2604", "350102,福建省,福州市,鼓楼区,26.0823,119.3043",
                "350203,福建省,厦门市,思明区,24.4458,118.0824", "210102,辽宁省,沈阳市,和平区,41.7891,123.4203",
                "230103,黑龙江省,哈尔滨市,南岗区,45.7600,126.6686", "530102,云南省,昆明市,五华区,25.0431,102.7040",
        };
        for (String row : rows) ALL.add(new District(row));
    }

    private Districts() {
    }

    /**
     * Reverse geocoding here finds only one of the table's listed district centres within maxKm.
     * AMap can address any point in China. A point farther than maxKm from every listed centre
     * gives null.
     */
    static District nearest(double lat, double lng, double maxKm) {
        District best = null;
        double bestKm = maxKm;
        for (District d : ALL) {
            double x = Math.toRadians(d.lng - lng) * Math.cos(Math.toRadians((d.lat + lat) / 2)), y = Math.toRadians(d.lat - lat);
            double km = Math.sqrt(x * x + y * y) * 6371;
            if (km <= bestKm) {
                best = d;
                bestKm = km;
            }
        }
        return best;
    }

    /** The district best named by the text: its district name counts most, then its city, then its province. */
    static District find(String name, String city) {
        String text = (name == null ? "" : name) + (city == null ? "" : city);
        District best = null;
        int bestScore = 1;
        for (District d : ALL) {
            int score = (text.contains(d.district) ? 4 : 0) + (text.contains(d.city) ? 2 : 0) + (text.contains(d.province) ? 1 : 0);
            if (score > bestScore) {
                best = d;
                bestScore = score;
            }
        }
        return best;
    }
}
