// Stand-in for the MSA OAID SDK (com.bun.miitmdid): MdidSdkHelper. This device offers no OAID: the
// listener hears "not supported" with a supplier whose OAID is empty, and InitSdk returns a non-zero code.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    private static final int CODE_NOT_SUPPORTED = 1;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return CODE_NOT_SUPPORTED;
    }
}
