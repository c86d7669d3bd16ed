/*
 * Loads a GDT reward video ad either through a server-to-server bid or through the ordinary load
 * path, and reports bid outcomes by requesting a URL template. loadAd chooses the path: when
 * bidType is 5 and bidSwitch is 1 it fetches a buyer id, asks GdtS2SBidder for a bid, and then on
 * the main thread either hands the first bid's price and notice URLs to initParams or fails the
 * load with a reason; otherwise it clears ecpm and requestId and calls doLoad. reportToUrl and
 * loadWithLowerPrice fill the extraTag template in place, so once its placeholders are replaced a
 * later call requests the already filled URL. Subclasses supply onBidReady and dispatchNotice,
 * which run when a client-side price comparison finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for GDT reward video loaders that always supports bidding, keeps a weak Activity
 * reference and reads the bid switch once at construction.
 */
public abstract class BiddingRewardVideoAd extends BiddingAdLoader {

    //上报地址中被替换的占位符
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Placeholder in extraTag that is replaced by the token argument of reportToUrl.
     */
    private static final String tokenPlaceholder = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Placeholder in extraTag that is replaced by the stateCode, for example 1 from
     * loadWithBidPrice or 4 after a failed server bid.
     */
    private static final String countPlaceholder = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Filled lazily by getActivity; being weak, it does not keep the Activity alive after the
     * Activity is gone.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read once here, so config changes made after construction do not reach this object; the
     * value 1 (StatusCode.START) together with bidType 5 selects the server-to-server path.
     */
    public final int bidSwitch;


