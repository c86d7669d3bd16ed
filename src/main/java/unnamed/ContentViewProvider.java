package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/** A page holding the Baidu content (news feed) view: gives the view, and asks it to load its content. */
public interface ContentViewProvider {

    /** The content view, or null before the page has made it. */
    CpuAdView getContentView();

    void requestData();
}
