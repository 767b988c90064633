package com.dalmenex.bean;

/**
 * 账变类型
 */
public class ZhangbianTypeBean {
    private String name;
    private String type;

    public ZhangbianTypeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
