package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The signed-in user as the account server gives it: the ids, the key the user's requests are encrypted
 * with, and when the user registered.
 */
public class UserInfo2 {
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "secretKey")
    public String secretKey;
    /** Registration time in milliseconds. */
    @JSONField(name = "registerTime")
    public long registerTime;
    @JSONField(name = "registerTimeMillis")
    public long registerTimeMillis;

    public String userId() {
        return userId;
    }
}
