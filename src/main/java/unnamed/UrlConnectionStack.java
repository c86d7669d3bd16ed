package unnamed;

import com.android.volley.toolbox.HurlStack;

/** The HTTP stack of the app's Volley queues: {@link java.net.HttpURLConnection}. */
public class UrlConnectionStack extends HurlStack {
}
