package unnamed;

import wendu.dsbridge.CompletionHandler;

/** Same answer as {@link HeatListCallback}, for the request limited to the first heat type. */
public class FirstHeatListCallback extends HeatListCallback {

    public FirstHeatListCallback(int maxLength, CompletionHandler<String> completionHandler) {
        super(maxLength, completionHandler);
    }
}
