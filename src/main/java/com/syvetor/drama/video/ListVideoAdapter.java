/*
 * Feeds a RecyclerView from videoList by picking a view type from each item's type code, building
 * video holders from one layout, and passing bind, attach, detach and recycle events to each
 * holder cast as a TikTokBaseViewHolder. The ad spacing values and the answer-panel offset are
 * copied from a VideoInitBean once, in the constructor. On bind each holder gets the adapter
 * itself, so it can read canAnswer and the answer listener that callers set here. setData replaces
 * the whole list and sends matching change notifications.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these and onCreateViewHolder switches on them; any type code other
     * than 2 or 3 maps to this one.
     */
    public static final int VIEW_TYPE_VIDEO = 1;        // 视频
    public static final int VIEW_TYPE_INFO_AD = 2;      // 信息流广告

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public and mutable, so code that edits it directly must send its own notify calls; only
     * setData does that here.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    private OnAnswerClickListener onAnswerClickListener;
    private boolean canAnswer = true;

    /**
     * These five are copied from the bean in the constructor; with a null bean all of them stay 0.
     */
    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;

    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getDrawId1();
            adDrawId2 = videoInitBean.getDrawId2();
            adDrawStart = videoInitBean.getDrawStart();
            adDrawInterval = videoInitBean.getDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }


    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    /**
     * Copies newList into videoList rather than keeping a reference, so later edits to the
     * caller's list are not seen. From an empty list only an insert is sent. Otherwise the old
     * range is removed and then the new one inserted, so the counts RecyclerView tracks agree with
     * getItemCount: with 5 old and 3 new items, 5 - 5 + 3 = 3.
     */
    public void setData(@NonNull List<VideoShowBean> newList) {
        int oldSize = videoList.size();
        videoList.clear();
        videoList.addAll(newList);
        if (oldSize == 0) {
            notifyItemRangeInserted(0, newList.size());
            // An info ad is checked only on the first load, from position 1 with a count of 1.
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, oldSize);
            notifyItemRangeInserted(0, newList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // types 2 and 3 are shown as info ads, everything else as video
        switch(videoList.get(position).getType()) {
            case 2:
            case 3:
                return VIEW_TYPE_INFO_AD;
            default:
                return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast needs every holder this adapter creates to be a TikTokBaseViewHolder; the
        // attach, detach and recycle callbacks below depend on the same thing.
        TikTokBaseViewHolder videoViewHolder = (TikTokBaseViewHolder) holder;
        videoViewHolder.onBind(this, videoList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_INFO_AD:
                break;
            default:
                holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
                // 0 means no offset, so the holder keeps its default answer layout.
                if (answerBottom != 0) {
                    ((VideoViewHolder)holder).setAnswerLayoutBottom(answerBottom);
                }
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        TikTokBaseViewHolder videoViewHolder = (TikTokBaseViewHolder) holder;
        videoViewHolder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        TikTokBaseViewHolder videoViewHolder = (TikTokBaseViewHolder) holder;
        videoViewHolder.onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        TikTokBaseViewHolder viewHolder = (TikTokBaseViewHolder) holder;
        viewHolder.onRecycled();
    }

    public void onDestroy() {
    }

    public void setAnswerClickListener(OnAnswerClickListener answerClickListener) {
        this.onAnswerClickListener = answerClickListener;
    }

    public OnAnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public interface OnAnswerClickListener {
        void onAnswerClick(VideoShowBean videoExamVo, boolean right, boolean playDone, boolean advClick);
    }

    /**
     * Passes the answered position on to checkAddAdDraw.
     */
    public void answerCorrect(int position) {
        checkAddAdDraw(position);
    }

    public boolean checkAndAddInfoAd(int notifyPosStart, int itemCount) {
        return false;
    }

    private void checkAddAdDraw(int position) {
    }

    public boolean addInfoAdToList(int addPosition, int notifyPosStart, int itemCount) {
        // Clamps the position to the end of the list, e.g. 7 with 5 items becomes 5, so an insert
        // cannot land past the last slot.
        if (addPosition > getItemCount()) {
            addPosition = getItemCount();
        }
        return false;
    }


}