    public BiddingRewardVideoAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem currPsItem, AdListener4 listener, AdSlotState adSlotState, String platformId) {
        super(context, controller, currPsItem, listener, adSlotState, platformId);


        this.bidSwitch = AdConfigManager2.getInstance().getBidType();

        // Resolves the Activity early so that hasActivity and later ad creation find it cached.
        getActivity();
    }

    /**
     * Called from onHigherLoaded when a client-side comparison is running and this is not a server
     * bid.
     */
    public abstract void onBidReady();


    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * These values are compared with bidSwitch (START is 1) and bidType (SERVER_BID is 5), and are
     * passed as the stateCode of reportToUrl (DONE after a failed server bid).
     */
    public interface StatusCode {

        int NONE = -1;
        int START = 1;
        int RESPONSE = 2;
        int NOTICE_FAIL = 3;
        int DONE = 4;

        int SERVER_BID = 5;

    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    @Override
    public void onLowerLoaded(AdLoader adLoader) {
        super.onLowerLoaded(adLoader);
        // Only for a running client-side comparison; on the server bid path outcomes are reported
        // through extraTag instead.
        if(isStarted()&&!isServerBid()){
                String gdtPlaceId = adLoader.getAdSource().getSourceName();
                // Picks one of two block types depending on whether the winning loader's source
                // name equals a fixed value, then passes it with priceCents to the subclass.
                String placeType= gdtPlaceId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))? StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{});
                dispatchNotice(placeType,priceCents);
        }
    }

    public abstract void dispatchNotice(String blockType,int priceCents);


    @Override
    public void onHigherLoaded(AdLoader adLoader) {
        super.onHigherLoaded(adLoader);
        if(isStarted()&&!isServerBid()){
            onBidReady();
        }
    }

    @Override
    public void loadWithBidPrice() {
        // Reports a win with the encoded token, priceCents and stateCode 1; nothing is sent unless
        // reportToUrl's conditions hold.
        reportToUrl(TokenCodec.encode(TokenManager.getInstance().getToken()), priceCents, 1);
    }

    public String getBidToken(){
        // Casts the ad source to GdtSdkInitializer, so any other source type throws
        // ClassCastException; the app id is sent as the first argument of requestBid.
        return ((GdtSdkInitializer)getAdSource()).getAppId();
    }

    @Override
    public AdSourceType getAdSourceType() {

        return AdSourceMapping.getSourceType(this);
    }


    /**
     * Re-resolves only when no reference exists or its Activity was collected, trying adContext
     * first and then the top Activity. Both can yield null, in which case null is wrapped and
     * returned, hasActivity is false, and the next call tries again.
     */
    public Activity getActivity() {
        if(activityRef==null||activityRef.get()==null){
            Activity activity = ActivityUtils.getActivityByContext(adContext);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef=new WeakReference<>(activity);
        }
        return activityRef.get();
    }


    /**
     * Sends nothing unless extraTag is set, bidType is 5 and bidSwitch is 1. Example: price 250,
     * token "t", stateCode 4 turn the three placeholders into "250", "t" and "4"; the response and
     * any error are only logged.
     */
    public void reportToUrl(String token,int price,int stateCode){

            if(extraTag !=null&& bidType ==5){
                if(bidSwitch==1){
                    // A zero price leaves the index placeholder empty instead of writing "0".
                    String indexVal = price==0?"":String.valueOf(price);
                     extraTag = extraTag.replace(indexPlaceholder,indexVal)
                        .replace(tokenPlaceholder,token)
                             .replace(countPlaceholder,String.valueOf(stateCode));

                    DebugLog.debugChunked(logTag+StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + extraTag);

                    ((ApiRequestFactory) ApiRequestFactory.createBuilder(SdkBootstrap.getApplication())
                            .url(extraTag)
                            .success(response -> {
                                logAdSuccess(response);
                            })
                            .fail(error -> {
                                logBidError(error);
                            })
                            .build()).execute();
                }

            }

    }


    /**
     * Writes a fixed message under logTag; a failed report has no other effect.
     */
    private void logBidError(VolleyError error) {
        DebugLog.debugChunked(logTag+StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes a fixed message under logTag; a successful report has no other effect.
     */
    private void logAdSuccess(String response) {
        DebugLog.debugChunked(logTag+StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * soundMode 0 leaves volume to the SDK default, 1 gives volumeOn false, and any other nonzero
     * value gives volumeOn true.
     */
    public RewardVideoAD createRewardVideoAd(Context activity, String placeId, RewardVideoADListener adListener, String custom){
        Boolean volumeOn = null;
        if(soundMode !=0){

            volumeOn = soundMode ==1? false:true;
        }
        RewardVideoAD rewardVideoAd =null;

        if(TextUtils.isEmpty(custom)){
            if(volumeOn==null){
                rewardVideoAd = new RewardVideoAD(activity, placeId, adListener);
            }else {
                rewardVideoAd = new RewardVideoAD(activity, placeId, adListener,volumeOn);
            }
        }else {
            if(volumeOn!=null){
                rewardVideoAd = new RewardVideoAD(activity, placeId, adListener, volumeOn,custom);
            }else {
                // This constructor needs a volume flag alongside custom data, so true is supplied
                // when soundMode is 0.
                rewardVideoAd = new RewardVideoAD(activity, placeId, adListener, true,custom);

            }
        }
        // Every created ad gets server-side verification with the user id and custom data,
        // whichever constructor was used.
        rewardVideoAd.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(getUserId())
                        .setCustomData(getCustomData())
                        .build());
        return rewardVideoAd;
    }


    /**
     * 服务端竞价时使用保存的 ecpm 或分为单位的价格，否则解析传入的价格文本
     */
    public void setPriceFromResponse(int priceReported,String priceString) {
        if( bidType ==5) {
            if(bidSwitch==1){

                if(ecpm!=null){
                    setEcpm(ecpm);
                }
            }else if(priceReported!=-1){

                // Converts cents by dividing by 100, so 1250 becomes 12.5; a priceReported of -1
                // leaves ecpm unchanged.
                setEcpm(priceReported / 100.0);
            }
        }else {

            // A null or unparsable priceString throws inside the try and leaves ecpm unchanged.
            try {
                setEcpm(Double.valueOf(priceString));
            }catch (Exception e){

            }
        }
    }


    /**
     * Copies one string entry into extraInfo's local module name; a null map, a missing key or a
     * non-string value changes nothing.
     */
    public void applyExtras(Map<String, Object> localExtra) {
        if (localExtra != null) {
            Object privacyStr = localExtra.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (privacyStr instanceof String) {
                extraInfo.setModuleNameLocal((String) privacyStr);
            }
        }
    }

    /**
     * Same condition that sends loadAd down the server-to-server path.
     */
    public boolean isServerBid() {
        return bidType == StatusCode.SERVER_BID && this.bidSwitch == StatusCode.START;
    }

    @Override
    public TextHolder wrapBidRequest(TextHolder mediaBidAttr) {
        // Wraps the request attributes in TextHolderDecorator and returns the wrapper.
        return new TextHolderDecorator(mediaBidAttr);
    }

    @Override
    public AdRenderer wrapBidResponse(AdRenderer s2SAdproxy) {
        // Wraps the renderer in AdViewWrapper and returns the wrapper.
        return new AdViewWrapper(s2SAdproxy);
    }

    @Override
    public void loadAd() {
        if( bidType ==5) {

            if(bidSwitch==StatusCode.START){

                String buyerId = GDTAdSdk.getGDTAdManger()
                        .getBuyerId(new HashMap<>());

                // Without a buyer id no bid is requested; the load fails at once with a fixed
                // reason.
                if(TextUtils.isEmpty(buyerId)){
                    setFailReason(StringDecoder.decode(new byte[]{},new byte[]{}));

                    onLoadFailed();
                    return;
                }

                // The callback may run off the main thread, so both its success and failure paths
                // post their work to the main thread.
                GdtS2SBidder.getInstance().requestBid(getBidToken(),
                        placementId,
                        buyerId,
                        getIp(), new ResultCallback3() {
                            @Override
                            public void onSuccess(Object response) {
                                GDTS2SBiddingBean.Resp resp = (GDTS2SBiddingBean.Resp) response;
                                HandlerUtils.runOnMainThread(() -> handleResponse(resp));
                            }

                            @Override
                            public void onFail(String error) {
                                // Code 510 marks a failed bid request; the error text becomes the
                                // second half of the fail reason.
                                notifyResult(String.valueOf(510), error);
                            }

                            private void handleResponse(GDTS2SBiddingBean.Resp response){

                                String BidId = response.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                                // Only the first seat and its first bid are looked at; an empty
                                // list at either level falls through to the failure report.
                                if(!seatbidList.isEmpty()){

                                    List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                    if(!bidList.isEmpty()){

                                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                        if(String.valueOf(bid.getPrice())!=null){
                                            try {

                                                // Bid prices arrive in cents, so 350 becomes 3.5; on
                                                // success the bid token, price and win and loss URLs
                                                // go to initParams and the return skips the failure
                                                // report.
                                                Double price = bid.getPrice()/100.0;
                                                String nurl = bid.getNurl();
                                                String lurl = bid.getLurl();

                                                reportWinNotice(BiddingRewardVideoAd.this,
                                                   BidId,
                                                   price,
                                                   nurl,
                                                   lurl);
                                                return;

                                            } catch (Exception e) {
                                                //出错时走下面的失败上报
                                            }
                                        }
                                    }
                                }

                                // Default code 512 stands for no usable bid; a non-empty nbr from
                                // the response replaces it, and for recognised nbr values a
                                // matching description is appended to s, while unrecognised values
                                // leave s as it started.
                                String notParsedManga = String.valueOf(512) ;
                                String s = StringDecoder.decode(new byte[]{},new byte[]{});

                                if(!TextUtils.isEmpty(response.getNbr())){
                                    notParsedManga = response.getNbr();
                                    if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(notParsedManga)) {
                                        s+= StringDecoder.decode(new byte[]{},new byte[]{});
                                    }
                                }
                                // The code and description travel through notifyResult, which
                                // posts once more to the main thread before delivering.
                                notifyResult(notParsedManga,s);


                            }

                            private void notifyResult(String message,String error) {
                                HandlerUtils.runOnMainThread(() -> deliverResult(message, error));

                            }

                            private void deliverResult(String message,String error){
                                // Fails the load first, then records the reason as code, separator
                                // and error text, then reports stateCode 4 with an empty token and
                                // price 0, so the index placeholder becomes empty.
                                BiddingRewardVideoAd.notifyBidFinished(BiddingRewardVideoAd.this);
                                BiddingRewardVideoAd.submitBidPayload(BiddingRewardVideoAd.this,message+StringDecoder.decode(new byte[]{},new byte[]{})+error);

                                reportToUrl("",0, StatusCode.DONE);

                            }


                        });


            }else {
                // Clears the price and request id from any earlier bid before the ordinary load,
                // so they do not carry over.
                ecpm = null;
                requestId = null;
                doLoad();

            }

        }else {
            ecpm = null;
            requestId = null;
            doLoad();

        }
    }

    /**
     * Delegates to initParams on the given loader.
     */
    public static void reportWinNotice(BiddingRewardVideoAd biddingRewardVideoAd, String BidId, Double price, String nurl, String lurl) {
        biddingRewardVideoAd.initParams(BidId, price, nurl, lurl);
    }

    /**
     * Delegates to onLoadFailed on the given loader.
     */
    public static void notifyBidFinished(BiddingRewardVideoAd biddingRewardVideoAd) {
        biddingRewardVideoAd.onLoadFailed();
    }

    /**
     * Delegates to setFailReason on the given loader.
     */
    public static void submitBidPayload(BiddingRewardVideoAd biddingRewardVideoAd, String s) {
        biddingRewardVideoAd.setFailReason(s);
    }

    /**
     * Logs a fixed message when the lower-price report request succeeds.
     */
    private void logLoadResult(String s) {
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));

    }

    /**
     * Logs a fixed message when the lower-price report request fails.
     */
    private void logAdLoadError(VolleyError error) {
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));

    }

    /**
     * Does nothing without a listener; an AdErrorListener gets the code and data, while any other
     * listener only gets onAdFailed without details.
     */
    public void notifyFailure(int mangaNum, String data) {
        if (loadListener != null) {
            if(loadListener instanceof AdErrorListener){
                ((AdErrorListener) loadListener).onAdError(new StatusInfo2(mangaNum, data));

            }else {
                loadListener.onAdFailed();
            }
        }
    }


    @Override
    public void onResultReady() {

        JSONObject jsonObject = null;
        try {
            // A non-JSONObject response throws ClassCastException here, which the catch below
            // absorbs.
            final JSONObject bidConfigJson = (JSONObject)fetchResponse();
            if (bidConfigJson != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), bidConfigJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), bidConfigJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), bidConfigJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                // The nested object is parsed from a string field; malformed text throws, leaving
                // jsonObject holding only the three fields already copied.
                final JSONObject jsonObject2 = new JSONObject(bidConfigJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject2.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject2.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
            }
            // The collected fields are logged only in debug mode.
            if (SdkBootstrap.isDebugMode()) {

                DebugLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + ((jsonObject != null) ? jsonObject.toString() : StringDecoder.decode(new byte[]{},new byte[]{})));
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();

            DebugLog.error(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        finally {
            // Runs even after a failure, so a partly filled jsonObject still sets all five
            // extraInfo fields, with null for keys never copied; a null response sets none.
            if (jsonObject != null) {
                extraInfo.setLabel(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                extraInfo.setAuthor2(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                extraInfo.setDescription3(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                extraInfo.setCode(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                extraInfo.setSource(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
            }
        }
    }

    @Override
    public void loadWithLowerPrice() {
        // Same conditions as reportToUrl, but only the index placeholder is filled, so priceCents
        // 180 writes "180", 0 writes an empty string, and the token and count placeholders stay in
        // the URL.
        if(extraTag !=null&& bidType ==5 && bidSwitch==1){
            extraTag = extraTag.replace(indexPlaceholder, priceCents==0?"":String.valueOf(priceCents));
            ((ApiRequestFactory) ApiRequestFactory.createBuilder(SdkBootstrap.getApplication())
                    .url(extraTag)
                    .success(response -> {
                        logLoadResult(response);
                    })
                    .fail(error -> {
                        logAdLoadError(error);
                    })
                    .build()).execute();
        }
    }



}
