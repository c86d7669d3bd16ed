package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talratra.guang.debugtools.model.DebugModel;

/** What the host module adds: its debug page, its restriction flag and its target activity. */
public interface IComponentProvider extends IProvider {
    DebugModel getDebugModel();

    Boolean getRestrictedFlag();

    Class<?> getValue();
}
