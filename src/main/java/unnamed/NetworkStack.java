package unnamed;

import com.android.volley.toolbox.HttpStack;

/** An HTTP client that Volley runs its requests over (Volley's {@link HttpStack}). */
public interface NetworkStack extends HttpStack {
}
