package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the video feed: bound to its video and told when it enters or leaves the window and when
 * it is recycled (see {@link ListVideoAdapter}).
 */
public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean);

    public abstract void onAttachedToWindow();

    public abstract void onDetachedFromWindow();

    public abstract void onRecycled();
}
