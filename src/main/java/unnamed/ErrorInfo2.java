package unnamed;

/** A failed position-config request, sent as a serialized bean: what failed and the message it gave. */
public class ErrorInfo2 {
    public String errorType;
    public String errorMessage;
}
