package unnamed;

/**
 * Turns the response of a content request into its model for {@link JsonDataLoader}.
 *
 * @param <T> the model
 * @param <R> the response (the JSON object of the answer)
 */
public abstract class JsonResponseHandler<T, R> {

    /** Makes the model from a response; null when there is none to make. */
    public abstract T handleResponse(R response);

    /** The model of a response, as the data loader asks for it. */
    public T parse(R response) {
        return handleResponse(response);
    }
}
