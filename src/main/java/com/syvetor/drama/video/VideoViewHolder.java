package com.syvetor.drama.video;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * A video page of the feed: the container the shared player is put in, the player's control view, the
 * answers under the video and the finger that guides to them.
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VodControlView videoControlView;
    private final LinearLayout answerLayout;
    private final View fingerView;

    private ListVideoAdapter adapter;
    private VideoShowBean videoShowBean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.fl_play_container);
        videoControlView = itemView.findViewById(R.id.vod_control_view);
        answerLayout = itemView.findViewById(R.id.ll_answer);
        fingerView = itemView.findViewById(R.id.finger_guide_view);
    }

    /** Lifts the answers the given number of dp above the bottom of the page. */
    public void setAnswerLayoutBottom(int answerBottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, answerBottom,
                itemView.getResources().getDisplayMetrics());
        answerLayout.setLayoutParams(params);
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        this.adapter = adapter;
        this.videoShowBean = videoShowBean;
        answerLayout.removeAllViews();
        List<VideoShowBean.AnswerVo> answerVos = videoShowBean.getAnswerVos();
        if (answerVos != null) {
            for (VideoShowBean.AnswerVo answerVo : answerVos) {
                TextView answerView = new TextView(itemView.getContext());
                answerView.setText(answerVo.getContent());
                answerView.setOnClickListener(v -> onAnswerClick(answerVo));
                answerLayout.addView(answerView);
            }
        }
        hideGuideAnswer();
        updateAnswerViews();
    }

    @Override
    public void onAttachedToWindow() {
        updateAnswerViews();
    }

    @Override
    public void onDetachedFromWindow() {
        hideGuideAnswer();
    }

    @Override
    public void onRecycled() {
        answerLayout.removeAllViews();
        adapter = null;
        videoShowBean = null;
    }

    public void onPause(boolean isChangePage) {
        if (isChangePage) {
            hideGuideAnswer();
        }
    }

    public void onResume(boolean isChangePage) {
        if (isChangePage) {
            updateAnswerViews();
        }
    }

    public boolean isShowFinger() {
        return fingerView.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        fingerView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        fingerView.setVisibility(View.GONE);
    }

    /** Clears the answer chosen, so that the video can be answered again. */
    public void resetAnswer() {
        if (videoShowBean != null && videoShowBean.getAnswerVos() != null) {
            for (VideoShowBean.AnswerVo answerVo : videoShowBean.getAnswerVos()) {
                answerVo.setClicked(false);
            }
        }
        updateAnswerViews();
    }

    private void onAnswerClick(VideoShowBean.AnswerVo answerVo) {
        if (videoShowBean == null || adapter == null || !adapter.getCanAnswer() || videoShowBean.isAlreadyAnswer()) {
            return;
        }
        answerVo.click();
        hideGuideAnswer();
        updateAnswerViews();
        ListVideoAdapter.OnAnswerClickListener listener = adapter.getAnswerClickListener();
        if (listener != null) {
            listener.onAnswerClick(videoShowBean, answerVo.isCorrect(), isPlayDone(), false);
        }
    }

    /** True when the video shown on this page has played to its end. */
    private boolean isPlayDone() {
        ControlWrapper controlWrapper = videoControlView.controlWrapper;
        if (controlWrapper == null) {
            return false;
        }
        long duration = controlWrapper.getDuration();
        return duration > 0 && controlWrapper.getCurrentPosition() >= duration;
    }

    /** Shows which answer was chosen; the answers take no click once one is chosen. */
    private void updateAnswerViews() {
        if (videoShowBean == null || videoShowBean.getAnswerVos() == null) {
            return;
        }
        boolean alreadyAnswer = videoShowBean.isAlreadyAnswer();
        List<VideoShowBean.AnswerVo> answerVos = videoShowBean.getAnswerVos();
        for (int i = 0; i < answerLayout.getChildCount() && i < answerVos.size(); i++) {
            View answerView = answerLayout.getChildAt(i);
            answerView.setSelected(answerVos.get(i).isClicked());
            answerView.setEnabled(!alreadyAnswer);
        }
    }
}
