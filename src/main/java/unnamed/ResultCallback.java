package unnamed;

/** Told the result of an operation once it is known. */
public abstract class ResultCallback<T> {

    public abstract void onResult(T result);

    /** Delivers the result. */
    public void invoke(T result) {
        onResult(result);
    }
}
