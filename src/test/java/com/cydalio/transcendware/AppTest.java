package com.cydalio.transcendware;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.Server;

/** Base of the app's tests: stubs/server runs in-process on a free port that AppConfig.BASE_URL is pointed at, reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;

    @Before
    public void startServer() {
        if (server == null) server = Server.start(0);
        server.reset();
        restoreStatics();
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(r -> () -> {
            RUNNING.incrementAndGet();
            try { r.run(); } finally { RUNNING.decrementAndGet(); }
        });
        AppConfig.BASE_URL = "http://127.0.0.1:" + server.port();
        AppConfig.TEMPLATE_URL = AppConfig.BASE_URL;
        AppConfig.WX_SIGN_IN_URL = AppConfig.BASE_URL;
        AppConfig.USER_LOGIN = false;
        AppConfig.USER_TOKEN = "";
        AppConfig.APP_ENTER_CODE = "";
        dropSubscribers();
    }

    private static final java.util.concurrent.atomic.AtomicInteger RUNNING = new java.util.concurrent.atomic.AtomicInteger();

    /** The calls a test started land in that test: answers arriving later would reach the next test's screens. */
    @org.junit.After
    public void settle() {
        settleCalls();
    }

    /** Idles until no call is running and their answers have reached the screens. */
    protected static void settleCalls() {
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            quiet = RUNNING.get() == 0 ? quiet + 1 : 0;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static final java.util.Map<java.lang.reflect.Field, Object> STARTING_STATICS = new java.util.HashMap<>();

    /** The app keeps its session in static fields (AppConfig, MyApplication), which outlive a test: each test starts from their first values, with clicks enabled. */
    private static void restoreStatics() {
        try {
            for (Class<?> c : new Class<?>[]{AppConfig.class, MyApplication.class})
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m) || !java.lang.reflect.Modifier.isPublic(m)) continue;
                    if (!STARTING_STATICS.containsKey(f)) STARTING_STATICS.put(f, copy(f.get(null)));
                    else f.set(null, copy(STARTING_STATICS.get(f)));
                }
            enableClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** ButterKnife turns clicks back on by a post to the main looper, which may be dropped (a test's end) or wait behind other work. */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object copy(Object v) {
        return v instanceof java.util.List ? new java.util.ArrayList<>((java.util.List<?>) v) : v;
    }

    /** Screens of earlier tests stay registered on the EventBus; they would take events meant for this test's screens. */
    private static void dropSubscribers() {
        try {
            java.lang.reflect.Field f = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(de.greenrobot.event.EventBus.getDefault())).keySet()))
                de.greenrobot.event.EventBus.getDefault().unregister(s);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded demo user (13800000000) in as a login screen leaves the app: token, flags and prefs. */
    protected static stubserver.User loginDemoUser() {
        return login(server.db().userByMobile("13800000000"));
    }

    /** Logs a user of the server in as a login screen leaves the app: token, flags and prefs. */
    protected static stubserver.User login(stubserver.User u) {
        AppConfig.USER_TOKEN = server.db().newToken(u);
        AppConfig.USER_LOGIN = true;
        AppConfig.MEMBER_ID = u.id;
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("cydalio_pre", 0).edit()
                .putBoolean("user_login", true).putString("user_token", AppConfig.USER_TOKEN).putInt("user_id", u.id).commit();
        return u;
    }

    /** Idles the main looper until the condition holds (work finishing on other threads arrives there). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** All visible text under a view, joined by '|'. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
