package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.LaunchComponent;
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
        // the business module's openMainPage() routes by a hidden path (ARouter refuses it): the splash opens the target itself
        startActivity(new Intent(this, launchConfig.targetClass));
        finish();
    }

    @Override
    protected void onDestroy() {
        showing = false;
        LaunchComponent.getInstance().notifyLaunched();
        super.onDestroy();
    }
}
