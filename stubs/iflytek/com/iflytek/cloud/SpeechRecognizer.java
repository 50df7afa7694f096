// Stand-in for iFlytek MSC speech SDK com.iflytek.cloud.SpeechRecognizer: the microphone and iFlytek's
// recognition server are not reachable here, so every listening session ends in onError and no result.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener mListener;

    private SpeechRecognizer(InitListener listener) {
        if (listener != null) mHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    /** Accepted; without the recognition server nothing reads them. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        mListener = listener;
        mHandler.post(() -> {
            if (mListener == listener) {
                mListener = null;
                listener.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "语音识别服务不可用"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        mListener = null;
    }

    public void cancel() {
        mListener = null;
    }

    public boolean destroy() {
        mListener = null;
        return true;
    }
}
