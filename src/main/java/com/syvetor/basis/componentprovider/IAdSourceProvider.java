package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.LaunchConfig;

/** Start-up of the ad sources: limited mode before consent, full mode after it. */
public interface IAdSourceProvider extends IProvider {
    void setLimited(Context context, boolean limited);

    void initLimited(Context context, LaunchConfig launchConfig);

    void initFull(Context context, LaunchConfig launchConfig);
}
