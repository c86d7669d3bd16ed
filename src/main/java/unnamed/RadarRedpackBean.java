package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The radar red-packet task of the play page, as the server gives it: whether it is on (code 0), its ids,
 * and how many of its red packets were taken out of how many.
 */
public class RadarRedpackBean {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "redpackId")
    public int redpackId;
    @JSONField(name = "taskId")
    public int taskId;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;

    public static class BalanceInfo {
        @JSONField(name = "maxCount")
        public int maxCount;
        @JSONField(name = "currentCount")
        public int currentCount;
        /** Seconds the radar takes for one round (one red packet). */
        @JSONField(name = "interval")
        public int interval;
    }
}
