// Stand-in for iFlytek MSC speech SDK com.iflytek.cloud.ui.RecognizerDialog: the app only declares a field of this type.
package com.iflytek.cloud.ui;

public class RecognizerDialog {
}
