package unnamed;

/** Posted when a web page sends the app a message of some type. */
public class WebEvent {

    private final int type;
    private final String message;

    public WebEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
