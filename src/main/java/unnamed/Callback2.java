package unnamed;

/** Receives the result of a call that succeeded. */
public interface Callback2<T> {
    void onSuccess(T result);
}
