/*
 * Reward video wrapper that takes all behaviour from RewardVideoAdWrapper, passes its constructor
 * arguments through unchanged and only reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdapter2 extends RewardVideoAdWrapper {
   public RewardVideoAdapter2(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState slotState, String extra) {
      super(context, controller, positionConfigItem, adListener, slotState, extra);
   }

   @Override
   public AdSourceType getAdSourceType() {
      return AdSourceType.REWARD_VIDEO;
   }
}
