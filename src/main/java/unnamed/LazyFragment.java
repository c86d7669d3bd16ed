/*
 * Runs onLazyLoad once for a wrapped Fragment, and only after its view exists, it is visible and a
 * load is still pending. The owning fragment reports these events through onViewCreated and
 * onUserVisibilityChanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment {
    private Fragment fragment;
    public Boolean isViewCreated = false;
    private Boolean isVisibleToUser = false;
    /**
     * Cleared after the first load; setting it back to true lets the next visible pass load again.
     */
    public Boolean needsLoad = true;

    public LazyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * needsLoad is cleared only after onLazyLoad returns, so if the load throws, the flag stays
     * true and a later visibility pass retries it.
     */
    private void tryLazyLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.isViewCreated.booleanValue() && this.isVisibleToUser.booleanValue() && this.needsLoad.booleanValue()) {
            onLazyLoad();
            this.needsLoad = false;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625605L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-applies a true hint through the fragment's own setUserVisibleHint; a false hint is left
     * untouched.
     */
    public void ensureVisibleHint() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.fragment.getUserVisibleHint()) {
            this.fragment.setUserVisibleHint(true);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only records the flag and does not attempt a load, so a fragment that is already visible
     * loads on the next onUserVisibilityChanged call.
     */
    public void onViewCreated() {
        long currentTimeMillis = System.currentTimeMillis();
        this.isViewCreated = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onFragmentVisible is skipped while no view exists, but onFragmentInvisible is called whether
     * or not the view was created.
     */
    public void onUserVisibilityChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.fragment.getUserVisibleHint()) {
            this.isVisibleToUser = true;
            if (this.isViewCreated.booleanValue()) {
                onFragmentVisible();
            }
            tryLazyLoad();
        } else {
            this.isVisibleToUser = false;
            onFragmentInvisible();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLazyLoad();

    public abstract void onFragmentVisible();

    public abstract void onFragmentInvisible();
}
