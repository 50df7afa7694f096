/*
 * Copies the resultStatus, result and memo entries of a raw string map into read-only fields. A
 * null map or a missing key leaves the matching field null, and other keys are ignored.
 */
package com.cydalio.transcendware.order.entity;

import android.text.TextUtils;

import java.util.Map;

public class PayResultEntity {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultEntity(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals also accepts a null key, which simply matches none of the three names.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }

        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
