/*
 * Collects the settings for a JSON request. Most setters pass their value straight to an
 * ApiRequest2.Builder obtained from the context, while putParam gathers key-value pairs in a map
 * held by this object. Every setter returns this, so calls chain from create through to build.
 * build hands the whole builder to a JsonDataLoader. Both delegate and params are public fields,
 * so they are the state the loader can reach.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {

    /**
     * Created once in the constructor; every forwarding setter writes into this same builder
     * instance.
     */
    public final ApiRequest2.Builder delegate;
    /**
     * Stays null until the first putParam call; no setter here copies it into delegate.
     */
    public Map<String, String> params;//存储参数

    /**
     * Private, so create is the only way to get an instance.
     */
    private RequestBuilder2(Context context) {
        delegate = ApiRequest2.newBuilder(context);
    }

    public static RequestBuilder2 create(Context context) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        RequestBuilder2 builder = new RequestBuilder2(context);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return builder;
    }

    /**
     * setListener and setCallback both call delegate.setSuccessListener, one with a
     * RequestListener and the other with a JSONObject success callback.
     */
    public RequestBuilder2 setListener(RequestListener listener) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        delegate.setSuccessListener(listener);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        // The elapsed milliseconds since the start of the method are compared with a fixed
        // threshold; the print runs only above it and never affects the builder or its return
        // value.
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }


    public RequestBuilder2 setMode(int mode) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        delegate.setCacheMode(mode);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }



    public RequestBuilder2 putParam(String key, String value) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        // The map is created lazily, so a builder that never calls putParam leaves params null.
        if (params == null) {
            params = new HashMap<>();
        }
        // HashMap.put replaces any earlier value for the same key, so for putParam("a","1")
        // followed by putParam("a","2") the map holds a=2. HashMap also accepts null keys and
        // values.
        params.put(key, value);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }


    public RequestBuilder2 setCallback(Callbacks.SuccessListener<JSONObject> callback) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        delegate.setSuccessListener(callback);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }


    public RequestBuilder2 setJsonArray(JSONArray jsonArray) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        delegate.setJsonArray(jsonArray);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }


    /**
     * The caller chooses T, and nothing here checks it against the request. The loader receives a
     * reference to this builder rather than a copy of its fields, so changes made to the builder
     * afterwards are visible through that reference.
     */
    public <T> JsonDataLoader<T> build() {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        // 创建并返回JsonDataLoader对象
        JsonDataLoader<T> jsonDataLoader = new JsonDataLoader<>(this);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return jsonDataLoader;
    }


    public RequestBuilder2 setJsonObject(JSONObject jsonObject) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        // The JSONObject goes to delegate.setParams. It is kept apart from the string map that
        // putParam fills.
        delegate.setParams(jsonObject);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }


    public RequestBuilder2 setTag(String tag) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        // The tag argument is passed on as the delegate's URL.
        delegate.setUrl(tag);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }



    public RequestBuilder2 setErrorListener(Callbacks.ErrorListener errorListener) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        delegate.setErrorListener(errorListener);

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }


    public RequestBuilder2 setRetryCount(int retryCount) {
        // 记录方法执行开始时间戳
        long methodStartTime = System.currentTimeMillis();

        // Only the retry count varies; the other two RetryPolicy2 arguments are always 10000 and
        // 1.0F, and each call builds a new policy.
        delegate.setRetryPolicy(new RetryPolicy2(10000, retryCount, 1.0F));

        // 计算并记录方法执行耗时
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1716171625623L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return this;
    }

}
