/*
 * Read-only version-check result: a version number and a mandatory flag as ints, plus a download
 * URL and a description. With no setters, only direct field writes can fill it.
 */
package com.cydalio.transcendware.main.entity;

public class CheckVersionEntity {
    private int appVersion;
    private int isMandatory;
    private String appUrl;
    private String versionDescription;

    public int getAppVersion() { return appVersion; }
    public int getIsMandatory() { return isMandatory; }
    public String getAppUrl() { return appUrl; }
    public String getVersionDescription() { return versionDescription; }
}
