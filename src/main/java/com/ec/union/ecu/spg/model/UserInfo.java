/*
 * Holds a logged-in user's id and token; with no setters, both are fixed once constructed.
 */
package com.ec.union.ecu.spg.model;

/**
 * 登录用户信息
 */
public class UserInfo {
    private String userId;
    private String token;

    public UserInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
