package unnamed;

import java.util.List;

/** Told the strategies once they are resolved; takes them as the store's result callback. */
public interface StrategyCallback extends ResultCallback4<List<Catalog.Entry>> {

    void onStrategyComplete(List<Catalog.Entry> list);

    @Override
    default void onResult(List<Catalog.Entry> result) {
        onStrategyComplete(result);
    }
}
