/*
 * Builds the in-app debug console and keeps its settings as string properties in
 * MediaStoreProperties. Five items are made: a debug switch, edits for the float-window URL and
 * the ecpm value, a button that uploads the loaded drama list, and a device-number test item. Each
 * getter reads its property fresh, and each setter goes through a private save method. A single
 * loading dialog, kept in a static field, is shared between the upload click and its network
 * callbacks. The device-number flow sends a request, stores the new number, clears shared
 * preferences and restarts the app two seconds later.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.MainThreadPoster;
import unnamed.CheckCodeUtils;
import unnamed.MediaStoreProperties;
import unnamed.AppUtils2;
import unnamed.DramaInfo;
import unnamed.SharedPrefsHelper;
import unnamed.ConfigKeys4;
import unnamed.ToastHelper;
import unnamed.JsonHttpClient;
import unnamed.DeviceInfoHelper2;
import unnamed.Callbacks;

/**
 * 控制台相关
 */
public class DramaDebug {

    private static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secondKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String fourthKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so a missing or malformed
     * stored value falls back to the decoded default and then to false.
     */
    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Stores the value as typed, with no number check; getEcpm returns "" until something has been
     * saved.
     */
    private static void saveEcpm(String ecpm) {
        MediaStoreProperties.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    public static String getEcpm() {
        return MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Public entry that only forwards to the private save, like the other setters here.
     */
    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    /**
     * The URL is stored without validation; an empty string later makes getFloatWindowUrl's
     * callers fall back to a default.
     */
    private static void saveFloatWindowUrl(String url) {
        MediaStoreProperties.getInstance().putProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}), url);
    }

    public static String getFloatWindowUrl() {
        return MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    /**
     * buildDebugModel passes "true" or "false", which isDebugSwitchOn parses back.
     */
    private static void saveDebugSwitch(String debugSwitch) {
        MediaStoreProperties.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), debugSwitch);
    }

    public static void setDebugSwitch(String debugSwitch) {
        saveDebugSwitch(debugSwitch);
    }


    /**
     * Creates new items on every call and reads the device id and its check code once, at build
     * time. The items are appended to the model in this order: switch, float URL, upload button,
     * ecpm, device test.
     */
    public static DebugModel buildDebugModel() { // 控制台debug开关
        DebugModelItem debugModelItem = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // Reads the stored value each time it is asked, so the switch reflects what was
                // saved, not a cached flag.
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean changeVal) {
                // String concatenation turns the boolean into "true" or "false", the form
                // isDebugSwitchOn expects.
                setDebugSwitch("" + changeVal);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        // 漂浮窗地址
        DebugModelItem floatingWindowAddressModel = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String defaultValue() {
                String url = getFloatWindowUrl();
                // TextUtils.isEmpty treats both null and "" as empty, so an unset URL shows the
                // wallet route path instead of a blank field.
                return TextUtils.isEmpty(url) ? DramaRouterPath.instance.getWalletPath() : url;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }


            @Override
            public boolean onChangeValue(Context context, String changeVal) {
                setFloatWindowUrl(changeVal);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Returning true accepts any input, including an empty string, which the default
                // value then masks.
                return true;
            }
        });

        // 上报剧集列表
        DebugModelItem clearCacheModelItem = new DebugModelItemButtonFac().createButtonItem
                (new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},
                        new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        try {
                            ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // The dialog is created lazily on the first click, using that click's
                            // context, and then reused by later clicks through the static field.
                            if (getLoadingDialog() == null) {
                                DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                                DramaDebug.getLoadingDialog().setCancelable(true);
                            }
                            DramaDebug.getLoadingDialog().show();
                            // loadDramas reports its result through a Kotlin Function1, so the
                            // Java callback must return a Unit; it returns null here.
                            ComponentManager.Companion.getProvider().getDramaComponent().loadDramas(context, new Function1<List<DramaInfo>, Unit>() {
                                @Override
                                public Unit invoke(List<DramaInfo> dramaInfos) {

                                    // Each drama becomes one JSON object holding its id, its
                                    // title, a fixed decoded constant and its type. All objects
                                    // are collected into one array for submitItems.
                                    JSONArray data = new JSONArray();
                                    // Counts dramas per type; for example, types A, A, B give
                                    // {A=2, B=1}.
                                    Map<Object, Integer> group = new HashMap<>();
                                    for (DramaInfo episodesBean : dramaInfos) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), episodesBean.id);
                                            jsonObject.put(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), episodesBean.title);
                                            jsonObject.put(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                            jsonObject.put(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), episodesBean.type);
                                        } catch (JSONException e) {
                                        }

                                        // A missing key starts at 0, so the first drama of a type
                                        // stores 1. The Integer from get is unboxed only after
                                        // containsKey confirms the key exists.
                                        int count = 0;
                                        if (group.containsKey(episodesBean.type)) {
                                            count = group.get(episodesBean.type);
                                        }
                                        group.put(episodesBean.type, count + 1);
                                        data.put(jsonObject);
                                    }
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    group.toString();

                                    // Both the success and the error listener dismiss the shared
                                    // dialog before toasting, so the dialog closes whichever way
                                    // the upload ends.
                                    DramaNetModel.Companion.getInstance().submitItems(data, new Callbacks.SuccessListener<JSONObject>() {
                                        @Override
                                        public void onSuccess(JSONObject response) {
                                            DramaDebug.getLoadingDialog().dismiss();
                                            ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }, new Callbacks.ErrorListener() {
                                        @Override
                                        public void onError(VolleyError error) {
                                            DramaDebug.getLoadingDialog().dismiss();
                                            ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    });
                                    return null;
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });


        // ecpm修改
        DebugModelItem e = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String defaultValue() {
                // Shows the stored ecpm, which is "" when none has been saved.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }


            @Override
            public boolean onChangeValue(Context context, String changeVal) {
                setEcpm(changeVal);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return true;
            }
        });


        // The device id comes from the application context, so it does not depend on which screen
        // opens the console.
        String deviceId = DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication());
        // The built code is passed to the jump-test item as its initial value.
        String value = CheckCodeUtils.buildCode(deviceId);
        DebugModelItem m3 = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                value, StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String deviceNumber) {
                // The entered number is turned into a code. The same code is appended to the
                // chosen URL and later saved as the device number.
                String generateCode = CheckCodeUtils.generateCode(deviceNumber);
                String testUrl = null;
                // The build channel constant selects one of four base URLs. If it matches none,
                // testUrl stays null and the empty check below rejects the input.
                String channel = ConfigKeys4.stringConfig35;
                if (channel.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    testUrl = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + generateCode;
                } else if (channel.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    testUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + generateCode;
                } else if (channel.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    testUrl = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + generateCode;
                } else if (channel.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    testUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + generateCode;
                }

                try {
                    // The URL is checked first, then the code. If the channel matched but
                    // generateCode is null, concatenation yields a URL ending in "null", which is
                    // non-empty. That case is caught by the second check instead.
                    if (TextUtils.isEmpty(testUrl)) {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        return false;
                    }
                    if (TextUtils.isEmpty(generateCode)) {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        return false;
                    }
                    if (testUrl == null)
                        return false;
                    // A request with an empty JSON body is sent. Everything in the reply lambda
                    // runs only on a reply, and errors produce no feedback.
                    JsonHttpClient.sendRequest(false, testUrl, new JSONObject(), reply -> {
                        // 保存deviceId
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Saving the new number also pushes it to the device component and
                        // refreshes identity caches; see saveDeviceNumber.
                        setDeviceNumber(generateCode);

                        // One top activity is captured and used for clearing preferences, the
                        // toast and the restart, so all three act on the same screen.
                        final Activity activity = ActivityUtils.getTopActivity();
                        // 清空数据
                        SharedPrefsHelper.clearAll(activity);
                        ToastHelper.makeText(activity, StringDecoder.decode(new byte[]{},
                                new byte[]{}), 0).show();
                        // 重启app
                        MainThreadPoster.post(() -> {
                            MobclickAgent.onKillProcess(activity.getApplicationContext());
                            ProcessPhoenix.restartApp(activity);
                        }, 2000L);
                    }, error -> {
                    });
                } catch (Exception e) {
                }
                // Returns false even when the request was sent, because its outcome arrives later
                // through the reply callback.
                return false;
            }
        });

        // The model's title is a decoded string, and the items are appended in the fixed order
        // built above.
        return DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{})).appendItem(debugModelItem).appendItem(floatingWindowAddressModel).appendItem(clearCacheModelItem).appendItem(e).appendItem(m3);
    }

    /**
     * Null until the first upload click creates it. Afterwards it is shared by that click and both
     * network callbacks.
     */
    private static LoadingV2Dialog loadingDialog;

    /**
     * Returns its argument so a caller can create, store and use the dialog in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static void setDeviceNumber(String deviceNumber) {
        saveDeviceNumber(deviceNumber);
    }

    private static void saveDeviceNumber(String deviceNumber) {
        // The raw value is stored first, before normalizing. So the property can keep an empty
        // value or the decoded sentinel even though the device component receives "".
        MediaStoreProperties.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        // An empty input or the decoded sentinel both map to "" for the device component.
        if (TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(deviceNumber)) {
            deviceNumber = "";
        }
        ComponentManager.Companion.getProvider().getDeviceComponent().setDeviceNumber(deviceNumber);
        // Clears the cached OAID after the number changes, so identity lookups do not reuse values
        // tied to the old number.
        DeviceInfoHelper2.clearOaidCache();
        // A null default makes an absent strategy count as empty, so nothing is reapplied. A
        // stored non-numeric value would make Integer.parseInt throw NumberFormatException.
        String strategy = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}
        ), null);
        if (!TextUtils.isEmpty(strategy)) {
            // 按保存的值重新应用策略
            ComponentManager.Companion.getProvider().getStrategyComponent().applyStrategy(Integer.parseInt(strategy), null, null);
        }
    }
}
