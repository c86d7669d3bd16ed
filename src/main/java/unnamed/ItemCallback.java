package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hands the news list fragment (and the way to refresh it) to the news tab that asked for it. */
public class ItemCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment host;

    public ItemCallback(TabBaiduNewsItemFragment host) {
        this.host = host;
    }

    @Override
    public Unit invoke(Fragment fragment, Runnable refreshRunnable) {
        host.onDpFragmentReady(fragment, refreshRunnable);
        return Unit.INSTANCE;
    }
}
