// Stand-in for the Pangle short-drama SDK's data service (com.bytedance.sdk.djx.IDJXService): no registry
// serves the SDK. Pages are counted from 1.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;
import java.util.Map;

public interface IDJXService {

    void requestAllDrama(int page, int count, boolean personalRecommend, IDJXDramaCallback callback);

    void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback);

    void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback);

    String getSignString(String secureKey, String nonce, long timestamp, Map<String, String> params);

    void login(String signature, UserCallback callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String msg);
    }

    interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> dramas, Map<String, Object> others);

        void onError(int code, String msg);
    }

    abstract class UserCallback {
        public abstract void success();

        public abstract void fail(int code, String msg);
    }
}
