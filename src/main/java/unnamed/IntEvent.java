package unnamed;

/** An EventBus event carrying one int value. */
public class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
