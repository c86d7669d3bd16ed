/*
 * Builds an ad loader for one slot from the request's source name and the config item's ad type. A
 * loader class is chosen by ad type only when the source name equals one decoded constant, and
 * every loader gets the same six constructor arguments. The result is null when the source does
 * not match or the type has no case. Each call also times itself and prints to standard output
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;

public class AdLoaderFactory4 {
   public static AdLoader createAdLoader(Context context, AdBaseController request, PositionConfigBean.PositionConfigItem item, AdListener4 listener, AdSlotState container, String extra) {
      long startTime = System.currentTimeMillis();
      String sourceName;
      if(request != null) {
         sourceName = request.getSourceName();
      } else {
         sourceName = "";
      }

      // -1 matches no case label, so a null item always ends with a null loader, whether or not
      // the source matches.
      int adType = -1;
      if(item != null) {
         adType = item.getAdType();
      }

      // only one ad source is handled by this factory
      boolean matches = sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdLoader loader;
      if(!matches) {
         loader = null;
      } else {
         // Types 6 and 8, and any unlisted value such as 12, share the default branch and yield
         // null. The default label sits before cases 7, 9, 10 and 11, but switch matching does not
         // depend on label order.
         switch(adType) {
         case 1:
            loader = new RewardVideoAdController2(context, request, item, listener, container, extra);
            break;
         case 2:
            loader = new KsFullScreenVideoWrapper(context, request, item, listener, container, extra);
            break;
         case 3:
            loader = new KsNativeAdLoader(context, request, item, listener, container, extra);
            break;
         case 4:
            loader = new KsFeedAdProvider(context, request, item, listener, container, extra);
            break;
         case 5:
            loader = new KsDrawAdLoader(context, request, item, listener, container, extra);
            break;
         case 6:
         case 8:
         default:
            loader = null;
            break;
         case 7:
            loader = new KsSplashAdWrapper(context, request, item, listener, container, extra);
            break;
         case 9:
            loader = new InterstitialAdPresenter(context, request, item, listener, container, extra);
            break;
         case 10:
            loader = new RewardVideoAd2(context, request, item, listener, container, extra);
            break;
         case 11:
            loader = new InteractionAdLoader(context, request, item, listener, container, extra);
         }
      }

      long threshold = 1716171617187L;
      // Elapsed wall-clock milliseconds for this call. It is printed with a decoded suffix only
      // when it exceeds the threshold, and the loader is returned either way.
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return loader;
   }
}
