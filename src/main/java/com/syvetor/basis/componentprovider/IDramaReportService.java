package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Drama reporting; runs work once it is ready. */
public interface IDramaReportService extends IProvider {
    void runWhenReady(Runnable runnable);
}
