/*
 * Abstract ad view that passes its ad entity and optional listener straight to BaseAdController
 * and overrides registerView with a body that reads neither argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractAdView<T> extends BaseAdController<T> {
    /**
     * adListener may be null; both arguments go to the BaseAdController constructor unchanged.
     */
    public AbstractAdView(T adInfoEntity, @Nullable AdListener4 adListener) {
        super(adInfoEntity, adListener);
    }

    @Override
    public void registerView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171616056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
