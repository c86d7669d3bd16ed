package unnamed;

/** The answer to a rebate (fanli) query of the radar red packet: the reward ad and its amount. */
public class FanliResult {

    private Detail detail;

    /** The rebate of the loaded reward ad: its id and its eCPM. */
    public FanliResult(AdController ad) {
        detail = new Detail();
        detail.adId = ad.getAdInfo().getAdId();
        detail.amount = ad.getAdInfo().getEcpm();
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {

        private String adId;
        private double amount;

        public String getAdId() {
            return adId;
        }

        /** The amount, in thousandths of the shown unit. */
        public double getAmount() {
            return amount;
        }
    }
}
