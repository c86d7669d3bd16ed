package com.syvetor.basis.componentprovider.push;

import android.content.Context;

/** The push module's service. The app carries no push SDK: there is nothing to start. */
public class PushService implements IPushService {

    private static final PushService INSTANCE = new PushService();

    public static PushService getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
    }
}
