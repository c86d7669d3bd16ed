/*
 * Builds and parses two JSON requests for content data: a content configuration tied to a session
 * id, and per-platform keys that arrive as one encrypted string. Each getter creates a loader with
 * newContentRequest, tags it with the URL from getUrl, attaches a response handler through parse
 * and returns the loader unsent, so the caller must still call sendRequest. update runs the key
 * request in a posted task and hands any non-null result to the shared ContentPlatformKeyStore.
 * mSessionId is read by the error listener, by the response handler's events and by the parsed
 * config, so it should be set before a response arrives.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ConfigKeys5;
import unnamed.ContentPlatformKeyStore;
import unnamed.ContentReporter;
import unnamed.DebugLog3;
import unnamed.DecryptUtil;
import unnamed.ErrorUtils;
import unnamed.EventTracker3;
import unnamed.JsonDataLoader;
import unnamed.JsonResponseHandler;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;

/**
 * 说明:
 * 内容网络接口
 * 接口包括口令等
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * 用于上报接口调用日志时识别此次请求。
     */
    private String mSessionId = ContentReporter.generateRequestId();
    /**
     * Set by getContentConfig and read later by its response handler for the debug log, so at
     * response time it holds the URL of the most recent getContentConfig call on this instance.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * 请求内容平台 key 配置，成功后更新本地 key 存储
     */
    public static void update(final Context context) {
        // The request is built and sent inside a task posted to TaskDispatcher, and each call
        // makes a fresh controller, so no session id or URL is shared between calls.
        TaskDispatcher.postImmediate(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .setSuccessListener(new Callbacks.SuccessListener<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onSuccess(Map<String, ContentPlatformKey> model) {
                                // A null result, such as a null response or an empty key field,
                                // leaves the store untouched, but an empty map is still passed to
                                // update.
                                if (model != null) {
                                    ContentPlatformKeyStore.getInstance().update(model);
                                }
                            }
                        })
                        .sendRequest();
            }
        });
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
    }

    /**
     * 请求内容配置
     */
    public JsonDataLoader<ContentConfig> getContentConfig(@Nullable String sessionId) {
        JSONObject object = new JSONObject();
        try {
            // A JSONException here is only logged and the request still goes out; with org.json,
            // putting a null sessionId removes the key, so the body is then an empty object.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        } catch (JSONException e) {
            DebugLog3.logThrowable(e);
        }

        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataLoader<ContentConfig> requester = newContentRequest()
                .setTag(mUrl)
                .setJsonObject(object)
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A request failure only sends a tracking event carrying the current
                        // mSessionId.
                        EventTracker3.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                    }
                })
                .build();
        parse(requester, new JsonResponseHandler<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig handleResponse(JSONObject json) {
                // A null response and a failed parse each send their own event and make the
                // loader's result null.
                if (json == null) {
                    EventTracker3.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }
                String string = json.toString();
                // The org.json object is turned back into text so fastjson can map it onto
                // ContentConfig; the same text is reused in the debug log.
                ContentConfig config = JSON.parseObject(string, ContentConfig.class);
                if (config == null) {
                    EventTracker3.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }
                if (DebugLog3.isDebugEnabled()) {
                    DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                }
                // The config gets this controller's session id before the success event is sent,
                // so the event, the caller and any error reports share one id.
                config.setSessionId(mSessionId);
                EventTracker3.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContentConfig(config)
                        .send();
                return config;
            }
        });
        return requester;
    }

    /**
     * 请求内容平台 key 配置
     */
    public JsonDataLoader<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataLoader<Map<String, ContentPlatformKey>> requester = newContentRequest()
                .setTag(url)
                .setMode(1)
                .putParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys5.maxIntText)
                .build();
        parse(requester, new JsonResponseHandler<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> handleResponse(JSONObject object) {
                if (object == null) {
                    return null;
                }

                // The whole key list comes in one string field; a missing or empty value returns
                // null, which differs from the empty map returned when the decrypted text is not a
                // JSON array.
                String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(key)) {
                    return null;
                }

                String original = DecryptUtil.decrypt(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (DebugLog3.isDebugEnabled()) {
                    DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + original.length());
                }

                // LinkedHashMap keeps entries in array order; each key is platform plus
                // platformType joined with no separator, so "x" and "y" give "xy", and a later
                // entry with the same pair replaces the earlier value while keeping its position.
                Map<String, ContentPlatformKey> keysMap = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(original);
                } catch (JSONException e) {
                    DebugLog3.logThrowable(e);
                }
                // Decrypted text that is not a JSON array yields an empty map rather than null, so
                // update still calls the store with no entries.
                if (array == null) {
                    return keysMap;
                }

                try {
                    // In this loop a JSONException comes from parsing the option text; it ends the
                    // loop, and the entries already added are kept and returned.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        ContentPlatformKey platformKey = new ContentPlatformKey();
                        platformKey.platform = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.platformType = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appKey = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String option = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(option)) {
                            JSONObject optionObject = new JSONObject(option);
                            platformKey.appPartner = optionObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appWebKey = optionObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appSecureKey = optionObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // When the first secure-key field in option is empty, a second option
                            // field is tried instead.
                            if (TextUtils.isEmpty(platformKey.appSecureKey)) {
                                platformKey.appSecureKey = optionObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // 特定平台改用 option 中的字段作为 appId
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformKey.platform)) {
                                // For the matching platform, this replaces the appId read from the
                                // outer object a few lines above.
                                platformKey.appId = optionObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // 以渠道和类型的组合作为 key
                        keysMap.put(platformKey.platform + platformKey.platformType, platformKey);
                    }
                } catch (JSONException e) {
                    DebugLog3.logThrowable(e);
                }

                return keysMap;
            }
        });
        return requester;
    }

    /**
     * 返回应用级 Context
     */
    public Context getContext() {
        // Returns the application context rather than the stored one, so callers that keep it do
        // not hold a shorter-lived context.
        return mContext.getApplicationContext();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        return ErrorUtils.getRetryTip();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }

    /**
     * Replaces the id generated at construction; because the handlers read the field when events
     * fire, set it before the request is sent.
     */
    public void setSessionId(String id) {
        mSessionId = id;
    }

}
