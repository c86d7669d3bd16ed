package com.syvetor.basis.componentprovider.account.other;

/** Outcome of a third-party sign-in. */
public interface LoginCallback {

    /** Which account the user signed in with. */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onSuccess(LOGIN_STYLE style);

    void onError();
}
