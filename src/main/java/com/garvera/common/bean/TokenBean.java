package com.garvera.common.bean;

/**
 * The token that SharedPrefs keeps as JSON.
 */
public class TokenBean {
    public String token;
}
