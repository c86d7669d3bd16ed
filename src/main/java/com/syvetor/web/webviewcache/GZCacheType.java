package com.syvetor.web.webviewcache;

/**
 * Cache policy a web request asks for (sent as the ordinal in a request header): the server's own
 * caching, or forced caching for review mode.
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
