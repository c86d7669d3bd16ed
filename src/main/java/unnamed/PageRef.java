package unnamed;

/** The label of an ad request made for a page: the ad position id (see {@link LabelHolder}). */
public class PageRef extends LabelHolder {

    public PageRef(String adId) {
        super(adId);
    }

    public String getAdId() {
        return getLabel();
    }
}
