package unnamed;

/**
 * A loader pool whose entries can be handed to another pool (see {@link AdSource2}).
 */
public interface AdDisplayer extends AdSource2 {
}
