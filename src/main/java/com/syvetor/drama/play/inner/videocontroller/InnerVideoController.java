package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 短剧播放控制器: 只带进度条组件
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** 添加进度条组件 */
    public void initComponents() {
        addControlComponent(new VodControlView(getContext()));
    }
}
