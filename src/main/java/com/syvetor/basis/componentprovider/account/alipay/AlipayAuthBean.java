package com.syvetor.basis.componentprovider.account.alipay;

/** Result of an Alipay authorization: the user's open id and user id at Alipay. */
public class AlipayAuthBean {

    public final String aliOpenId;

    public final String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
