/*
 * An ARouter provider contract sending one event id with its properties as a JSONObject.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import org.json.JSONObject;

/** Event tracking. */
public interface IStatisticsProvider extends IProvider {
    void trackEvent(String eventId, JSONObject params);
}
