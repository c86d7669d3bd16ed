// Stand-in for the MSA OAID SDK (com.bun.miitmdid): ErrorCode, the codes InitSdk returns. Only the code the app
// reads: the result is not ready yet and comes later through the listener.
package com.bun.miitmdid.core;

public class ErrorCode {
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;
}
