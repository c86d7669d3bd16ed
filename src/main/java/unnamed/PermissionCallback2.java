package unnamed;

/** A pending permission request shown behind a rationale: go on with it or drop it. */
public interface PermissionCallback2 {
    void proceed();

    void cancel();
}
