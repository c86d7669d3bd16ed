package com.syvetor.main.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import unnamed.AppInitializer;
import unnamed.AppSettings;
import unnamed.LaunchConfig;
import unnamed.PrivacyPolicyManager;
import unnamed.StepCallback;

/** The launcher: asks for the privacy consent, hands the app its launch config, then opens the main page. */
public class SplashScreen extends AppCompatActivity {

    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        setContentView(new FrameLayout(this));
        PrivacyPolicyManager.getInstance().startPolicyFlow(this, new StepCallback() {
            @Override
            public void onComplete() {
                onAgreed();
            }
        });
    }

    private void onAgreed() {
        AppSettings.getInstance().setAgreedAndNotify(true);
        LaunchConfig launchConfig = new LaunchConfig();
        launchConfig.targetClass = MainActivity.class;
        AppInitializer.getInstance().attachConfig(launchConfig);
        ComponentManager.Companion.getInstance().getMainBusinessService().openMainPage();
        finish();
    }

    @Override
    protected void onDestroy() {
        showing = false;
        super.onDestroy();
    }
}
