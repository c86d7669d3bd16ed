package unnamed;

/** Takes the value an API call produced. */
public interface ResponseCallback<T> {

    void accept(T value);
}
