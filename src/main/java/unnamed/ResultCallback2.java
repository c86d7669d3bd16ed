package unnamed;

/** Told the result of an operation once it is known. */
public interface ResultCallback2<T> {

    void onResult(T result);
}
