// Stand-in for MNZXingCode com.google.zxing.client.android.other.MNScanCallback (JitPack only, not on Maven Central).
package com.google.zxing.client.android.other;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
