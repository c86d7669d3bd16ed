package unnamed;

import com.android.volley.Request;

/** The request a call has put on its way, handed back to the caller. */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle wrap(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }

    /** The handle of a request already added to its queue. */
    public static RequestHandle enqueue(Request<?> request) {
        return new RequestHandle(request);
    }
}
