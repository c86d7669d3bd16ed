package unnamed;

/** A stat event of one type with up to two values. */
public class EventRecord {
    public String eventType;
    public String primaryValue;
    public String secondaryValue;
}
