/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer for paged loading. Pull-to-refresh
 * goes to the listener's onRefresh. When a scroll stops with the end of the list on screen, the
 * listener's onLoadMore is called and a progress footer is shown. The isLoading flag is shared by
 * the scroll callback, finishLoadMore and updateFooter, so only one load-more request is
 * outstanding at a time. Callers end each load with finishLoadMore on success or updateFooter on
 * failure; updateFooter switches the footer to a tappable retry row that re-runs the idle-scroll
 * check.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Both callbacks are invoked only when a listener has been set through setLoadMoreListener.
     */
    public static interface OnLoadListener {
        public void onRefresh();

        public void onLoadMore();
    }

    private OnLoadListener listener;
    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;
    private View loadingView;
    private View retryView;
    private ViewGroup footerView;
    /**
     * Set when onLoadMore is fired and cleared by finishLoadMore or updateFooter; while it is
     * true, further onLoadMore calls are blocked.
     */
    private boolean isLoading = false;
    /**
     * One past the position of the last visible row, taken as firstVisibleItem + visibleItemCount
     * from the latest onScroll.
     */
    private int lastVisibleItem;
    /**
     * Total from the latest onScroll, which counts the footer row along with the adapter's items.
     */
    private int totalItemCount;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the whole hierarchy in code: a loading row (spinner plus text) and a retry row are
     * stacked in a FrameLayout footer. Both rows start GONE, so neither shows until a load starts
     * or fails.
     */
    private void initView(Context context) {
        LinearLayout view = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView textViewReloading = new TextView(context);
        TextView textViewLoadFail = new TextView(context);
        LinearLayout viewLoadFail = new LinearLayout(context);
        swipeRefresh = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new FrameLayout(context);

        loadingView = view;
        retryView = viewLoadFail;

        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textViewReloading.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textViewReloading.setTextColor(textColor);
        textViewReloading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewLoadFail.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textViewLoadFail.setTextColor(textColor);
        textViewLoadFail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        viewLoadFail.setOrientation(LinearLayout.HORIZONTAL);
        viewLoadFail.setGravity(Gravity.CENTER);
        viewLoadFail.setVisibility(GONE);

        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams reloadingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams loadFailParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingFrameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams reloadFrameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int loadRetryMargin = DensityUtils.dp2px(6.0F);
        loadFailParams.setMargins(loadRetryMargin, loadRetryMargin, loadRetryMargin, loadRetryMargin);
        view.addView(progressBar, progressParams);
        view.addView(textViewReloading, reloadingParams);
        viewLoadFail.addView(textViewLoadFail, loadFailParams);
        footerView.addView(viewLoadFail, reloadFrameParams);
        footerView.addView(view, loadingFrameParams);
        // The footer is a list row, so it is included in the totalItemCount that onScroll reports
        // and compared against lastVisibleItem.
        listView.addFooterView(footerView);
        swipeRefresh.addView(listView, listParams);
        addView(swipeRefresh, linearParams);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getListener(ContentBaiduInfoLoadView.this) != null) {
                    getListener(ContentBaiduInfoLoadView.this).onRefresh();
                }
            }
        });
        listView.setOnScrollListener(this);
        // Retry by simulating an idle scroll state at the end of the list
        viewLoadFail.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Passing 0 (SCROLL_STATE_IDLE) reuses the load-more check. It fires onLoadMore
                // only if the latest onScroll still had the end of the list visible and no load is
                // running.
                onScrollStateChanged(getListViewOf(ContentBaiduInfoLoadView.this), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setRefreshing(boolean enable) {
        swipeRefresh.setRefreshing(enable);
    }

    public boolean isRefreshing() {
        return swipeRefresh.isRefreshing();
    }

    /**
     * Success path: clears the pull-to-refresh spinner and the loading flag and hides the whole
     * footer, so the next scroll to the end can request another page.
     */
    public void finishLoadMore() {
        setRefreshing(false);
        isLoading = false;
        footerView.setVisibility(GONE);
    }

    public void setRefreshEnabled(boolean enable) {
        swipeRefresh.setEnabled(enable);
    }

    public ListView getListView() {
        return listView;
    }

    public void setLoadMoreListener(OnLoadListener loadListener) {
        listener = loadListener;
    }

    // Shows the retry footer if a load was in progress, otherwise hides the footer
    public void updateFooter() {
        if (isLoading) {
            footerView.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerView.setVisibility(GONE);
            setRefreshing(false);
        }
        // The flag is cleared in both branches, so after a failure a tap on the retry row can
        // start a new load.
        isLoading = false;
    }

    /**
     * Static accessors that the anonymous listeners in initView use to reach the private fields.
     */
    public static OnLoadListener getListener(ContentBaiduInfoLoadView view) {
        return view.listener;
    }

    public static ListView getListViewOf(ContentBaiduInfoLoadView view) {
        return view.listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with rows 10 to 14 visible, 10 + 5 = 15. With 15 items in total (footer
        // included), the end of the list is on screen.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load more once scrolling stops at the end of the list
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            // The isLoading check stops a second onLoadMore while one is pending. A null listener
            // leaves the footer untouched.
            if (listener != null && !isLoading) {
                isLoading = true;
                // Shows the footer with the loading row visible and the retry row hidden,
                // replacing any earlier failure state.
                footerView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                listener.onLoadMore();
            }
        }
    }
}
