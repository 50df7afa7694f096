// Stand-in for MNZXingCode com.google.zxing.client.android.model.MNScanConfig (JitPack only): the look of the camera
// screen, which this stand-in does not draw, so the builder only keeps the hint text.
package com.google.zxing.client.android.model;

public class MNScanConfig {
    public enum ZoomControllerLocation { Left, Right, Bottom }

    public enum LaserStyle { Line, Grid }

    private String mScanHintText;

    public String getScanHintText() {
        return mScanHintText;
    }

    public static class Builder {
        private final MNScanConfig mConfig = new MNScanConfig();

        public Builder isShowVibrate(boolean b) { return this; }

        public Builder isShowBeep(boolean b) { return this; }

        public Builder isShowPhotoAlbum(boolean b) { return this; }

        public Builder isShowLightController(boolean b) { return this; }

        public Builder setScanHintText(String text) {
            mConfig.mScanHintText = text;
            return this;
        }

        public Builder setScanHintTextColor(String color) { return this; }

        public Builder setScanHintTextSize(int size) { return this; }

        public Builder setScanColor(String color) { return this; }

        public Builder isShowZoomController(boolean b) { return this; }

        public Builder setZoomControllerLocation(ZoomControllerLocation location) { return this; }

        public Builder setLaserStyle(LaserStyle style) { return this; }

        public Builder setBgColor(String color) { return this; }

        public Builder setGridScanLineColumn(int column) { return this; }

        public Builder setGridScanLineHeight(int height) { return this; }

        public Builder setScanFrameHeightOffsets(int offset) { return this; }

        public Builder setFullScreenScan(boolean b) { return this; }

        public Builder isShowResultPoint(boolean b) { return this; }

        public Builder setResultPointConfigs(int size, int strokeWidth, int inner, String strokeColor, String color) { return this; }

        public Builder setStatusBarConfigs(String color, boolean darkText) { return this; }

        public Builder setSupportMultiQRCode(boolean b) { return this; }

        public MNScanConfig builder() {
            return mConfig;
        }
    }
}
