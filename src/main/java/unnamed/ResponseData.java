package unnamed;

/** The body of a network response, as received. */
public class ResponseData {

    public final byte[] data;

    public ResponseData(byte[] data) {
        this.data = data;
    }
}
