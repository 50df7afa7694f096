// Stand-in for iFlytek MSC speech SDK com.iflytek.cloud.SpeechError.
package com.iflytek.cloud;

/**
 * Unlike the SDK's SpeechError, this has no getErrorCode(), so callers only get the code inside
 * getPlainDescription(true).
 */
public class SpeechError extends Exception {
    private final int mCode;

    public SpeechError(int code, String description) {
        super(description);
        mCode = code;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + mCode + ")" : getMessage();
    }
}
