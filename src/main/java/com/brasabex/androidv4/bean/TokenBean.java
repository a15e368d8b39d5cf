/*
 * Reply of upLog (server/log/send-app-log), getToken (upload/token), filled by Gson.
 */
package com.brasabex.androidv4.bean;

/**
 * Holds an access key id, secret and security token together with a bucket name, file path and
 * endpoint, all read-only; unlike the Result classes it does not extend BaseResultEntity.
 */
public class TokenBean {

    /**
     * No setters exist, so each of the six fields stays null for any key missing from the reply.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String filePathName;
    private String endPoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getFilePathName() {
        return filePathName;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
