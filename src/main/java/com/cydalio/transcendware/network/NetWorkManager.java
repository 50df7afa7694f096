/*
 * Keeps one shared Retrofit Request built over OkHttp with fixed timeouts, an interceptor and a
 * Gson that reads dates in several forms. getRequest compares AppConfig.BASE_URL with the URL the
 * current instance was built for and rebuilds under the class lock when they differ. The
 * interceptor adds the code word header and turns envelope codes 401 and 499 into EventBus events.
 * getToken and the toRequestBody helpers make the header maps and bodies that callers pass to
 * Request methods.
 */
package com.cydalio.transcendware.network;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.MyApplication;
import com.cydalio.transcendware.guide.LaunchActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit implementation of {@link Request} on AppConfig.BASE_URL (rebuilt when the setting
 * changes) and the headers and bodies the data models send.
 */
public class NetWorkManager {
    /**
     * JSON is used by every body helper except toRequestBodyNoJson, which uses TEXT.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * The date deserializer tries these in order, and the first that parses wins, so the
     * fractional-second form is tried before the plain-seconds one.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
    /**
     * request and requestBaseUrl are always changed together, inside the synchronized getRequest.
     */
    private static Request request;
    private static String requestBaseUrl;

    public static synchronized Request getRequest() {
        // A change to AppConfig.BASE_URL takes effect on the next getRequest call; Request objects
        // already handed out keep the old base.
        if (request == null || !AppConfig.BASE_URL.equals(requestBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(NetWorkManager::intercept)
                    .build();
            // Retrofit rejects a base URL that does not end in "/", so a base ending in ".../api"
            // becomes ".../api/".
            String base = AppConfig.BASE_URL.endsWith("/") ? AppConfig.BASE_URL : AppConfig.BASE_URL + "/";
            request = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Request.class);
            requestBaseUrl = AppConfig.BASE_URL;
        }
        return request;
    }

    /** Headers of a signed-in call: the bearer token and, once entered, the code word. */
    public static Map<String, String> getToken() {
        Map<String, String> map = new HashMap<>();
        // An empty token or code word leaves that header out, so a signed-out call with no code
        // word gets an empty map.
        if (!TextUtils.isEmpty(AppConfig.USER_TOKEN)) map.put("Authorization", "Bearer " + AppConfig.USER_TOKEN);
        if (!TextUtils.isEmpty(AppConfig.APP_ENTER_CODE)) map.put("Code-Word", AppConfig.APP_ENTER_CODE);
        return map;
    }

    public static RequestBody toRequestBody(JSONObject object) {
        return RequestBody.create(JSON, object.toString());
    }

    public static RequestBody toRequestBody(JsonObject object) {
        return RequestBody.create(JSON, object.toString());
    }

    public static RequestBody toRequestBodyJSONArray(JSONArray array) {
        return RequestBody.create(JSON, array.toString());
    }

    public static RequestBody toRequestBodyNoJson(String text) {
        return RequestBody.create(TEXT, text);
    }

    /**
     * Adds the code word to calls that lack it, and reports the envelope codes every screen reacts to:
     * 401 (login lost) and 499 (code word needed; the launch screen asks for it itself).
     */
    private static Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request req = chain.request();
        // A Code-Word header set by the caller is kept; only requests without one get
        // AppConfig.APP_ENTER_CODE.
        if (req.header("Code-Word") == null && !TextUtils.isEmpty(AppConfig.APP_ENTER_CODE)) {
            req = req.newBuilder().header("Code-Word", AppConfig.APP_ENTER_CODE).build();
        }
        Response response = chain.proceed(req);
        // The code is only peeked at; the response goes on unchanged, so callers still see the 401
        // or 499 in their own envelope.
        int code = envelopeCode(response);
        if (code == 401) {
            EventBus.getDefault().post(new EventMessage("user_login_lost"));
        } else if (code == 499 && !(MyApplication.getCurrentActivity() instanceof LaunchActivity)) {
            MyApplication.hasJumped = false;
            EventBus.getDefault().post(new EventMessage("code_login_lost"));
        }
        return response;
    }

    private static int envelopeCode(Response response) {
        try {
            // A body whose declared subtype is not json gives 0 without being read; a body with no
            // content type is still parsed.
            MediaType type = response.body() == null ? null : response.body().contentType();
            if (type != null && !"json".equals(type.subtype())) return 0;
            // peekBody reads a copy of at most 1 << 20 = 1048576 bytes, so the converter can still
            // read the real body; a longer body is cut short and, if it then fails to parse, 0 is
            // returned.
            JsonElement root = JsonParser.parseString(response.peekBody(1 << 20).string());
            // A non-object body, an object without "code", or any exception while reading gives 0,
            // which the interceptor treats as no event.
            if (root.isJsonObject() && root.getAsJsonObject().has("code")) {
                return root.getAsJsonObject().get("code").getAsInt();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private static Gson gson() {
        JsonDeserializer<Date> dates = (json, typeOfT, context) -> {
            // Numbers are taken as epoch milliseconds, and so are all-digit strings such as "1000"
            // or "-5".
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return new Date(json.getAsLong());
            String s = json.getAsString();
            if (s.matches("-?\\d+")) return new Date(Long.parseLong(s));
            for (String p : DATE_PATTERNS) {
                try {
                    // A new formatter is made for each attempt, because SimpleDateFormat is not
                    // thread-safe; Locale.US keeps parsing independent of the device locale.
                    return new SimpleDateFormat(p, Locale.US).parse(s);
                } catch (ParseException ignored) {
                }
            }
            // When no pattern matches, the whole response fails to convert and reaches the
            // caller's error path.
            throw new JsonParseException("Unparseable date: " + s);
        };
        return new GsonBuilder().registerTypeAdapter(Date.class, dates).create();
    }
}
