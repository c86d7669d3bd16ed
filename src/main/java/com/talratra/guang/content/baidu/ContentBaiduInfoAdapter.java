/*
 * Backs an adapter-driven list that mixes news items and ad items held in one ContentInfo list.
 * StringValue instances count as ads and are shown by ContentBaiduInfoItemXmView with the shared
 * bind listener. Every other item uses ContentBaiduInfoItemBaiduView. getItemViewType and getView
 * apply the same instanceof test, so the list recycles views within their own type.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.StringValue;
import unnamed.TimedContentItem;

/**
 * 百度资讯列表：资讯条目与穿插的广告条目
 */
public class ContentBaiduInfoAdapter extends BaseAdapter {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentInfo> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemBindListener itemBindListener;

    /**
     * Copies the given items rather than keeping the caller's list; null just empties the adapter.
     * No change notification is sent here.
     */
    public void setData(List<ContentInfo> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setItemBindListener(ContentBaiduInfoItemXmView.ItemBindListener listener) {
        this.itemBindListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id is not tied to an item across data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches TYPE_INFO and TYPE_AD; BaseAdapter needs getItemViewType to return values from 0
        // to this count minus one.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof StringValue ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo item = getItem(position);
        if (item instanceof StringValue) {
            // The instanceof check creates a fresh view whenever the recycled one is of the other
            // class.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView
                    : new ContentBaiduInfoItemXmView(parent.getContext());
            view.setListener(itemBindListener);
            view.showAd((StringValue) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView
                : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Binding happens only for TimedContentItem instances.
        if (item instanceof TimedContentItem) {
            view.bindItem((TimedContentItem) item);
        }
        return view;
    }
}
