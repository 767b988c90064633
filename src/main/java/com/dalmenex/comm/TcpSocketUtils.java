/*
 * Shared mutable heartbeat code, starting at 1.
 */
package com.dalmenex.comm;

public class TcpSocketUtils {
    public static int heartbeatCode = 1;
}
