// Stand-in for the Kuaishou ad SDK's privacy controller (com.kwad.sdk.api.KsCustomController): no registry
// serves the SDK. The app subclasses it to say which device data the SDK may read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUsePhoneState();

    public abstract boolean canUseOaid();

    public abstract String getOaid();

    public abstract String getAndroidId();

    public abstract String getImei();
}
