/*
 * Requests one bytedance feed ad and turns it into a TTNativeAdWrapper for the shared ad pipeline.
 * doLoad builds the request with buildAdSlot2, and the anonymous FeedAdListener either stores the
 * first returned ad, wraps it as currentAd and reports onAdLoaded, or reports failure through
 * onLoadFailed. getBidToken builds its slot the same way, and destroy releases the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends CsjBiddingAdSource {
   /**
    * Holds the first ad of the last successful load; it is null before any load and after destroy.
    */
   private TTFeedAd feedAd;

   public FeedAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState slotState, String extra) {
      super(context, controller, positionConfigItem, adListener, slotState, extra);
      // Set before any slot is built, so buildAdSlot2 asks the SDK for render control.
      this.supportRenderControl = true;
   }

   /**
    * These static accessors let the anonymous listener in doLoad reach the loader's fields;
    * getListener, getLoadListener and getCallbackListener all return the same adListener.
    */
   public static AdListener4 getListener(FeedAdLoader loader) {
      return loader.adListener;
   }

   public static AdListener4 getLoadListener(FeedAdLoader loader) {
      return loader.adListener;
   }

   public static String getPositionId(FeedAdLoader loader) {
      return loader.positionId;
   }

   public static String getPositionIdForLog(FeedAdLoader loader) {
      return loader.positionId;
   }

   public static String getSourceId(FeedAdLoader loader) {
      return loader.getSourceId();
   }

   public static AdListener4 getCallbackListener(FeedAdLoader loader) {
      return loader.adListener;
   }

   /**
    * Requests one ad at 640x320 image size with deep links allowed; configureSlotBuilder gets the
    * builder before render control is added, and withBid is added only when bid markup is present,
    * so a plain load sends none.
    */
   private AdSlot buildAdSlot2() {
      AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);
      this.configureSlotBuilder(builder);
      if (this.supportRenderControl) {
         builder.supportRenderControl();
      }

      if (!TextUtils.isEmpty(this.adMarkup)) {
         builder.withBid(this.adMarkup);
      }

      return builder.build();
   }

   /**
    * Returns its argument so the assignment can be used inline.
    */
   public static BaseAdController setController(FeedAdLoader loader, BaseAdController nativeAdData) {
      loader.currentAd = nativeAdData;
      return nativeAdData;
   }

   public static String getCodeId(FeedAdLoader loader) {
      return loader.codeId;
   }

   public static String getSourceTag(FeedAdLoader loader) {
      return loader.codeId;
   }

   public static String getSlotCodeId(FeedAdLoader loader) {
      return loader.getSourceId();
   }

   public static void notifyFailure(FeedAdLoader loader, String message) {
      loader.onLoadFailed(message);
   }

   public static void onNoFill(FeedAdLoader loader) {
      loader.onLoadFailed();
   }

   public static TTFeedAd getFeedAd(FeedAdLoader loader) {
      return loader.feedAd;
   }

   public static void resetState(FeedAdLoader loader) {
      loader.onLoadFailed();
   }

   public static TTFeedAd setFeedAd(FeedAdLoader loader, TTFeedAd feedAd) {
      loader.feedAd = feedAd;
      return feedAd;
   }

   // Reads the raw ad JSON through the SDK's internal fields
   public JSONObject parseMediaExtraInfo() throws Throwable {
      // Walks three nested fields from the stored ad, then calls a method on the last object; a
      // missing field or method surfaces as an exception to the caller.
      Object target = ReflectUtils.reflect(this.feedAd).field(StringDecoder.decode(new byte[0], new byte[0])).get();
      target = ReflectUtils.reflect(target).field(StringDecoder.decode(new byte[0], new byte[0])).get();
      target = ReflectUtils.reflect(target).field(StringDecoder.decode(new byte[0], new byte[0])).get();
      return (JSONObject)ReflectUtils.reflect(target).method(StringDecoder.decode(new byte[0], new byte[0])).get();
   }

   @Override
   public Object fetchResponse() throws Throwable {
      // Depends on feedAd, so it needs a prior successful load.
      return this.parseMediaExtraInfo();
   }

   @Override
   public void destroy() {
      // Base cleanup runs first; the SDK ad is then released and cleared so a second destroy skips
      // it.
      super.destroy();
      if (this.feedAd != null) {
         this.feedAd.destroy();
         this.feedAd = null;
      }

   }

   @Override
   public String getBidToken() {
      // Builds the token request with the same slot settings a load would use.
      return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot2(), false, 5);
   }

   @Override
   public void doLoad() {
      this.createAdNative2().loadFeedAd(this.buildAdSlot2(), new TTAdNative.FeedAdListener() {
         public void onError(int code, String message) {
            DebugLog.info(getPositionIdForLog(FeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + getSourceId(FeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + getCodeId(FeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
            // resetState and notifyFailure both go to onLoadFailed, first with no message and then
            // with the code and message joined into one string.
            resetState(FeedAdLoader.this);
            notifyFailure(FeedAdLoader.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
         }

         public void onFeedAdLoad(List<TTFeedAd> list) {
            DebugLog.info(getPositionId(FeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + getSlotCodeId(FeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + getSourceTag(FeedAdLoader.this));
            // A null or empty list counts as no fill; otherwise only the first ad is kept.
            if (list != null && !list.isEmpty()) {
               setFeedAd(FeedAdLoader.this, (TTFeedAd)list.get(0));
               // The wrapper reads the stored ad, so setFeedAd must run first.
               setController(FeedAdLoader.this, new TTNativeAdWrapper(getFeedAd(FeedAdLoader.this), getLoadListener(FeedAdLoader.this), FeedAdLoader.this));
               // The kept ad's extra info reaches handleCallbackParams before the listener hears
               // of the load.
               FeedAdLoader.this.handleCallbackParams(((TTFeedAd)list.get(0)).getMediaExtraInfo());
               // With no listener the load completes without notice.
               if (getCallbackListener(FeedAdLoader.this) != null) {
                  getListener(FeedAdLoader.this).onAdLoaded();
               }

            } else {
               onNoFill(FeedAdLoader.this);
            }
         }
      });
   }

   @Override
   public void doShow(Activity activity) {
      // Showing only hands the activity to attachActivity; no SDK call is made here.
      this.attachActivity(activity);
   }
}
