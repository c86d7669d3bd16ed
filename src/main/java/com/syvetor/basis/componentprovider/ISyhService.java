package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import java.util.List;

/** Loaded ads waiting in the cache of a position. */
public interface ISyhService extends IProvider {
    List<ValidCache> queryValidCaches(String placement, int count);
}
