/*
 * Holds a response envelope whose data is a boolean; getMessage returns msg and falls back to
 * message when msg is null or empty.
 */
package com.cydalio.transcendware.network;

import android.text.TextUtils;

import java.io.Serializable;

/** Response envelope whose data is a boolean. */
public class BaseBooleanBean implements Serializable {
    private int code;
    private String msg;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return !TextUtils.isEmpty(msg) ? msg : message;
    }

    public boolean isData() {
        return data;
    }
}
