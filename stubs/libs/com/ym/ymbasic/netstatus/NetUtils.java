// Stand-in for the in-house ymbasic library: kinds of network connection.
package com.ym.ymbasic.netstatus;

public class NetUtils {
    public enum NetType {
        WIFI, MOBILE, NONE
    }
}
