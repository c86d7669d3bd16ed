package unnamed;

import com.android.volley.Request;

/** Puts requests on the app's shared Volley queue ({@link NetworkQueues}). */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return NetworkQueues.getSharedQueue(AppUtils2.getApplication()).add(request);
    }
}
