package unnamed;

import org.json.JSONObject;

/** Sends a batch of statistics to the server. */
public interface StatSender {

    void send(JSONObject data);
}
