package com.dalmenex.comm;

public class TcpSocketUtils {
    //心跳包的类型码
    public static int heartbeatCode = 1;
}
