package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's answer to receiving an award (red packet, ad reward, new-user pocket): the amounts and
 * balances after it, the red-pocket dialog content, and the drama it was received on.
 */
public class ReceiveAwardBean {
    @JSONField(name = "result")
    public String result;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "redpacketPrice")
    public double redpacketPrice;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "startTime")
    public long startTime;
    @JSONField(name = "endTime")
    public long endTime;
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "amount")
    public double amount;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "totalAmount")
    public double totalAmount;
    @JSONField(name = "extra")
    public String extra;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "movieTicketBalance")
    public int movieTicketBalance;
    @JSONField(name = "cashBalance")
    public String cashBalance;
    @JSONField(name = "coinBalance")
    public int coinBalance;
    @JSONField(name = "awardAmount")
    public String awardAmount;
    @JSONField(name = "awardCash")
    public String awardCash;
    @JSONField(name = "withdrawAmount")
    public String withdrawAmount;
    @JSONField(name = "levelBalance")
    public String levelBalance;
    @JSONField(name = "lotteryBalance")
    public int lotteryBalance;
    @JSONField(name = "addTicketCount")
    public int addTicketCount;
    @JSONField(name = "levelWithdrawAmount")
    public String levelWithdrawAmount;
    /** The drama the award was received on; not part of the answer. */
    @JSONField(serialize = false, deserialize = false)
    public DramaItem dramaItem;
}
