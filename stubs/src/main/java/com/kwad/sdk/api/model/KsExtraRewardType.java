// Stand-in for the Kuaishou ad SDK's extra-reward type marker (com.kwad.sdk.api.model.KsExtraRewardType):
// no registry serves the SDK.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
