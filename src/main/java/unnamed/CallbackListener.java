package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Told what a WeChat sign-in or pay brought back: the app's response, the outcome, the user. */
public interface CallbackListener {
    void onResp(BaseResp baseResp);

    void onResult(ConnectionConfig config);

    void onUserInfo(UserInfo userInfo);
}
