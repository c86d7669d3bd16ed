package com.talratra.guang.base.beans;

import lombok.Data;

/**
 * 登录用户信息（服务端下发，本地以 JSON 缓存）
 */
@Data
public class UserInfo {
    private String userId;
    private String deviceId;
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String accessToken;
    private String weixinUnionId;
    private String weixinOpenId;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
}
