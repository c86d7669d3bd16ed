/*
 * Shows one content page chosen by a server config. The launching Intent supplies a title, content
 * id and session id; the id goes to ContentNetworkController, and the returned ContentConfig
 * decides which fragment fills the content container. Startup runs parseData, inflates the layout,
 * binds views and wires the buttons, then calls reset, which sets the title and starts the load.
 * onNewIntent repeats parseData and reset when the activity is reused. The activity is also the
 * AdLoadingStatus handed to the fragments, which switch its shared loading and error views through
 * changeLoading and changeError.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdContainer2;
import unnamed.AdLoadingStatus;
import unnamed.Callbacks;
import unnamed.ContentLoaderFactory;
import unnamed.DebugLog3;
import unnamed.ModuleRegistry2;
import unnamed.StringDecoder;
import unnamed.ViewConfig;
import unnamed.ViewUtils;

/**
 * 内容活动
 *
 */
public class ContentActivity extends BaseActivity implements AdLoadingStatus {

    /**
     * The back button of this action bar finishes the activity, and its title comes from the
     * intent.
     */
    private CommonActionBar mActionBar;
    /**
     * These views are toggled as a pair: each load shows loading and hides error, and each outcome
     * or status callback hides one of them and sets the other.
     */
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Request values taken from the intent. They last until the next parseData, which overwrites
     * all three.
     */
    private String mTitle;
    private String mContentId;
    private String mSessionId;

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        initData();

        setContentView(R.layout.content_sdk_activity_content);

        initView();

        initSetup();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);

        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initData() {
        long startTime = System.currentTimeMillis();
        parseData(getIntent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null intent leaves all three fields unchanged. Otherwise getStringExtra yields null for
     * any missing key, so a new intent without a title clears mTitle. The action bar still keeps
     * the old text, because reset skips empty titles.
     */
    private void parseData(Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initView() {
        long startTime = System.currentTimeMillis();
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long startTime = System.currentTimeMillis();
        // The back button closes the screen and passes the clicked view to the analytics helper.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Retry reloads with the current content and session ids; it does not reread the intent.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty content id skips the request entirely and leaves the views as they are. With
     * a non-empty id, every call starts a fresh load.
     */
    private void reset() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each load builds a new controller and sets the session id before the request is created.
     * Both callbacks run later, after this method has returned.
     */
    private void loadDataFromNetwork() {
        long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        ViewUtils.show(mLayoutLoading);

        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setSuccessListener(new Callbacks.SuccessListener<ContentConfig>() {
                    @Override
                    public void onSuccess(ContentConfig config) {
                        long startTime = System.currentTimeMillis();
                        // A successful response with no config is handled like a failed request:
                        // loading is hidden and error is shown so the user can retry.
                        if (config == null) {
                            ViewUtils.hide(mLayoutLoading);
                            ViewUtils.show(mLayoutError);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616975L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The session id is copied onto the config so the fragment that receives
                        // it sees the same session as the request.
                        config.setSessionId(mSessionId);
                        showContent(config);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616975L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                ViewUtils.hide(mLayoutLoading);
                ViewUtils.show(mLayoutError);
                DebugLog3.logException(error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches on type first, then on platform. Only INFO or HOT_SEARCH combined with BAIDU
     * attach a fragment; any other pair logs the type and attaches nothing. For example, type INFO
     * with a non-BAIDU platform ends at the first error log.
     */
    private void showContent(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            ViewUtils.hide(mLayoutLoading);
            ViewUtils.show(mLayoutError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment baiduInfoFragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The config is stored as a Serializable argument, so the fragment reads it from
                // its arguments. The loading view stays visible until the fragment reports through
                // this activity's AdLoadingStatus methods.
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                baiduInfoFragment.setArguments(bundle);
                baiduInfoFragment.setLoading(this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, baiduInfoFragment);
                // commitAllowingStateLoss lets the replace go through without throwing even if
                // state was already saved when the asynchronous response arrives. The replace also
                // removes any fragment from an earlier load.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                DebugLog3.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ViewConfig viewConfig = ViewConfig.newBuilder(contentPosId).build();

                // The loader comes from the module registry and is built with the config's
                // position id. The fragment is created with the argument String.valueOf(1090),
                // which is "1090".
                Fragment baiduHotSearchFragment = ModuleRegistry2.getModule(ContentLoaderFactory.class).createLoader(this, viewConfig, config).createFragment(String.valueOf(1090));
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, baiduHotSearchFragment);
                fragmentTransaction.commitAllowingStateLoss();
                // Only a fragment that is an AdContainer2 can report loading state back. For any
                // other fragment the loading view is hidden here, because nothing else would hide
                // it.
                if (baiduHotSearchFragment instanceof AdContainer2) {
                    ((AdContainer2) baiduHotSearchFragment).setLoading(this);
                } else {
                    ViewUtils.hide(mLayoutLoading);
                }
            } else {
                DebugLog3.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            DebugLog3.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int code) {
        long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutLoading);
        if (code == 0) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int code) {
        long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        if (code == 0) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
