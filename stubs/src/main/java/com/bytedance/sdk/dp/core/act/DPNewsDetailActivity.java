// Stand-in for the Pangle content SDK's news detail screen (com.bytedance.sdk.dp.core.act.DPNewsDetailActivity):
// no registry serves the SDK. The empty news widget opens no detail, so this screen is never started.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
