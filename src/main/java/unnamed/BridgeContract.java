package unnamed;

/**
 * Bridge an APP interface.
 */
public interface BridgeContract extends AppModule, BridgeLifecycle {

    String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
