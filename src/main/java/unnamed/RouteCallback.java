package unnamed;

/** Kept with a pending route until the route is taken. */
public interface RouteCallback {
}
