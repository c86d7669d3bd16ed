package com.syvetor.main;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IComponentProvider;
import com.syvetor.basis.componentprovider.IHostProvider;
import com.syvetor.basis.componentprovider.IHostService;
import com.syvetor.basis.componentprovider.IInfoProvider;
import com.syvetor.basis.componentprovider.IPageHost;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.MainPageHost;

/**
 * What the host app tells the modules: its entry (the splash), whether its main page is open, the main page's
 * host, its target activity, its installed version, and the business module's debug page and restriction flag.
 */
@Route(path = "/main/service/host")
public class MainHostService implements IHostService, IHostProvider, IPageHost, IComponentProvider, IInfoProvider {

    private Context context;
    private MainPageHost pageHost;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The splash's name as {@code Activity.getLocalClassName()} gives it. */
    @Override
    public String getEntryActivityName() {
        String packageName = context.getPackageName();
        String className = SplashScreen.class.getName();
        if (className.startsWith(packageName) && className.length() > packageName.length()
                && className.charAt(packageName.length()) == '.') {
            return className.substring(packageName.length() + 1);
        }
        return className;
    }

    @Override
    public boolean hasMainTab() {
        return ActivityUtils.isActivityExistsInStack(MainActivity.class);
    }

    @Override
    public void setPageHost(MainPageHost pageHost) {
        this.pageHost = pageHost;
    }

    @Override
    public DebugModel getDebugModel() {
        return ComponentManager.Companion.getInstance().getMainBusinessService().getDebugModel();
    }

    @Override
    public Boolean getRestrictedFlag() {
        return ComponentManager.Companion.getInstance().getMainBusinessService().isSpecialSourceEnabled();
    }

    /** The activity a launch leads to. */
    @Override
    public Class<?> getValue() {
        return MainActivity.class;
    }

    /** The installed app's version code. */
    @Override
    public AppInfo getAppInfo() {
        return () -> String.valueOf(AppUtils.getAppVersionCode());
    }
}
