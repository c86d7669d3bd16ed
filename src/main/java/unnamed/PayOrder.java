package unnamed;

/** A WeChat pay order as the server signs it, copied into the WeChat PayReq. */
public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
