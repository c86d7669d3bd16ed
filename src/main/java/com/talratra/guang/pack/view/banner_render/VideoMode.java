package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标注 banner 视频模式取值的 int
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
