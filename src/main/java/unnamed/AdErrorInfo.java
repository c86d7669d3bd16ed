package unnamed;

/**
 * The error an ad manager reports to its listeners when it fails an ad itself (code and message).
 */
public class AdErrorInfo extends StatusInfo2 {
}
