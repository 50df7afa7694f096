/*
 * Serializable, read-only result of a login: the user id, an access token and a union id.
 */
package com.cydalio.transcendware.entity;

import java.io.Serializable;

public class LoginEntity implements Serializable {
    private int userId;
    private String accessToken;
    private String unionId;

    public int getUserId() { return userId; }
    public String getAccessToken() { return accessToken; }
    public String getUnionId() { return unionId; }
}
