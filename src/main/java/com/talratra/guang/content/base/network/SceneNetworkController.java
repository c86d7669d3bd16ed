/*
 * Builds the scene-configuration requests for the JuXiangWan and Xiaoman scenes on top of
 * BaseContentNetworkController. Each request method puts the scene id and one fixed field into a
 * JSON body and resolves a URL through getUrl. It then builds a mode-1 loader tagged with that URL
 * and attaches a handler before returning the loader. The handler maps a JSON response to a
 * SceneConfig, reading five string fields and copying in the requested sceneId. getHost routes
 * every request to the host from HostConfig.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog3;
import unnamed.HostConfig;
import unnamed.JsonDataLoader;
import unnamed.JsonResponseHandler;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    @CallSuper
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the base cleanup, so this controller is still unregistered from the
        // Activity lifecycle exactly once.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625625L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // A constant string, decoded again on every call.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625625L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Delegated to HostConfig on each call, so a host change there affects requests built
        // afterwards.
        String hostUrl = HostConfig.getHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625625L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostUrl;
    }

    /**
     * 请求聚享玩场景配置
     *
     * @return 场景配置的请求
     */
    public JsonDataLoader<SceneConfig> getJuXiangWanConfig(final String sceneId) {
        long startTime = System.currentTimeMillis();
        // Request body: the scene id under one key plus a second key with a fixed value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            // A JSONException is logged and the request is still built with whatever fields were
            // put before the failure.
            DebugLog3.logThrowable(e);
        }
        // Final so the anonymous handler below can capture it for its log lines; it also serves as
        // the loader's tag.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataLoader<SceneConfig> build = newContentRequest()
                .setJsonObject(jsonObject)
                .setTag(url)
                .setMode(1)
                .build();
        // The handler is attached before the loader is returned, so callers receive a loader that
        // already knows how to parse its result.
        parse(build, new JsonResponseHandler<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // handleResponse only delegates, so toSceneConfig holds all of the mapping rules.
                SceneConfig sceneConfig = toSceneConfig(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625625L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            public SceneConfig toSceneConfig(JSONObject response) {
                long startTime = System.currentTimeMillis();
                SceneConfig baseModel = new SceneConfig();
                // A null response gives a new SceneConfig without any of the fields below set,
                // including sceneId, instead of null.
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171625625L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseModel;
                }
                if (DebugLog3.isDebugEnabled()) {
                    DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Unlike the debug-gated log above, this writes the full response at error level
                // on every non-null response.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                // optString yields an empty string for a missing key. A response of {} therefore
                // gives "" for all five fields, with sceneId still set from the argument.
                baseModel.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Taken from the method argument, not the response, so the model always carries
                // the scene id that was requested.
                baseModel.sceneId = sceneId;

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625625L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return baseModel;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625625L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * 请求小蛮场景配置
     *
     * @return 场景配置的请求
     */
    public JsonDataLoader<SceneConfig> getXiaomanConfig(final String sceneId) {
        long startTime = System.currentTimeMillis();
        // Same body shape as the JuXiangWan request: the scene id plus one fixed field, built from
        // its own set of strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            // As in the JuXiangWan request, a failure is logged and the loader is built from the
            // partial body.
            DebugLog3.logThrowable(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonDataLoader<SceneConfig> build = newContentRequest()
                .setJsonObject(jsonObject)
                .setTag(url)
                .setMode(1)
                .build();
        // Same handler contract: handleResponse delegates to toSceneConfig, which must not return
        // null.
        parse(build, new JsonResponseHandler<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = toSceneConfig(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625625L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            public SceneConfig toSceneConfig(JSONObject response) {
                long startTime = System.currentTimeMillis();
                SceneConfig baseModel = new SceneConfig();
                // A null response again yields an unfilled SceneConfig without sceneId.
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171625625L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return baseModel;
                }
                // The response is logged only when debug logging is on; this handler has no
                // error-level log.
                if (DebugLog3.isDebugEnabled()) {
                    DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Missing keys become empty strings through optString.
                baseModel.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                baseModel.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId comes from the request argument, matching the JuXiangWan mapping.
                baseModel.sceneId = sceneId;

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171625625L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return baseModel;
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625625L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // ON_DESTROY handling, and with it automatic destroy(), is inherited unchanged from the
        // base class.
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625625L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
