/*
 * An ARouter provider contract for one content page: loadContentPage takes an untyped user plus
 * page, video and interact listeners and returns the page, while release, pause and resume take no
 * argument.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

/** The Kuaishou drama play page. */
public interface IKsDramaProvider extends IProvider {
    GZKsContentPage.ContentPage loadContentPage(Object user, GZKsContentPage.PageListener pageListener, GZKsContentPage.VideoListener videoListener, GZKsContentPage.InteractListener interactListener);

    void releaseContentPage();

    void pauseVideo();

    void resumeVideo();
}
