/*
 * Serializable data holder for one banner record: display name, separate image URLs for PC and
 * app, a jump URL and open mode, an int enabled flag, a sort value, creator and timestamps, and a
 * Params object. It has only getters and setters. No method reads another field, checks a value or
 * orders banners, so any filtering by the enabled flag or sorting by sortBy happens in the code
 * that uses these objects.
 */
package com.cydalio.transcendware.index.entity;

import java.io.Serializable;
import java.util.Date;

public class IndexBannerEntity implements Serializable {

    private String applyPlace;
    private String jumpApplyUrl;
    private String createBy;
    private String imageUrlPc;
    private String openModel;
    private Date createTime;
    /**
     * Kept as an int rather than a boolean. This class gives its values no meaning and accepts any
     * int.
     */
    private int isEnabled;
    private String bannerName;
    /**
     * Stored only. Nothing here sorts banners by it or checks for duplicate values.
     */
    private int sortBy;
    private Date updateTime;
    private int id;
    private Params params;
    private String imageUrlApp;

    public String getApplyPlace() {
        return applyPlace;
    }

    public void setApplyPlace(String applyPlace) {
        this.applyPlace = applyPlace;
    }

    public String getJumpApplyUrl() {
        return jumpApplyUrl;
    }

    public void setJumpApplyUrl(String jumpApplyUrl) {
        this.jumpApplyUrl = jumpApplyUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setImageUrlPc(String imageUrlPc) {
        this.imageUrlPc = imageUrlPc;
    }

    public String getImageUrlPc() {
        return imageUrlPc;
    }

    public void setOpenModel(String openModel) {
        this.openModel = openModel;
    }

    public String getOpenModel() {
        return openModel;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public void setImageUrlApp(String imageUrlApp) {
        this.imageUrlApp = imageUrlApp;
    }

    public String getImageUrlApp() {
        return imageUrlApp;
    }

    /**
     * Declares no members. It is a non-static inner class, so each instance is bound to an
     * enclosing IndexBannerEntity.
     */
    class Params implements Serializable{

    }

}
