package com.syvetor.basis.bean;

/** Splash timeout of a user group, as the server's config lists it. */
public class FirstSplashTimeoutBean {

    public Integer userGroup;

    public Integer timeout;
}
