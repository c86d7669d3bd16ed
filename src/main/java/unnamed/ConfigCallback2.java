package unnamed;

/** Receives the session configuration: the loaded one, the cached one, or one whose maxRetry tells why none was loaded. */
public interface ConfigCallback2 {
    void onConfig(ConfigResponse config);
}
