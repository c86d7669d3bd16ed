// Stand-in for an image of a Kuaishou native ad (com.kwad.sdk.api.KsImage): no registry serves the SDK.
package com.kwad.sdk.api;

public class KsImage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
