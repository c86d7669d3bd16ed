package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标注 banner 图片样式取值的 int
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
