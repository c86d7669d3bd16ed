package unnamed;

import android.app.Activity;

/**
 * One ad slot driven for a page: it holds the page's {@link AdRequest} and turns the page's calls
 * (load, show, pause, resume, refresh, close, release) into the steps a concrete slot implements.
 */
public abstract class AdController2 {

    private final AdRequest request;

    public AdController2(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public AdRequest getAdRequest() {
        return request;
    }

    public AdRequest getParams() {
        return request;
    }

    public void setListener(AdListener listener) {
        request.setAdListener(listener);
    }

    public void setAdListener(AdListener listener) {
        request.setAdListener(listener);
    }

    /** Loads the ad of the slot. */
    public void load() {
        onAdRequest();
    }

    /** Loads the ad for the given activity. */
    public void loadForActivity(Activity activity) {
        request.setActivity(activity);
        onAdRequest();
    }

    /** Shows the ad in the given activity, in the request's container. */
    public void show(Activity activity) {
        onAdBind(activity, request);
    }

    /** Shows the ad once it is ready. */
    public void show() {
        onAdShow();
    }

    /** Shows the loaded ad where the slot puts it by default. */
    public void showLoaded() {
        onAdPause(request.getActivity());
    }

    public boolean isLoaded() {
        return hasLoadedAd();
    }

    public void pause() {
        onAdHide();
    }

    public void hide() {
        onAdHide();
    }

    public void resume() {
        onAdResume();
    }

    public void refresh() {
        onAdPrepare();
    }

    public void close() {
        onAdStop(request.getActivity());
    }

    public void release() {
        onAdDestroy();
    }

    public void destroy() {
        onAdDestroy();
    }

    public AdSource getAdSource() {
        return getAdInfo();
    }

    public abstract void onAdBind(Activity activity, AdRequest request);

    public abstract void onAdPause(Activity activity);

    public abstract boolean hasLoadedAd();

    public abstract void onAdResume();

    public abstract void onAdShow();

    public abstract void onAdHide();

    public abstract void onAdDestroy();

    public abstract void onAdStop(Activity activity);

    public abstract AdSource getAdInfo();

    public abstract void onAdPrepare();

    public abstract void onAdRequest();
}
