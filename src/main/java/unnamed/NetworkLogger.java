/*
 * Sends JSON data to a server address given by subclasses and keeps an EventReporter2 buffer that
 * collects events and cached responses. addEvent and flush hand straight to the buffer; send
 * builds a request through newRequest, whose cache listener stores cached replies in that same
 * buffer, then fires it with one retry and logs the outcome. Most methods time their own body with
 * System.currentTimeMillis and print only when the measured duration exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 封装了缓存队列的网络接口请求
 */
public abstract class NetworkLogger extends BaseApiClient2 implements StatSender, EventTracker5 {

    /**
     * The buffer is handed this instance at construction, and the same buffer serves addEvent,
     * flush and the cache listener.
     */
    private final EventReporter2 buffer = new EventReporter2(this);

    public NetworkLogger(Context context) {
        super(context);

    }

    @Override
    public void flush() {
        buffer.flush();
    }


    @Override
    public final String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The returned name comes from StringDecoder.decode, wrapped in the same duration check as
        // the other methods.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617326l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /***
     * 向服务器发送数据
     */
    @Override
    public void send(JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request goes to getUrl4 with data as the JSON body and a retry count of 1, and is
        // sent through sendUnsigned; both listeners only write a debug log, the error one adding
        // the error message.
        newRequest().setUrl(getUrl4()).setJsonBody(data).setRetryCount(1).setResponseListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617326l) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617325l) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().sendUnsigned();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617326l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses supply the address that send posts to.
     */
    public abstract String getUrl4();


    /**
     * 创建请求构建器，缓存回调的数据交给缓冲区处理
     */
    public final CachedJsonRequest.CachedJsonRequestBuilder newRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every builder made here carries a cache listener that saves the cached JSON into the
        // buffer, so callers that add their own listeners still feed the buffer.
        CachedJsonRequest.CachedJsonRequestBuilder cachedJsonRequestBuilder = new CachedJsonRequest.CachedJsonRequestBuilder(mContext).setCacheListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                getBuffer(NetworkLogger.this).saveJson(response);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617326l) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617326l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedJsonRequestBuilder;
    }

    /**
     * Static accessor so the anonymous listener in newRequest can reach the private buffer of the
     * enclosing logger.
     */
    public static EventReporter2 getBuffer(NetworkLogger networkLogger) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter2 eventReporter2 = networkLogger.buffer;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617326l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventReporter2;
    }

    @Override
    public final void addEvent(String text, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The event text and its JSON go to the buffer unchanged; this method sends nothing
        // itself.
        buffer.addEvent(text, jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617326l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
