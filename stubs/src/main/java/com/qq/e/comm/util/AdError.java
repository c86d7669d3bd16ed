// Stand-in for the Tencent GDT ad SDK's error (com.qq.e.comm.util.AdError): no registry serves the SDK.
// The stand-in's ads never fail, so none is ever made.
package com.qq.e.comm.util;

public class AdError {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
