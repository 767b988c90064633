/*
 * Immutable name and type pair with no getters, serialized as name then type.
 */
package com.dalmenex.bean;

public class ZhangbianTypeBean {
    private String name;
    private String type;

    public ZhangbianTypeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
