package unnamed;

/** What a news request is made for: the kind of content and the user asking. */
public class RequestParams {

    public String type;
    public String userId;

    public RequestParams() {
    }

    public RequestParams(String type, String userId) {
        this.type = type;
        this.userId = userId;
    }
}
