/*
 * Wraps an AdRenderer so that its root view sits inside a NativeAdContainer, while every other
 * getter and setter is forwarded to that renderer. The constructor does the reparenting once. From
 * then on, getRootView hands out the container rather than the renderer's own root, so callers
 * that attach, measure or register the root work with the container. Each forwarding method reads
 * the clock before and after the delegated call and prints the elapsed milliseconds with a decoded
 * message only past a fixed constant; the delegate's result is returned unchanged either way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

// 信息流视图处理容器，把原视图包进 NativeAdContainer
public class AdViewWrapper implements AdRenderer {
    /**
     * The wrapped renderer; it receives every call except getRootView, and its root view becomes
     * the single child of adContainer.
     */
    public final AdRenderer delegate;
    /**
     * Created in the constructor and fixed for the wrapper's lifetime; getRootView returns it in
     * place of the delegate's root.
     */
    public final NativeAdContainer adContainer;

    /**
     * The delegate's getRootView must already return a non-null view here, because its context,
     * parent and layout params are read at once.
     */
    public AdViewWrapper(AdRenderer delegate) {
        this.delegate = delegate;
        ViewGroup container = delegate.getRootView();

        // The container takes the original root's context so that both views belong to the same
        // activity or window.
        adContainer = new NativeAdContainer(container.getContext());
        // When the root is not yet attached, nothing is swapped, and the caller must attach the
        // container itself (obtained through getRootView) instead of the original root.
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            // The index is read before removal so the container takes the exact slot, e.g. a root
            // at index 2 of its parent leaves the container at index 2 and sibling order
            // unchanged.
            int index = parent.indexOfChild(container);
            parent.removeView(container);
            // Passing the root's layout params makes the container occupy the same size and
            // position rules the root had in that parent.
            parent.addView(adContainer, index, container.getLayoutParams());
        }
        // This must come after removeView above: an Android view can have only one parent, and
        // adding a still-attached root would throw IllegalStateException.
        adContainer.addView(container);
    }

    @Override
    public TextView getTitleView() {
        {
            // Timing pattern shared by every method below: take the time, make the call, compute
            // elapsed, print only when elapsed exceeds the constant, then return the result
            // untouched.
            long currentTimeMillis = System.currentTimeMillis();
            TextView result = delegate.getTitleView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public ImageView getIconView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            ImageView result = delegate.getIconView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            ViewGroup result = delegate.getBannerContainer();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public Context getContext() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            Context result = delegate.getContext();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public void setCloseVisible(boolean visible) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setCloseVisible(visible);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    @Override
    public TextView getInfoView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            TextView result = delegate.getInfoView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public void setVisible(boolean state) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setVisible(state);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            View result = delegate.getActionView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            // No delegate call here; the container built in the constructor is returned, so the
            // delegate's own root is reachable only as its child.
            NativeAdContainer result = adContainer;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            // Unchecked cast: a call site whose T is not NativeAdContainer or one of its
            // supertypes fails with ClassCastException at that site.
            return (T) result;
        }
    }

    @Override
    public ImageView getImageView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            ImageView result = delegate.getImageView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public int getLayoutId() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            int result = delegate.getLayoutId();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public TextView getButtonView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            TextView result = delegate.getButtonView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public View getCloseButton() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            View result = delegate.getCloseButton();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    /**
     * The boolean is handed to the delegate as received; this wrapper gives it no meaning of its
     * own.
     */
    @Override
    public void setInteractive(boolean muted) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setInteractive(muted);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    @Override
    public ImageView getCoverView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            ImageView result = delegate.getCoverView();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
    }

    @Override
    public void setNativeDate(BaseAdController<?> adRequest) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            // The controller goes to the delegate, which binds data to the views it owns; the
            // wrapper itself keeps no copy.
            delegate.setNativeDate(adRequest);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }
}
