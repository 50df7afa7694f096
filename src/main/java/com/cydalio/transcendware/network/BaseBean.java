package com.cydalio.transcendware.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Response envelope {code, msg|message, data}. code 0 is success.
 */
public class BaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return !TextUtils.isEmpty(msg) ? msg : message;
    }

    public T getData() {
        return data;
    }

    /** data as text: a string as it is, anything else as JSON, null as "". */
    public String getDataString() {
        if (data == null) return "";
        if (data instanceof String) return (String) data;
        return new Gson().toJson(data);
    }
}
