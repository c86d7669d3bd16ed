// Stand-in for the Pangle short-drama SDK's extra result data (com.bytedance.sdk.djx.model.DJXOthers): no
// registry serves the SDK. The stand-in has no extra data to pass.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
