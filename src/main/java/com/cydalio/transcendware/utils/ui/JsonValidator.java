/*
 * Reports whether text parses with org.json as an object or, failing that, as an array; null or
 * empty text returns false before any parsing.
 */
package com.cydalio.transcendware.utils.ui;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonValidator {

    /** True for a JSON object or array. */
    public static boolean isValidJson(String text) {
        if (TextUtils.isEmpty(text)) return false;
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }
}
