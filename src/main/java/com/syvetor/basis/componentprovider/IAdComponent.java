package com.syvetor.basis.componentprovider;

import android.app.Activity;
import com.alibaba.android.arouter.facade.template.IProvider;
import org.json.JSONObject;
import unnamed.AdController2;
import unnamed.AdListener;
import unnamed.AdRequest;

/** Ad controllers made from a request or from a layout description, and showing them. */
public interface IAdComponent extends IProvider {
    AdController2 createAdController(AdRequest request, AdListener listener);

    AdController2 createLayoutAdController(Activity activity, JSONObject layout, AdListener listener);

    void showAd(Activity activity, JSONObject layout, AdController2 controller);
}
