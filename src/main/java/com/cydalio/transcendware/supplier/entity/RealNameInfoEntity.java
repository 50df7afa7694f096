/*
 * Read-only holder for real-name authentication details: company type and name, credit identifier,
 * identity number, document image links, project name, contact name, mobile, referral code and
 * creation time. The fields have no setters or constructor here. Any unset field reads as null.
 */
package com.cydalio.transcendware.supplier.entity;

import java.util.Date;

/** 实名认证信息 */
public class RealNameInfoEntity {
    private String type;
    private String mode;
    private String comType;
    private String comName;
    private String comInifiedSocialCreditIdentifier;
    private String comCompellation;
    private String comIdentityCardNum;
    private String comBusinessLicenseUrl;
    private String comIdentityCardUrl;
    private String comPaperAuthUrl;
    private String projectName;
    private String name;
    private String mobile;
    private String referralCode;
    /**
     * The only non-String field. Its value depends on how the entity is filled, since no parsing
     * happens here.
     */
    private Date createTime;

    public String getType() { return type; }
    public String getMode() { return mode; }
    public String getComType() { return comType; }
    public String getComName() { return comName; }
    public String getComInifiedSocialCreditIdentifier() { return comInifiedSocialCreditIdentifier; }
    public String getComCompellation() { return comCompellation; }
    public String getComIdentityCardNum() { return comIdentityCardNum; }
    public String getComBusinessLicenseUrl() { return comBusinessLicenseUrl; }
    public String getComIdentityCardUrl() { return comIdentityCardUrl; }
    public String getComPaperAuthUrl() { return comPaperAuthUrl; }
    public String getProjectName() { return projectName; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getReferralCode() { return referralCode; }
    /**
     * Returns the stored Date object itself, so a caller that changes it changes this entity too.
     */
    public Date getCreateTime() { return createTime; }
}
