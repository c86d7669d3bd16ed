/*
 * Stores a response's business code and success flag independently; neither is checked against the
 * other.
 */
package com.talratra.guang.base.net;

/**
 * 接口返回模型的基类：业务码与是否成功
 */
public class BaseModel {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
