package com.cydalio.transcendware;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydalio.transcendware.product.entity.DictTypeEntity;
import com.umeng.socialize.utils.ContextUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyApplication extends Application {
    private static Context sContext;
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);
    /** One-shot guard for the jump to the code-word screen; reset before a new "code_login_lost". */
    public static boolean hasJumped = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        loadSession();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { setCurrentActivity(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (getCurrentActivity() == activity) sCurrentActivity = new WeakReference<>(null);
            }
        });
    }

    /** Restores the saved login, code word and cached dictionaries into AppConfig. */
    private void loadSession() {
        SharedPreferences sp = getSharedPreferences("cydalio_pre", MODE_PRIVATE);
        AppConfig.USER_LOGIN = sp.getBoolean("user_login", false);
        AppConfig.USER_TOKEN = sp.getString("user_token", "");
        AppConfig.MEMBER_ID = sp.getInt("user_id", 0);
        AppConfig.APP_ENTER_CODE = sp.getString("app_enter_code_value", "");
        AppConfig.TRANS_COST_JSON = sp.getString("trans_cost_json", "");
        AppConfig.PRODUCT_UNIT_JSON = sp.getString("goods_unit_json", "");
        AppConfig.PRODUCT_BRAND_JSON = sp.getString("goods_brand_json", "");
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<DictTypeEntity>>() { }.getType();
            if (!TextUtils.isEmpty(AppConfig.PRODUCT_UNIT_JSON)) AppConfig.unitDictList = gson.fromJson(AppConfig.PRODUCT_UNIT_JSON, type);
            if (!TextUtils.isEmpty(AppConfig.PRODUCT_BRAND_JSON)) AppConfig.brandDictList = gson.fromJson(AppConfig.PRODUCT_BRAND_JSON, type);
        } catch (Exception e) {
            Log.w("MyApplication", "bad cached dictionary", e);
        }
    }

    /** Called once the user has agreed to the privacy policy. */
    public void initializeUmengSDK() {
        Log.i("MyApplication", "Umeng initialised for " + ContextUtil.getPackageName());
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setCurrentActivity(Activity activity) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity.get();
    }

    public static boolean canJump() {
        if (hasJumped) return false;
        hasJumped = true;
        return true;
    }
}
