// Stand-in for chiclaim downloader com.chiclaim.android.downloader.DownloadRequest (not on Maven Central); the app only declares a field of this type.
package com.chiclaim.android.downloader;

public class DownloadRequest {
}
