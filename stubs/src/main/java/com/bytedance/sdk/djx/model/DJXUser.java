// Stand-in for the Pangle short-drama SDK's user (com.bytedance.sdk.djx.model.DJXUser): no registry serves the
// SDK. The stand-in keeps no user data.
package com.bytedance.sdk.djx.model;

public class DJXUser {
}
