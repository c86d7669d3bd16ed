/*
 * Adapts a DrawFeedFactory.DrawFeedHolder to the QuizDrawWidgetHandler.DrawWidgetController
 * interface, passing each pause, resume and page-turn call straight to the held feed.
 */
package com.hh.pangle.center;

import unnamed.DrawFeedFactory;
import unnamed.QuizDrawWidgetHandler;

/**
 * 把视频流组件的翻页与暂停交给创建出的视频流
 */
public class DrawWidgetCallback implements QuizDrawWidgetHandler.DrawWidgetController {

    /**
     * Set once in the constructor with no null check, so a null holder fails on the first
     * forwarded call.
     */
    private final DrawFeedFactory.DrawFeedHolder drawFeed;

    public DrawWidgetCallback(DrawFeedFactory.DrawFeedHolder drawFeed) {
        this.drawFeed = drawFeed;
    }

    @Override
    public void pause() {
        drawFeed.pause();
    }

    @Override
    public void resume() {
        drawFeed.resume();
    }

    @Override
    public void nextPage() {
        drawFeed.nextPage();
    }

    @Override
    public void previousPage() {
        drawFeed.previousPage();
    }
}
