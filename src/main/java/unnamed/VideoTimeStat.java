package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** One of the recent high-eCPM results the server judges a new one against. */
public class VideoTimeStat {
    @JSONField(name = "ecpm")
    public String ecpm;
}
