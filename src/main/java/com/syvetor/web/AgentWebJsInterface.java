package com.syvetor.web;

import wendu.dsbridge.DWebView;

/** Adds JavaScript objects to a page: each is made from its class and registered under a name. */
public class AgentWebJsInterface {

    private final DWebView webView;

    public AgentWebJsInterface(DWebView webView) {
        this.webView = webView;
    }

    /** Creates an object of {@code type} (public no-argument constructor) and exposes it as {@code name}. */
    public void addMethods(String name, Class<?> type) {
        try {
            webView.addJavascriptObject(type.getDeclaredConstructor().newInstance(), name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create the JavaScript object " + type.getName(), e);
        }
    }
}
