package unnamed;

/** Posted when a WeChat payment ends: its result code and message. */
public class PayResultEvent {
    public int code;
    public String message;
}
