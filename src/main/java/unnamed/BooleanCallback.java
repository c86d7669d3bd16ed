package unnamed;

/** Receives the result of an asynchronous step (a flag, a value, or a list). */
public interface BooleanCallback<T> {
    void onResult(T result);
}
