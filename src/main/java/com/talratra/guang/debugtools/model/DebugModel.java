/*
 * Models one group in the debug panel: a title with appended sub-items, or, when built with a
 * Runnable, an entry that runs it on click. Instances come only from the newDebugModel factories.
 * Each instance takes a process-wide id from a shared AtomicLong, starting at 1.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试面板中的一组调试项（一个标题 + 若干子项），或一个点击即执行的入口
 */
public class DebugModel {

    private static final AtomicLong ID_SEQ = new AtomicLong();

    private final long modelId;
    private final Context context;
    private final String title;
    private final Runnable onClick;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable onClick) {
        // incrementAndGet gives 1 to the first model and is atomic, so ids stay unique even when
        // models are built on several threads.
        this.modelId = ID_SEQ.incrementAndGet();
        this.context = context;
        this.title = title;
        this.onClick = onClick;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable onClick) {
        return new DebugModel(context, title, onClick);
    }

    public DebugModel appendItem(DebugModelItem item) {
        // Null items are skipped; returning this allows chained appendItem calls.
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public long getModelId() {
        return modelId;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        // Returns the live list, so changes made through it alter this model.
        return items;
    }

    /** 入口型调试项被点击 */
    public void performClick() {
        // A model built without a Runnable ignores clicks.
        if (onClick != null) {
            onClick.run();
        }
    }
}
