package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppInitializer;
import unnamed.ClassRegistry;
import unnamed.EventSubscriberIndex;
import unnamed.ModuleRegistry;

/** Sets the app going: routes, the event bus with its index, the registered modules, then the app's own start. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        EventBus.builder().addIndex(new EventSubscriberIndex()).installDefaultEventBus();
        ClassRegistry.registerAll();
        ModuleRegistry.initModules(this);
        AppInitializer.getInstance().init();
    }
}
