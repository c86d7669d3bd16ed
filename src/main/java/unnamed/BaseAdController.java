/*
 * Abstract base for one native ad that wraps a host object of type T and leaves its content (id,
 * title, subtitle, icon, images, button text, landing URL) and layout to subclasses. Click
 * registration has two stages: bindView calls registerView at once, then posts a fallback to a
 * main-looper handler that, 200 ms later, passes the view to registerViews, which runs
 * registerClickViews at most once per instance. Click, exposure, close and data events go through
 * HandlerUtils.runOnMain before reaching the optional listener, which may be null. toJson exports
 * five content fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdController<T> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public T host;
    /**
     * Bound to the main looper in the constructor, so the delayed fallback from bindView runs on
     * the UI thread even when the controller is built on another thread; registerViews clears
     * every pending message on it.
     */
    public Handler handler;
    public AdListener4 adListener;
    public AdRenderer renderer;
    public List<String> keys;

    /**
     * Set by the first registerViews call and never cleared in this class, so later bindView calls
     * on the same instance only log a warning instead of registering clicks again.
     */
    private boolean requested;

    /**
     * The listener is stored through setAdListener, so a subclass override of that method runs
     * before the subclass's own fields are initialised.
     */
    public BaseAdController(T tt, @Nullable AdListener4 adListener) {
        this.host = tt;
        setAdListener(adListener);
        this.handler = new Handler(Looper.getMainLooper());
        this.requested = false;
    }

    public abstract boolean isValid();

    @DrawableRes
    public abstract int getLayoutId();

    public abstract String getAdId();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getIconUrl();

    /**
     * Default returns null; callers must cope with null unless a subclass overrides it, and the
     * same holds for getContainer, getSourceName, getImageUrl and getAppName2.
     */
    public String getDescription() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    public void bindView(@NonNull ViewGroup container, @NonNull View view) {
        long time = System.currentTimeMillis();
        // Immediate hook that does nothing here; a registerViews call made synchronously from it
        // cannot cancel the fallback, because the fallback is posted afterwards and then only
        // reaches the warning branch.
        registerView(container, view);
        // Fallback: if registerViews was not called in the meantime, the whole view becomes the
        // single clickable view. Example: bindView at t=0 with no registerView override leads to
        // registerViews(container, [view]) at about t=200 ms.
        handler.postDelayed(() -> {
            attachViews(view, container);
        }, 200);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 延迟兜底：200ms 后若仍未注册点击 View，则用传入的 View 注册
    private void attachViews(View view, ViewGroup viewGroup) {
        long time = System.currentTimeMillis();
        // Wraps the one bound view in a new list because registerViews takes a list; if
        // registration already happened, registerViews only logs.
        List<View> list = new ArrayList<>();
        list.add(view);
        registerViews(viewGroup, list);
        DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer(ViewGroup item) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract void bindViews();

    public abstract View getAdView();

    public void setRenderer(AdRenderer renderer) {
        long time = System.currentTimeMillis();
        this.renderer = renderer;
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceName() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setAdListener(AdListener4 adListener) {
        long time = System.currentTimeMillis();
        this.adListener = adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Event entry points like this one hand work to HandlerUtils.runOnMain instead of calling the
     * listener directly; adListener is read only when the task runs, so a listener set before then
     * receives the event.
     */
    public void onClicked() {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::notifyClicked, false);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The status object is captured by the lambda and reaches the listener only through the error
     * or failure callback in notifyAdData.
     */
    public void onDataLoaded(StatusInfo2 info) {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> notifyAdData(info), false);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRenderTagId() {
        long time = System.currentTimeMillis();
        int i = R.id.tag_native_render;
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    // 子类在此注册可点击的 View
    public void registerClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        // Default body does nothing, so without an override the once-only guard in registerViews
        // is used up without registering any view.
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImageUrl() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public AdListener4 getAdListener() {
        long time = System.currentTimeMillis();
        AdListener4 adListener4;
        adListener4 = 
                adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public void onClosed() {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::notifyClosed, false);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onExposed() {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::notifyExposed, false);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName2() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 转成 JSONObject 对象
     */
    public JSONObject toJson() {
        // Keys come from StringDecoder; a JSONException is swallowed, so the returned object may
        // hold only the fields put before the failure.
        long time = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());

        } catch (JSONException e) {
            // ignore
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Default does nothing; it is the first stage of bindView and runs before the 200 ms fallback
     * is posted.
     */
    public void registerView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 只注册一次，并取消尚未执行的延迟注册
    public void registerViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long time = System.currentTimeMillis();
        // The handler belongs to this instance and a null token matches everything, so every
        // pending post is dropped, including a bindView fallback that has not run yet.
        handler.removeCallbacksAndMessages(null);
        // Example: the first call sets the flag and passes the list to registerClickViews; a
        // second call, from the fallback or another bindView, goes to the warning.
        if (!requested) {
            requested = true;
            registerClickViews(viewGroup, list);
        } else {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners implementing AdErrorListener receive the status object, others get onAdFailed with
     * no details; with a null listener the event is dropped.
     */
    private void notifyAdData(StatusInfo2 info) {
        long time = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onAdError(info);
            } else {
                adListener.onAdFailed();
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like notifyClosed and notifyClicked, this reads adListener on the posted task and does
     * nothing when it is null.
     */
    private void notifyExposed() {
        long time = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdExposed();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        long time = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClicked() {
        long time = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716171616057L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getLandingUrl();
}
