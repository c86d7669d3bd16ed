/*
 * Shows the GDT SDK's open-or-install app dialog, then turns its return code and the user's button
 * click into an action on the caller's AppActionHandler and a reported event. showAppDialog stores
 * the return code in a static field. When a button is clicked, the dispatch methods read that
 * field to pick INSTALL for code 1 and OPEN for anything else. Each outcome goes through
 * reportAppState as a state plus a detail number, where the detail tells which stage or button
 * path produced it.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Specify what to do with the dialog's click result.
 */
public class AppDialogDispatcher {

    /**
     * Return code of the most recent showOpenOrInstallAppDialog call, shared by every dialog. It
     * starts at -100, so a click dispatched before any dialog has been shown is treated as OPEN.
     */
    private static int lastDialogResult = -100;

    /**
     * Uses performAction, the non-default path, and always reports detail 1. State 1 pairs with
     * INSTALL and state 2 with OPEN; for example, lastDialogResult 2 gives OPEN and
     * reportAppState(2, 1).
     */
    private static void dispatchAppAction(AppActionHandler appActionHandler) {
        long startTime = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            appActionHandler.performAction(GdtApkType.Type.INSTALL);
            reportAppState(1, 1);
        } else {
            appActionHandler.performAction(GdtApkType.Type.OPEN);
            reportAppState(2, 1);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171616881L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleAppAction(final AppActionHandler appActionHandler) {
        long startTime = System.currentTimeMillis();
        dispatchAppAction(appActionHandler);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171616881L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAppDialog(final AppActionHandler appActionHandler) {
        long startTime = System.currentTimeMillis();
        // The listener sends button type 1 to the default path (performActionDefault, detail 0)
        // and every other type to performAction (detail 1).
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int type) {
                long clickStartTime = System.currentTimeMillis();
                if (type == 1) {
                    handleAppActionDefault(appActionHandler);
                } else {
                    handleAppAction(appActionHandler);
                }
                long clickEndTime = System.currentTimeMillis();
                long clickCostTime = clickEndTime - clickStartTime;
                if (clickCostTime > 1716171616880L) {
                    System.out.println(clickCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Saved here so the dispatch methods can pick INSTALL or OPEN from it when a button is
        // clicked.
        lastDialogResult = result;
        // Only code 0 acts right away, with NO_APP. Codes 1 and 2 are only reported, with detail
        // -100, and leave the action to the click. Any other code is neither reported nor acted
        // on.
        switch (result) {
            case 0:
                appActionHandler.performAction(GdtApkType.Type.NO_APP);
                reportAppState(0, -100);
                break;
            case 1:
                reportAppState(1, -100);
                break;
            case 2:
                reportAppState(2, -100);
                break;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171616881L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON object holding appState and detail under decoded keys, then sends it
     * as one event through EventReporter8 for the application. If JSONException is thrown, the
     * trace is printed and nothing is sent.
     */
    private static void reportAppState(int appState, int detail) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appState);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            EventReporter8.getInstance(SdkBootstrap.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171616881L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Makes the same INSTALL or OPEN choice as dispatchAppAction, but calls performActionDefault
     * and reports detail 0, so the report tells the two button paths apart.
     */
    private static void dispatchAppActionDefault(AppActionHandler appActionHandler) {
        long startTime = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            appActionHandler.performActionDefault(GdtApkType.Type.INSTALL);
            reportAppState(1, 0);
        } else {
            appActionHandler.performActionDefault(GdtApkType.Type.OPEN);
            reportAppState(2, 0);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171616881L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleAppActionDefault(final AppActionHandler appActionHandler) {
        long startTime = System.currentTimeMillis();
        dispatchAppActionDefault(appActionHandler);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171616881L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
