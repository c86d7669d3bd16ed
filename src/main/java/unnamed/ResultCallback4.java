package unnamed;

/** Told the result of an operation once it is known. */
public interface ResultCallback4<T> {

    void onResult(T result);
}
