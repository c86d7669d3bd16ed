package unnamed;

/** A switch of the ad config read from its own JSON object: whether it is on and the value it carries. */
public class ExtraInfo {
    public boolean enabled;
    public long value;
}
