// Stand-in for the Pangle content SDK's runtime settings (com.bytedance.sdk.dp.DPUpdate): no registry serves
// the SDK. Keeps the personal-recommendation switch (on until the app turns it off).
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static volatile boolean personalRec = true;

    private DPUpdate() {
    }

    public static void setPersonalRec(boolean enabled) {
        personalRec = enabled;
    }

    public static boolean getPersonRec() {
        return personalRec;
    }
}
