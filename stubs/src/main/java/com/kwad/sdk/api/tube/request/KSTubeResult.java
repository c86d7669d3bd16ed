// Stand-in for a Kuaishou drama list answer (com.kwad.sdk.api.tube.request.KSTubeResult): no registry serves
// the SDK. The stand-in's lists are empty.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.ArrayList;
import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList = new ArrayList<>();
}
