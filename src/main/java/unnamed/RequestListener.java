package unnamed;

import org.json.JSONObject;

/** Told the JSON answer of a request. */
public interface RequestListener extends Callbacks.SuccessListener<JSONObject> {
}
