/*
 * Fetches the device OAID through MdidSdkHelper.InitSdk and reports it to a Callback at most once.
 * Both the SDK listener and the synchronous init return code can signal a result. Each report
 * therefore passes through the delivered flag, whose compareAndSet lets only the first success or
 * error reach the callback.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通过移动安全联盟（MSA）SDK 获取 OAID，结果只回调一次
 */
public class MiitHelper {

    private final Callback callback;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        int code = MdidSdkHelper.InitSdk(context, false, (isSupported, supplier) -> {
            String oaid = supplier != null ? supplier.getOAID() : null;
            if (isSupported && !TextUtils.isEmpty(oaid)) {
                deliverSuccess(oaid);
            } else {
                // Unsupported devices, a null supplier and an empty OAID all report error code 0.
                deliverError(0);
            }
        });
        // Any nonzero code other than INIT_ERROR_RESULT_DELAY is reported as an error at once; the
        // delay code is left for the listener to resolve.
        if (code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            deliverError(code);
        }
    }

    private void deliverSuccess(String oaid) {
        // With a null callback nothing is called and delivered stays false.
        if (callback != null && delivered.compareAndSet(false, true)) {
            callback.onSuccess(oaid);
        }
    }

    private void deliverError(int code) {
        if (callback != null && delivered.compareAndSet(false, true)) {
            callback.onError(code);
        }
    }

    public interface Callback {
        void onError(int code);

        void onSuccess(@NonNull String oaid);
    }
}
