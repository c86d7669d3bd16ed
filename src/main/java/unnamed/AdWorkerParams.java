package unnamed;

/**
 * The options an {@link AdWorker} load is started with. The bottom ad pool's loads take the defaults,
 * so it holds none yet.
 */
public class AdWorkerParams {
}
