/*
 * An OkHttp interceptor that reads a cache-mode tag from a request header, lets the call run, then
 * shapes the response by that tag: the normal mode returns it untouched, the forced mode strips
 * two headers and sets one, and anything else returns a rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The tag is read before proceeding; header() gives null when the header is absent, and
        // TextUtils.isEmpty treats that as empty, so such requests take the final branch.
        String headerTag=originalRequest.header(StringDecoder.decode(new byte[]{},new byte[]{}));
        Response originalResponse = chain.proceed(originalRequest);

        // A match means the tag equals the enum constant's ordinal written as a decimal string, so
        // reordering GZCacheType constants changes which header values select each branch.
        if (!TextUtils.isEmpty(headerTag) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(headerTag)){
            return originalResponse;
        }else if (!TextUtils.isEmpty(headerTag) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(headerTag)){
            // header() replaces any existing values of that name instead of adding to them.
            return originalResponse.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}))
                    .build();
        }else {
            return originalResponse.newBuilder()
                    .build();
        }
    }


}
