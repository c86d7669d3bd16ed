// Stand-in for the Pangle short-drama SDK's drama (com.bytedance.sdk.djx.model.DJXDrama): no registry serves
// the SDK. One drama of the stand-in's catalogue; index is the episode it stands at (from 1).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
}
