// Stand-in for the Pangle content SDK's draw-video screen (com.bytedance.sdk.dp.core.act.DPDrawPlayActivity):
// no registry serves the SDK. The empty widgets open no video, so this screen is never started.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
