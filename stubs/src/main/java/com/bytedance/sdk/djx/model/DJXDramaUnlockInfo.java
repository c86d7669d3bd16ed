// Stand-in for the Pangle short-drama SDK's unlock answer (com.bytedance.sdk.djx.model.DJXDramaUnlockInfo): no
// registry serves the SDK. The app's answer to an unlock request: how many episodes to unlock, how, or that
// it cancels the unlock.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    private final int unlockCount;
    private final DJXDramaUnlockMethod unlockMethod;
    private final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int unlockCount, DJXDramaUnlockMethod unlockMethod,
                              boolean cancelUnlock) {
        this.unlockCount = unlockCount;
        this.unlockMethod = unlockMethod;
        this.cancelUnlock = cancelUnlock;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public DJXDramaUnlockMethod getUnlockMethod() {
        return unlockMethod;
    }

    public boolean isCancelUnlock() {
        return cancelUnlock;
    }
}
