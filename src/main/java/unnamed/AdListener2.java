package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * Listener of a content (news/video) ad page: requests, loads, shows, exposures and errors by ad type.
 */
public interface AdListener2 {

    void onAdError(ContentAdType contentAdType, String errMsg);

    void onAdShow();

    void onAdRequest(ContentAdType contentAdType);

    void onAdLoad(ContentAdType contentAdType);

    void onAdExpose(ContentAdType contentAdType);

    String getSourceName();

    void onLoaded();

    void onLoadedError(String errMsg);
}
