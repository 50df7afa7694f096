/*
 * Serializable record of one file upload. It pairs fields from an upload response with file
 * details kept on the device. uploadUrl carries the signature fields for a direct form upload. url
 * is the address that the review screen adds to a record's image list once an upload succeeds. The
 * local fields track path, name, size, type and sign image addresses. Setters cover every field
 * except uploadUrl's contents, which are set on the nested object, so the record can be filled
 * step by step as an upload goes on.
 */
package com.cydalio.transcendware.entity;

import java.io.Serializable;

public class UserUploadFileEntity implements Serializable {
    /**
     * Null unless set; groups the five signature values of the nested class below.
     */
    private UploadUrl uploadUrl;
    /**
     * After a successful upload, the multi-product review screen reads this value and adds it to
     * the record's image list.
     */
    private String url;
    private String oldName;
    private String newName;
    private String reqUrl;
    private String configId;
    // 以下为本地记录
    private String localPath;
    private String filePath;
    private String fileName;
    private long fileSize;
    private String fileType;
    private String fileUrl;
    private String signImgUrl;
    private String beforeSignImgUrl;
    /**
     * A plain flag with a getter and a setter, false until it is set.
     */
    private boolean cardFront;

    public UploadUrl getUploadUrl() { return uploadUrl; }
    public void setUploadUrl(UploadUrl uploadUrl) { this.uploadUrl = uploadUrl; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setOldName(String oldName) { this.oldName = oldName; }
    public String getNewName() { return newName; }
    public void setNewName(String newName) { this.newName = newName; }
    public String getReqUrl() { return reqUrl; }
    public void setReqUrl(String reqUrl) { this.reqUrl = reqUrl; }
    public String getConfigId() { return configId; }
    public void setConfigId(String configId) { this.configId = configId; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getSignImgUrl() { return signImgUrl; }
    public void setSignImgUrl(String signImgUrl) { this.signImgUrl = signImgUrl; }
    public String getBeforeSignImgUrl() { return beforeSignImgUrl; }
    public void setBeforeSignImgUrl(String beforeSignImgUrl) { this.beforeSignImgUrl = beforeSignImgUrl; }
    public boolean isCardFront() { return cardFront; }
    public void setCardFront(boolean cardFront) { this.cardFront = cardFront; }

    /** 表单直传签名字段 */
    public static class UploadUrl implements Serializable {
        /**
         * All five values are opaque Strings; nothing in this class builds or checks them.
         */
        private String date;
        private String signature;
        private String algorithm;
        private String credential;
        private String policy;

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getSignature() { return signature; }
        public void setSignature(String signature) { this.signature = signature; }
        public String getAlgorithm() { return algorithm; }
        public void setAlgorithm(String algorithm) { this.algorithm = algorithm; }
        public String getCredential() { return credential; }
        public void setCredential(String credential) { this.credential = credential; }
        public String getPolicy() { return policy; }
        public void setPolicy(String policy) { this.policy = policy; }
    }
}
