// Stand-in for the Pangle content SDK's widget (com.bytedance.sdk.dp.IDPWidget): no registry serves the SDK.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int page);
}
