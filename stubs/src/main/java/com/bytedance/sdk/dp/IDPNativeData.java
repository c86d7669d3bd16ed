// Stand-in for the Pangle content SDK's news item data (com.bytedance.sdk.dp.IDPNativeData): no registry serves
// the SDK. The empty widgets of this stand-in hold no items.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
