package unnamed;

import org.json.JSONObject;

/**
 * The module that knows the app's request credentials and whether events may be sent yet
 * (they are held back until the app is ready).
 */
public interface ConnectionState extends AppModule {

    /** Whether events are to be held in the buffer instead of sent now. */
    boolean shouldBuffer();

    String getAppKey();

    /** The request secret as configured, before the signer encrypts it. */
    String getRawSecret();

    void track(String eventName, JSONObject params);
}
