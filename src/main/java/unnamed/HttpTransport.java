package unnamed;

import com.android.volley.toolbox.HttpStack;

/** The HTTP client that the request queues' network runs over (Volley's {@link HttpStack}). */
public interface HttpTransport extends HttpStack {
}
