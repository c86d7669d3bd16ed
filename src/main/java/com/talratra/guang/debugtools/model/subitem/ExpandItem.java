/*
 * Immutable entry for an expand dialog, holding only its title.
 */
package com.talratra.guang.debugtools.model.subitem;

/**
 * 展开弹窗中的一个子项
 */
public class ExpandItem {
    private final String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
