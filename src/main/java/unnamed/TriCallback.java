package unnamed;

/** Called with three values, answers with a result. */
public interface TriCallback<A, B, C, R> {

    R invoke(A first, B second, C third);
}
