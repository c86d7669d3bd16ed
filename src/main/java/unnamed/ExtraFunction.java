package unnamed;

/** An extra function the host gives the Xiaoman scene fragment. */
public interface ExtraFunction {
}
