package unnamed;

/** A stored check-in: the device id's last character, and the two hash values recorded for it (JSON). */
public class CheckInRecord {
    public String suffix;
    public Integer first;
    public Integer second;
}
