package com.syvetor.basis.componentprovider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talratra.guang.content.baidu.BaiduInfoFragment;

import java.util.List;

import unnamed.ContentCallback2;
import unnamed.ContentFragmentProvider;
import unnamed.ItemCallback;
import unnamed.RequestParams;
import unnamed.Sdk;
import unnamed.TabsCallback;
import unnamed.ViewConfig;

/**
 * News of the content SDK (Baidu content): the channels of a content position become the news tabs, and a
 * channel's list page is made by the content provider the position's config names.
 */
public final class NewsComponent implements INewsComponent {

    private static final NewsComponent INSTANCE = new NewsComponent();

    public static NewsComponent getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
    }

    /** The channels of the content position the request names ({@link RequestParams#type}). */
    @Override
    public void requestNewsTabs(Context context, RequestParams params, TabsCallback callback) {
        ViewConfig viewConfig = ViewConfig.newBuilder(params.type).setRenderer(new ContentCallback2() {
            @Override
            public void onLoaded(@NonNull ContentFragmentProvider provider, List<String> channels) {
                callback.onTabsLoaded(channels);
            }

            @Override
            public void onLoadedError(String message) {
                // no channels: the page stays without tabs
            }
        }).build();
        Sdk.getInstance().loadBanner(context, viewConfig);
    }

    /**
     * The list page of one channel; a page that is to be refreshed comes with the way to reload its content.
     */
    @Override
    public void loadNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh, int style, ItemCallback callback) {
        ViewConfig viewConfig = ViewConfig.newBuilder(contentPosId).setRenderer(new ContentCallback2() {
            @Override
            public void onLoaded(@NonNull ContentFragmentProvider provider, List<String> channels) {
                Fragment fragment = provider.createFragment(channel);
                Runnable refresh = null;
                if (needRefresh && fragment instanceof BaiduInfoFragment) {
                    refresh = ((BaiduInfoFragment) fragment)::requestData;
                }
                callback.invoke(fragment, refresh);
            }

            @Override
            public void onLoadedError(String message) {
                // no content: the tab stays empty
            }
        }).build();
        Sdk.getInstance().loadBanner(context, viewConfig);
    }
}
