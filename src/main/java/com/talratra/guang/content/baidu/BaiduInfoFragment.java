/*
 * Hosts a CpuAdPresenter's view inside a FrameLayout and links it to the fragment lifecycle, key
 * handling and an outer loading-state listener. Loading needs both a ViewConfig from loadInfo and
 * the root view from onCreateView; whichever arrives second calls nativeLoadInfo, which takes the
 * ContentConfig from the arguments or fetches it over the network before loadInfoView builds the
 * presenter and attaches its view. The presenter reports loading and error states to this
 * fragment, which forwards them to the listener set through setLoading. Pause, resume and destroy
 * are passed on to the presenter, and FragmentTrackHelper is told about visibility changes.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdContainer2;
import unnamed.AdLoadingStatus;
import unnamed.Callbacks;
import unnamed.ContentAdRequestBuilder;
import unnamed.ContentViewProvider;
import unnamed.CpuAdPresenter;
import unnamed.EventTracker3;
import unnamed.LoadErrorListener;
import unnamed.StringDecoder;
import unnamed.ViewConfig;

public final class BaiduInfoFragment extends Fragment
        implements AdContainer2, AdLoadingStatus, ContentViewProvider {

    /**
     * Last ViewConfig given to loadInfo; kept so onCreateView can start loading when params
     * arrived before the view existed.
     */
    private ViewConfig mParams;
    /**
     * Root FrameLayout created in onCreateView; while it is null, loadInfo only stores its params.
     */
    private ViewGroup mContentView;
    /**
     * Created once by loadInfoView and reused afterwards; it stays null until a config has been
     * loaded, so the lifecycle and request methods check it for null first.
     */
    private CpuAdPresenter mAdLayout;
    private String mChannel; //CpuLp的频道id

    /**
     * Outer listener set through setLoading; loading and error changes reported while it is null
     * are dropped.
     */
    private AdLoadingStatus mPluginViewState;

    /**
     * Arguments take priority: a ContentConfig found there is used at once, otherwise the config
     * for params.getKey() is requested and the view is built in the success callback. A channel id
     * from the arguments is stored before either path, so loadInfoView derives one from the config
     * only when it is empty.
     */
    private void nativeLoadInfo(@NonNull final ViewConfig params) {
        long s = System.currentTimeMillis();
        final Bundle bundle = getArguments();
        ContentConfig config = null;
        if (bundle != null) {
            config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            mChannel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 去网络请求配置
        if (config == null) {
            // The request uses the root view's context, so mContentView must already exist; both
            // callers make sure it does.
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(params.getKey())
                    .setSuccessListener(new Callbacks.SuccessListener() {
                        public void onConfigLoaded(ContentConfig response) {
                            long s = System.currentTimeMillis();
                            loadInfoView(params, response);
                            long e = System.currentTimeMillis() - s;
                            if (e > 1716171625652L) {
                                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long s = System.currentTimeMillis();
                            onConfigLoaded((ContentConfig) response);
                            long e = System.currentTimeMillis() - s;
                            if (e > 1716171625652L) {
                                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long s = System.currentTimeMillis();
                            // On failure no presenter is built; error code 0 goes to the outer
                            // listener and the message goes to the renderer, if the ViewConfig has
                            // one.
                            changeError(0);
                            LoadErrorListener renderer = params.getRenderer();
                            if (renderer != null) {
                                renderer.onLoadedError(error.getMessage());
                            }
                            long e = System.currentTimeMillis() - s;
                            if (e > 1716171625652L) {
                                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).request();
        } else {
            loadInfoView(params, config);
        }
        // As in every method of this class, the elapsed time is printed only above a fixed
        // threshold.
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private ContentConfig mConfig;

    /**
     * mConfig is kept for the event that requestData sends. For example, with no channel in the
     * arguments and a config whose channel id is 1022, mChannel becomes "1022" and the presenter's
     * request is built from params, conf and that string; a null config leaves the channel null.
     */
    private void loadInfoView(final ViewConfig params, ContentConfig conf) {
        long s = System.currentTimeMillis();
        mConfig = conf;
        if (mAdLayout == null) {
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = conf == null ? null : String.valueOf(conf.getChannelId());
            }
            mAdLayout = new CpuAdPresenter(
                    new ContentAdRequestBuilder(params, conf, mChannel));
        }
        View adLayoutView = mAdLayout.createView(mContentView.getContext());
        // Registering this fragment as the presenter's loading listener routes its state changes
        // through changeLoading and changeError to mPluginViewState.
        AdContainer2 layout = mAdLayout;
        if (layout == null) {
            changeLoading(4);
        } else {
            layout.setLoading(this);
        }

        // A new ad view is created on each call and added to the root with -1 (MATCH_PARENT) for
        // both width and height.
        mContentView.addView(adLayoutView, -1, -1);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the presenter's error state to the outer listener; with no listener set the call
     * has no effect.
     */
    @Override
    public void changeError(int error) {
        long s = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(error);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards loading states the same way as changeError, dropping them while no outer listener
     * is set.
     */
    @Override
    public void changeLoading(int state) {
        long s = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(state);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until loadInfoView has created the presenter.
     */
    @Override
    public CpuAdView getContentView() {
        long s = System.currentTimeMillis();
        CpuAdView view = (mAdLayout == null) ? null : mAdLayout.getCpuAdView();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Stores params even when they are null or the view does not exist yet; loading starts here
     * only if both the root view and params are present, otherwise onCreateView starts it with the
     * stored params.
     */
    public void loadInfo(ViewConfig params) {
        long s = System.currentTimeMillis();
        mParams = params;
        if (mContentView != null && params != null) {
            nativeLoadInfo(params);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a bare FrameLayout as the root instead of inflating a layout, then loads at once if
     * loadInfo already supplied params.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle dummy) {
        long s = System.currentTimeMillis();
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mContentView;
    }

    /**
     * Releases the presenter before the fragment's own destroy runs.
     */
    @Override
    public void onDestroy() {
        long s = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is not a Fragment callback, so the host has to forward key events here. Returns true
     * only when a presenter exists and its handleBackKey consumes the event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long s = System.currentTimeMillis();
        boolean consumed = mAdLayout != null && mAdLayout.handleBackKey(keyCode, event);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return consumed;
    }

    /**
     * Pauses the presenter after the fragment's own pause, then reports the pause to
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long s = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onPause: the fragment resumes first, then the presenter, then tracking is notified.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long s = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing before the presenter exists; otherwise it asks for ads and sends a tracking
     * event carrying the config stored by loadInfoView, which is null if that config was null.
     */
    @Override
    public void requestData() {
        long s = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestAd();
            EventTracker3.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(mConfig).send();

        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can be called before or after loading: the listener is stored and, if a presenter already
     * exists, this fragment is registered with it again so its states reach the new listener.
     */
    @Override
    public void setLoading(AdLoadingStatus state) {
        long s = System.currentTimeMillis();
        mPluginViewState = state;
        AdContainer2 layout = mAdLayout;
        if (layout != null) {
            layout.setLoading(this);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls the superclass and reports the change to FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long s = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern: superclass first, then the tracking helper gets the new view and saved state.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        long s = System.currentTimeMillis();
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern for the visibility hint passed to the superclass and the tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long s = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171625652L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
