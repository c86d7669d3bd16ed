// Stand-in for the Kuaishou drama list callback (com.kwad.sdk.api.tube.request.KSTubeLoadListener): no
// registry serves the SDK.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
