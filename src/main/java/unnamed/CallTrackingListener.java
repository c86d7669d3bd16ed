/*
 * Reports each stage of an OkHttp call to CountdownRegistry, using the call's URL string as the
 * key. The factory from get() builds a fresh listener for every Call, so the url field holds
 * per-call state. callStart fills url from the request, and every later hook forwards that same
 * string. Each hook first calls the no-op superclass method. The hooks for DNS, connect, TLS,
 * request headers and body, response headers and body, and call end or failure then call the
 * matching registry method. connectFailed, connectionAcquired and connectionReleased call only
 * super.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Meant to be created only through get(). A single instance shared by several calls would have url
 * overwritten by each callStart, and the hooks of one call would then report another call's URL.
 */
public class CallTrackingListener extends EventListener {

    /**
     * Each invocation returns a new anonymous factory. Its create ignores the Call it is given and
     * returns a new listener, so a listener gets its state only from its own callStart.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();

        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();

                // One instance per Call keeps url from mixing between calls that run at the same
                // time.
                CallTrackingListener listener = new CallTrackingListener();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return listener;
            }

        };

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return factory;
    }

    /**
     * Written once in callStart and read by every other hook. OkHttp fires callStart before the
     * other events of a call, so the later hooks see it set; before that it is null.
     */
    private String url;

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();

        super.callEnd(call);
        // OkHttp finishes each call with either callEnd or callFailed. The registry therefore
        // hears exactly one of onCallEnd or onCallFailed after the onCallStart for the same URL.
        CountdownRegistry.onCallEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();

        super.callFailed(call, ioe);
        CountdownRegistry.onCallFailed(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();

        super.callStart(call);
        // Taken from the Call's original request, so if the call follows redirects or retries,
        // every later hook still reports this first URL. The string is the canonical form of
        // HttpUrl, so two calls to the same address pass equal keys to the registry.
        url = call.request().url().toString();
        CountdownRegistry.onCallStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();

        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        CountdownRegistry.onConnectEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();

        // Only super runs here. When an attempt fails, the registry sees onConnectStart with no
        // matching onConnectEnd. A retry on another route fires connectStart again for the same
        // url.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();

        super.connectStart(call, inetSocketAddress, proxy);
        CountdownRegistry.onConnectStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();

        // Only super runs. A call served by a pooled connection skips the DNS, connect and TLS
        // events, so the registry may see no connect phase at all for that URL.
        super.connectionAcquired(call, connection);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();

        super.connectionReleased(call, connection);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        long startTime = System.currentTimeMillis();

        super.dnsEnd(call, s, list);
        // The host name s and the resolved address list are not forwarded. The call's URL is the
        // only thing that identifies the event.
        CountdownRegistry.onDnsEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void dnsStart(Call call, String s) {
        long startTime = System.currentTimeMillis();

        super.dnsStart(call, s);
        // May fire more than once per call, for example when a new route or redirect needs another
        // lookup. Each firing reports the same url.
        CountdownRegistry.onDnsStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestBodyEnd(Call call, long l) {
        long startTime = System.currentTimeMillis();

        super.requestBodyEnd(call, l);
        // The byte count l is dropped. The request body events fire only for requests that carry a
        // body, so a plain GET reaches neither onRequestBodyStart nor onRequestBodyEnd.
        CountdownRegistry.onRequestBodyEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();

        super.requestBodyStart(call);
        CountdownRegistry.onRequestBodyStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();

        super.requestHeadersEnd(call, request);
        // Fires once the request headers are written, before any request body events for this
        // call.
        CountdownRegistry.onRequestHeadersEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();

        super.requestHeadersStart(call);
        CountdownRegistry.onRequestHeadersStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseBodyEnd(Call call, long l) {
        long startTime = System.currentTimeMillis();

        super.responseBodyEnd(call, l);
        // The byte count l of the received body is dropped; the registry learns only that the body
        // finished for this url.
        CountdownRegistry.onResponseBodyEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();

        super.responseBodyStart(call);
        CountdownRegistry.onResponseBodyStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();

        super.responseHeadersEnd(call, response);
        // The Response, including its status code, is not forwarded. A non-success status still
        // goes through the normal end path to onCallEnd, not onCallFailed.
        CountdownRegistry.onResponseHeadersEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();

        super.responseHeadersStart(call);
        CountdownRegistry.onResponseHeadersStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();

        super.secureConnectEnd(call, handshake);
        // Fires only for HTTPS connections, nested between connectStart and connectEnd. Plain HTTP
        // calls never reach onSecureConnectStart or onSecureConnectEnd.
        CountdownRegistry.onSecureConnectEnd(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();

        super.secureConnectStart(call);
        CountdownRegistry.onSecureConnectStart(url);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617411L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



}
