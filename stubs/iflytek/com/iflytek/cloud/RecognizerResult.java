// Stand-in for iFlytek MSC speech SDK com.iflytek.cloud.RecognizerResult.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
