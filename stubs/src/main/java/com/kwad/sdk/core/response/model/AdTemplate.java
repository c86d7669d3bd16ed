// Stand-in for the Kuaishou ad SDK's ad response (com.kwad.sdk.core.response.model.AdTemplate): no registry
// serves the SDK.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
