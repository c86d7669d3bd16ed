package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Answer of an Alipay sign-in: the auth result, an error message, or the user's cancel.
 */
public interface AlipayAuthCallback {

    void onSuccess(AlipayAuthBean authResult);

    void onError(String message);

    void onCancel();
}
