/*
 * Shows a feed of content items with an ad placeholder slotted after every few items, backed by
 * the content SDK. initData reads the content position id from the arguments and asks Sdk to load
 * it with this fragment as renderer; onLoaded then stores the provider and channel list and
 * requests content for the first channel, with this fragment as callback. onLoadedContent wraps
 * the results and inserts StringValue ad entries into mInfoData, which the adapter renders.
 * mLoadView's load-more and refresh both go back through onLoaded, and refresh clears the list
 * once the next page arrives.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdContainer2;
import unnamed.AdLoadingStatus;
import unnamed.ContentCallback2;
import unnamed.ContentFragmentProvider;
import unnamed.ContentInfo;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.Sdk;
import unnamed.StringDecoder;
import unnamed.StringValue;
import unnamed.TimedContentItem;
import unnamed.ToastUtil;
import unnamed.ViewConfig;
import unnamed.ViewUtils;

/**
 * 信息流样式
 */
public final class
ContentBaiduInfoFragment extends BaseFragment implements AdContainer2, ContentCallback2, ContentLoadListener {
    private static final int BAIDU_COUNT = 3;//每三条内容插入一个广告
    private ContentBaiduInfoAdapter mAdapter;//内容列表
    private List<ContentInfo> mInfoData;//内容数据
    private String mContentId;//对应的内容配置id
    /**
     * Items added since the last ad entry; it carries across pages, so the ad spacing continues
     * over page boundaries until a refresh resets it.
     */
    private int mCount = 0;
    private static final String[] XM_AD_POSITION = new String[]{
    };
    private ListView mRecyclerView;
    /**
     * Next slot in XM_AD_POSITION to use; it advances once per inserted ad entry.
     */
    private int mAdIdIndex;
    private ContentBaiduInfoLoadView mLoadView;
    private ContentFragmentProvider mLoader;
    private List<String> mChannels;
    /**
     * Status view handed in through setLoading; it may be null, so each use checks it.
     */
    private AdLoadingStatus mPluginViewState;

    /**
     * 初始化设置
     */
    private void initSetup() {
        // The listeners set below use mLoadView and mRecyclerView, so initView must already have
        // run before initData.
        loadData();
        mLoadView.setLoadMoreListener(new ContentBaiduInfoLoadView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more re-requests the same first channel from the stored provider; nothing
                // here passes a page index.
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onRefresh() {
                // Resetting the spacing counter makes the refreshed list start a fresh run before
                // its first ad.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the data list, such as a footer row, are only tracked.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                ContentInfo model = mInfoData.get(position);
                if (model instanceof TimedContentItem) {
                    ((TimedContentItem) model).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    //加载数据
    private void loadData() {
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }
        // Rendering goes to this fragment, so the SDK's results come back through the
        // ContentCallback2 and ContentLoadListener methods below.
        ViewConfig viewConfig = ViewConfig.newBuilder(mContentId).setRenderer(this).build();
        Sdk.getInstance().loadContent(requireActivity(), viewConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only a ContentConfig argument sets the content id; otherwise mContentId stays null
            // and loadData returns without loading anything.
            Serializable datasubject = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (datasubject instanceof ContentConfig) {
                ContentConfig config = (ContentConfig) datasubject;
                mContentId = config.contentPosId;
                mAdIdIndex = 0;//广告位下标从0开始
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
    }

    @Override
    public void initView() {
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // The list stays hidden until the first content batch arrives in onLoadedContent.
        ViewUtils.hide(mLoadView);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Only attached child rows are visited, so ad views that have been scrolled off and
            // recycled are released only if they are still children.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View view = mRecyclerView.getChildAt(i);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull ContentFragmentProvider provider, List<String> channels) {
        // The references are stored even when the list is empty, so a later load-more or refresh
        // reuses them.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (provider != mLoader) {
            mLoader = provider;
        }
        if (channels == null || channels.isEmpty()) {
            return;
        }
        mLoader.requestContent(channels.get(0), this);
    }

    @Override
    public void onLoadedContent(String contentId, List<ContentItem> content) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewUtils.show(mLoadView);
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (content != null && !content.isEmpty()) {
                // Example: with mCount at 2 and four new items, item one brings it to 3 and an ad
                // entry follows, resetting it to 0, then items two to four bring it to 3 again and
                // a second ad entry follows item four.
                for (int i = 0; i < content.size(); i++) {
                    TimedContentItem model = new TimedContentItem(content.get(i));
                    mInfoData.add(model);
                    mCount++;
                    if (mCount == BAIDU_COUNT) {

                        //替换广告位置id
                        if (mAdIdIndex >= XM_AD_POSITION.length)
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        StringValue xmModel = new StringValue(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(xmModel);
                        mCount = 0;
                    }
                }
                // Ad views call this when they bind their StringValue; that entry is then removed
                // from the list and the adapter is refreshed.
                mAdapter.setItemBindListener(new ContentBaiduInfoItemXmView.ItemBindListener() {
                    @Override
                    public void onBind(ContentInfo model) {
                        synchronized (this) {
                            //移除广告项
                            if (model instanceof StringValue) {
                                // remove uses equals, so it drops the first matching entry, and
                                // the adapter is refreshed only when something was actually
                                // removed.
                                if (mInfoData.remove(model)) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Called even when the batch was empty, so the load-more state always ends.
        mLoadView.finishLoadMore();
    }

    @Override
    public void onLoadedContentError(String message) {
        // The error toast appears only during a pull-to-refresh; a failed load-more just updates
        // the footer.
        if (mLoadView.isRefreshing()) {
            ToastUtil.showLongToast(requireContext(), message);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void onLoadedError(String message) {
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void setLoading(AdLoadingStatus loading) {
        mPluginViewState = loading;
    }
}
