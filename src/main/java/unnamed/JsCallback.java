package unnamed;

/** Answers the web page that asked for an ad: the result as a JSON string. */
public interface JsCallback {
    void call(String result);
}
