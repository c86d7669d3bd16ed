/*
 * Assembles Baidu content feed request objects from three inputs held for the object's lifetime: a
 * view-config provider for display options, a ContentConfig for the source id, and a category id
 * string. buildAdRequest combines the device id, a mapped font size, the provider's isVisible flag
 * as dark mode, and channel extras chosen from the parsed category id. buildWebRequestParam builds
 * the web variant with a fixed regular font size and the city always set. The other getters return
 * provider or config values unchanged, and every public method prints its elapsed milliseconds
 * once past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.PrintStream;

public final class ContentAdRequestBuilder {
   private final ContentConfig config;
   private final String categoryId;
   private final ViewConfig provider;

   public ContentAdRequestBuilder(@NonNull ViewConfig provider, @NonNull ContentConfig config, @NonNull String categoryId) {
      this.provider = provider;
      this.config = config;
      this.categoryId = categoryId;
   }

   /**
    * Returns the provider's isVisible flag, which both builders also pass to the SDK as the
    * landing-page dark mode.
    */
   public boolean isDarkMode() {
      long startTime = System.currentTimeMillis();
      boolean darkMode = this.provider.isVisible();
      // This timing block recurs in every method. It measures only the lines between startTime and
      // the check, so the caller's own work is excluded from the printed value.
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return darkMode;
   }

   /**
    * getCategoryId decides the extras. Channel 1080 adds the provider description as the local
    * city, and 1090 sets list scene 19. Any other id adds neither. For example, categoryId "abc"
    * parses to the fallback 1090, which leads to setListScene(19).
    */
   public CPUAdRequest buildAdRequest() {
      long startTime = System.currentTimeMillis();
      CPUAdRequest.Builder requestBuilder = new CPUAdRequest.Builder();
      requestBuilder.setCustomUserId(DeviceIds.getDeviceId());
      requestBuilder.setLpFontSize(this.getFontSize());
      requestBuilder.setLpDarkMode(this.provider.isVisible());
      int channelId = this.getCategoryId();
      if(channelId == 1080) {
         requestBuilder.setCityIfLocalChannel(this.provider.getDescription());
      } else if(channelId == 1090) {
         requestBuilder.setListScene(19);
      }

      // The sub-channel is set only for a non-null, non-empty label, because TextUtils.isEmpty
      // treats null as empty.
      if(!TextUtils.isEmpty(this.provider.getLabel())) {
         requestBuilder.setSubChannelId(this.provider.getLabel());
      }

      CPUAdRequest request = requestBuilder.build();
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return request;
   }

   public ContentConfig getConfig() {
      long startTime = System.currentTimeMillis();
      ContentConfig contentConfig = this.config;
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return contentConfig;
   }

   /**
    * Unlike buildAdRequest, this sets the city for every category and ignores the provider's text
    * size.
    */
   public CPUWebAdRequestParam buildWebRequestParam() {
      long startTime = System.currentTimeMillis();
      String userId = DeviceIds.getDeviceId();
      boolean darkMode = this.provider.isVisible();
      String city = this.provider.getDescription();
      com.baidu.mobads.sdk.api.CPUWebAdRequestParam.Builder paramBuilder = (new com.baidu.mobads.sdk.api.CPUWebAdRequestParam.Builder()).setCustomUserId(userId).setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(darkMode).setCityIfLocalChannel(city);
      if(!TextUtils.isEmpty(this.provider.getLabel())) {
         paramBuilder.setSubChannelId(this.provider.getLabel());
      }

      CPUWebAdRequestParam param = paramBuilder.build();
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return param;
   }

   public int getAdCount() {
      long startTime = System.currentTimeMillis();
      int capacity = this.provider.getCapacity();
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return capacity;
   }

   /**
    * SMALL and LARGE map to the SDK constants of the same name. Any other text size falls to
    * REGULAR.
    */
   public CpuLpFontSize getFontSize() {
      long startTime = System.currentTimeMillis();
      CpuLpFontSize size;
      switch(this.provider.getTextSize()) {
      case SMALL:
         size = CpuLpFontSize.SMALL;
         break;
      case LARGE:
         size = CpuLpFontSize.LARGE;
         break;
      default:
         size = CpuLpFontSize.REGULAR;
      }

      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return size;
   }

   /**
    * Returns the provider's AdEventListener unchanged.
    */
   public AdEventListener getPolicy() {
      long startTime = System.currentTimeMillis();
      AdEventListener listener = this.provider.getListener();
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return listener;
   }

   public String getSourceId() {
      long startTime = System.currentTimeMillis();
      String sourceId = this.config.sourceId;
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return sourceId;
   }

   /**
    * Parses categoryId as a decimal int, so "1080" gives 1080. Inputs like "", "12a" or
    * "99999999999" throw NumberFormatException and return 1090 instead. Both exits run the timing
    * check separately.
    */
   public int getCategoryId() {
      long startTime = System.currentTimeMillis();

      int parsed;
      try {
         parsed = Integer.parseInt(this.categoryId);
      } catch (Exception e) {
         // fall back to the default channel when the id is not numeric
         short fallback = 1090;
         long threshold = 1716171625656L;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
         }

         return fallback;
      }

      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return parsed;
   }

   /**
    * Returns provider.getLimit(). This is separate from getAdCount, which reads getCapacity().
    */
   public int getItemCount() {
      long startTime = System.currentTimeMillis();
      int limit = this.provider.getLimit();
      long threshold = 1716171625656L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return limit;
   }
}
