package unnamed;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/** Runs the request queues' requests over the given http stack. */
public class BasicNetworkAdapter extends BasicNetwork {

    @SuppressWarnings("deprecation")
    public BasicNetworkAdapter(HttpStack httpStack) {
        super(httpStack);
    }
}
