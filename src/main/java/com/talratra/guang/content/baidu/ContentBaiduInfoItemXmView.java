/*
 * Hosts ad views inside a feed row, keeping one BaiduAdLoader per ad entry so a rebound row reuses
 * its loader. showAd looks up or creates the loader for the given model, hides every other child
 * except that loader's ad view, and retries the load. release destroys all loaders and drops the
 * map and the listener, which the fragment does on destroy.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaiduAdLoader;
import unnamed.ContentInfo;
import unnamed.StringValue;

/**
 * 信息流模板中的广告视图
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Keyed by ad entry, so the same StringValue always maps to the same loader while this view
     * lives.
     */
    private Map<ContentInfo,BaiduAdLoader> itemViews = new HashMap<>();
    private ItemBindListener listener;



    public void showAd(StringValue model) {
        if (model == null)
            return;
        BaiduAdLoader itemView = itemViews.get(model);
        if (itemView == null){
            itemView = new BaiduAdLoader(this,model);
            // The listener is handed over only when a loader is created, so loaders created before
            // a later setListener call keep the earlier listener.
            itemView.setListener(listener);
            itemViews.put(model,itemView);
        }
        View adView = itemView.getAdView();
        //反向隐藏未展示的item
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (adView != childAt){
                if (childAt != null && childAt.getVisibility() != View.INVISIBLE){
                    childAt.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Runs on every bind, including for a loader already in the map.
        itemView.retryLoad();
    }

    public void setListener(ItemBindListener listener) {
        this.listener = listener;
    }

    public interface ItemBindListener{
        void onBind(ContentInfo model);
    }

    /**
     * Destroys each cached loader, then clears and nulls the map.
     */
    public void release(){
        if (itemViews != null){
            for (ContentInfo info : itemViews.keySet()) {
                BaiduAdLoader getter = itemViews.get(info);
                if (getter != null)
                    getter.destroy();
            }
            itemViews.clear();
            itemViews = null;
        }
        listener = null;
    }

    public ContentBaiduInfoItemXmView(Context context) {
        this(context,null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }
}
