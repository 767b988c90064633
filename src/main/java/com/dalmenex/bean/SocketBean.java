/*
 * Immutable heartbeat payload with no getters; Gson writes its fields in declaration order, code
 * first and count last, which fixes the key order of the serialized frame.
 */
package com.dalmenex.bean;

public class SocketBean {
    private int code;
    private String versionName;
    private int versionCode;
    private String token;
    private String data;
    private int type;
    private int status;
    private int count;

    public SocketBean(int code, String versionName, int versionCode, String token, String data, int type, int status, int count) {
        this.code = code;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.token = token;
        this.data = data;
        this.type = type;
        this.status = status;
        this.count = count;
    }
}
