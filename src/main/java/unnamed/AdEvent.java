package unnamed;

/**
 * An event an ad reports to its listener beyond the plain callbacks (e.g. an extra reward verified).
 */
public class AdEvent {
}
