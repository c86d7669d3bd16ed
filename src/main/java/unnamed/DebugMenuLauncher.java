/*
 * Shows a debug menu after requesting one runtime permission through PermissionUtils. On grant, it
 * builds debug models for app information, routes, jumps, ad jumps, editable information and
 * function switches. It adds them, with a new model holding one edit item, to the manager from
 * AdManagerProvider, appends a component-provided model if one exists, and refreshes. On denial it
 * shows a toast, preceded by a dialog when the denial is permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试菜单启动器。
 * 请求权限后，构造并显示调试菜单（含应用信息、路由、ID 数据等）。
 */
public class DebugMenuLauncher {

    /**
     * 请求权限并显示调试菜单。
     * 权限被拒绝时显示提示。
     */
    public static void showDebugMenu(Activity activity) {
        // The permission name, model title and denial messages are decoded through StringDecoder.
        // When a rationale is due, the request is repeated with again(true) and no explanation is
        // shown.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel appDebugModel = InformationDisplay.createDebugModel(activity);
                        DebugModel routerModel = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel idModel = new DebugCreateJump().createDebugModel(activity);
                        DebugModel jumpAdModel = new DebugCreateJumpAd().createDebugModel(activity);
                        DebugModel infoModel = InformationEdit.createDebugModel(activity);
                        // A fresh DebugModel built on the application context, holding only the
                        // edit item from InformationEdit.
                        DebugModel editItemModel = DebugModel.newDebugModel(AppUtils2.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createEditItem(activity));
                        DebugModelManager manager = AdManagerProvider.getAdManager(AppUtils2.getApplication())
                                .add(editItemModel)
                                .add(jumpAdModel)
                                .add(appDebugModel)
                                .add(routerModel)
                                .add(idModel)
                                .add(infoModel)
                                .add(FunctionSwitch.createDebugModel());
                        //插件的内容
                        DebugModel componentModel = ComponentManager.Companion.getInstance()
                                .getProvider()
                                .getDebugModel();
                        // The component provider may return no model, so it is added only when
                        // non-null, and refresh runs after every add.
                        if (componentModel != null) {
                            manager.add(componentModel);
                        }
                        manager.refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial also calls showDialogAndFinish with false; the toast
                        // is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils2.showDialogAndFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
