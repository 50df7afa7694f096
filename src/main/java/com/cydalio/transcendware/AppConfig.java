package com.cydalio.transcendware;

import com.cydalio.transcendware.product.entity.DictTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings and session values shared by the whole app. BASE_URL has no trailing slash: callers append
 * "/app-api/...". TEMPLATE_URL is the host the downloadable templates are fetched from, likewise without a
 * trailing slash. MyApplication fills the persisted session values at start.
 */
public class AppConfig {
    public static String BASE_URL = "http://127.0.0.1:8088";
    public static String TEMPLATE_URL = "http://127.0.0.1:8088";
    public static boolean IS_TEST_REQUEST = false;

    public static String GAODE_MAP_APP_KEY = "amap-key-placeholder";
    public static String WX_APPID = "wx-appid-placeholder";
    public static String WX_PAY_APPID = "";
    public static String WX_APP_SECRET = "wx-secret-placeholder";
    /** WeChat's sign-in service, which turns a login answer's code into the user's openid and unionid. */
    public static String WX_SIGN_IN_URL = "http://127.0.0.1:8088";

    public static final String GOODS_UNIT = "goods_unit";
    public static final String GOODS_BRAND = "goods_brand";

    public static String APP_ENTER_CODE = "";
    public static boolean USER_LOGIN = false;
    public static String USER_TOKEN = "";
    public static int MEMBER_ID = 0;
    public static boolean USER_VIP = false;
    public static double USER_DISCOUNT = 1;
    public static double USER_ENTERPRISE_AUTH_CODE = -1;
    public static String AUTH_SUCCESS_COMPANY_NAME = "";
    public static String AUTH_SUCCESS_COMPANY_CODE = "";
    public static String AUTH_PROJECT_NAME = "";
    public static String AUTH_FAIL_REASON = "";
    public static int PROJECT_APP_STATUS = -1;
    public static String USER_INFO_AVATAR = "";
    public static boolean USER_CONFIRM_UPDATE_APP = false;

    public static String KKFILE_PREVIEW_URL = "";
    public static int SHOP_CAR_COUNT = 0;
    public static boolean SHOP_ADDRESS_SHOW = true;
    public static String TRANS_COST_JSON = "";
    public static String PRODUCT_TAX_CODE = "";
    public static String PRODUCT_UNIT_JSON = "";
    public static String PRODUCT_BRAND_JSON = "";
    public static List<DictTypeEntity> unitDictList = new ArrayList<>();
    public static List<DictTypeEntity> brandDictList = new ArrayList<>();
}
