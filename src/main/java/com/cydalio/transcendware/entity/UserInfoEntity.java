/*
 * Read-only profile of the signed-in user: mobile and avatar, account type, company and credit
 * code, project status and name, a review reason, growth and points counters, and a file preview
 * address. reviewStatus is a String, while type and projectStatus are ints.
 */
package com.cydalio.transcendware.entity;

public class UserInfoEntity {
    private String mobile;
    private String avatar;
    private int type;
    private String reviewStatus;
    private String companyName;
    private String creditCode;
    private int projectStatus;
    private String projectName;
    private String peopleReviewReason;
    private int growthValue;
    private int pointsValue;
    private String kkFilePreviewUrl;

    public String getMobile() { return mobile; }
    public String getAvatar() { return avatar; }
    public int getType() { return type; }
    public String getReviewStatus() { return reviewStatus; }
    public String getCompanyName() { return companyName; }
    public String getCreditCode() { return creditCode; }
    public int getProjectStatus() { return projectStatus; }
    public String getProjectName() { return projectName; }
    public String getPeopleReviewReason() { return peopleReviewReason; }
    public int getGrowthValue() { return growthValue; }
    public int getPointsValue() { return pointsValue; }
    public String getKkFilePreviewUrl() { return kkFilePreviewUrl; }
}
