package unnamed;

import java.util.List;

/** The inner-buy page as its presenter sees it: the carousel of dramas, the goods and the order result. */
public interface InnerBuyView {
    void carouselDramasCallback(List<DramaItem> dramaItemList, int centerPosition);

    void goodsListCallback(List<UserInfoResponse.MemberInfo.MemberGoods> goodsList);

    void orderWithCommodityCallback(boolean success, String value);
}
