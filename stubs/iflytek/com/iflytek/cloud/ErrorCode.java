// Stand-in for iFlytek MSC speech SDK com.iflytek.cloud.ErrorCode (vendor zip only, not on Maven Central).
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_NETWORK = 20001;
}
