/*
 * Lazily builds one shared OkHttpClient and returns that same instance to later callers. A null
 * check, the class lock and a second null check under that lock mean concurrent first calls build
 * only one client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientHolder {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        if (client == null) {
            try {
                synchronized (OkHttpClientHolder.class) {
                    if (client == null) {
                        // Write, read and connect timeouts are each 15000 ms, and every request
                        // passes through LoggingInterceptor.
                        client = new OkHttpClient.Builder().writeTimeout(15000L, TimeUnit.MILLISECONDS).readTimeout(15000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS).addInterceptor(new LoggingInterceptor()).build();
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171625620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        OkHttpClient okHttpClient = client;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }
}
