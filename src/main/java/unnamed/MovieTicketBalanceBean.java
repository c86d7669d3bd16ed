package unnamed;

import java.util.List;

/**
 * Result of a movie-ticket change (ticket added, used, reward received): the new balances and the deltas that the
 * play page shows and animates, plus the page state the callbacks attach to it. Parsed from the server's JSON.
 */
public class MovieTicketBalanceBean {
    /** Kind of the change, compared by the play page callbacks. */
    public String tag;
    public String ticketId;
    public String message;

    /** Tickets now held; -1 when the answer carried none. */
    public int ticketCount = -1;
    public double ticketValue = -1.0;
    public long ticketTime = -1L;
    public int ticketNum;

    /** Balance shown and what was added to it, as the server formats them. */
    public String balanceText;
    public String addText;
    public String amountText;
    public String rewardText;
    public int balanceTotal;
    public int balanceDelta;
    public int expTotal;
    public int expDelta;
    public int expAdd;
    public double cashBackAmount;
    public double cashAmount;
    /** Balance and experience won, as the reward dialogs show them. */
    public double balanceAmount;
    public int expAmount;

    /** Balances copied from a received award. */
    public int movieTicketBalance;
    public String cashBalance;
    public int coinBalance;
    public String awardAmount;
    public String awardCash;
    public String withdrawAmount;
    public String levelBalance;
    public int lotteryBalance;
    public int addTicketCount;
    public String levelWithdrawAmount;
    public boolean isReceiveAward;

    /** Red-pocket dialog content. */
    public String title;
    public String subTitle;
    public long startTime;
    public long endTime;
    public int count;
    public double totalAmount;
    public String extra;
    public int type;

    /** What the balance views do with it. */
    public boolean needRefresh;
    public boolean showRedPocket;
    public boolean isShow;
    public boolean isUseDefaultPos;

    /** State the play page keeps on it. */
    public DramaItem dramaItem;
    public DramaItem.Episode episode;
    public DramaItem.Episode pendingEpisode;
    public boolean pendingUnlock;
    public boolean autoUnlock;
    public boolean lockGuide;
    public boolean shown;
    public boolean withdrawGuideFlag;
    public boolean withdrawTicketFlag;
    /** The unlock-success dialogs: whether the drama is over, the unlock succeeded, the dialog closes by itself,
     *  the reward goes towards a withdrawal; where the reward came from; the values shown; the multiple of the
     *  episode award; the numbers of the tickets used. */
    public boolean isOver;
    public boolean isSuccess;
    public boolean countdownEnabled;
    public boolean isWithdraw;
    public String sourceType;
    public String expValue;
    public String balanceValue;
    public double ratio;
    public List<Integer> ticketNos;

    /** The main page sets the award's amount and balance: the same values as balanceAmount and amountText. */
    public double getAmount() {
        return balanceAmount;
    }

    public void setAmount(double amount) {
        balanceAmount = amount;
    }

    public double getBalance() {
        return Double.parseDouble(amountText);
    }

    public void setBalance(double balance) {
        amountText = String.valueOf(balance);
    }
}
