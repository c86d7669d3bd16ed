package unnamed;

/**
 * The outcome of an API call made for a model: the model when the call succeeded, or a failure.
 * Its listeners are the request listeners of {@link Callbacks}.
 */
public class ApiResponse<T> {

    /** Called with the parsed result of a successful request. */
    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    /** Called when a request fails. */
    public interface ErrorListener extends Callbacks.ErrorListener {
    }

    private final boolean success;
    private final T data;

    private ApiResponse(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(true, data);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(false, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
