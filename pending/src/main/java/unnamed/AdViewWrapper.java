package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

// 信息流视图处理容器，把原视图包进 NativeAdContainer
public class AdViewWrapper implements AdResult {
    public final AdResult delegate;
    public final NativeAdContainer adContainer;

    public AdViewWrapper(AdResult delegate) {
        this.delegate = delegate;
        ViewGroup container = delegate.getAdContainer();

        adContainer = new NativeAdContainer(container.getContext());
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            parent.removeView(container);
            parent.addView(adContainer);
        }
        adContainer.addView(container);
    }

    @Override
    public TextView getTitleView() {
        {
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
    public void setSkipVisible(boolean visible) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setSkipVisible(visible);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            TextView result = delegate.getDescriptionView();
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
    public void setDisplayState(boolean state) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setDisplayState(state);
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
    public View getRootView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            View result = delegate.getRootView();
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
    public <T extends ViewGroup> T getAdContainer() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            NativeAdContainer result = adContainer;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return (T) result;
        }
    }

    @Override
    public ImageView getLogoView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            ImageView result = delegate.getLogoView();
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
    public int getAdStyle() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            int result = delegate.getAdStyle();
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
    public TextView getActionView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            TextView result = delegate.getActionView();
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
    public View getCloseView() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            View result = delegate.getCloseView();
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
    public void setMuted(boolean muted) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            delegate.setMuted(muted);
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
    public void setNativeDate(AdRequest2<?> adRequest) {
        {
            long currentTimeMillis = System.currentTimeMillis();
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
