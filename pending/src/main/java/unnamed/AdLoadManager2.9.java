package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager2 {

    private static final int FLAG_BIT_8 = 8;
    private final AdRequestTask reporter;
    private final String positionId;

    private AdLoader currentLoader;
    private DataRecord callbackHolder;
    private BottomAdPoolItemHolder loaderListener;
    public String adPosition;
    private long cacheTime;
    private AdLoader cachedLoader = null;
    private boolean hasPendingLoad;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long expireTime;
    private AdWaterfall activeRequest;

    public void resetState() {
        long playGameStart = System.currentTimeMillis();
        this.resetFlags();
        this.addFlag(256);
        this.addFlag(32);
        this.requestAd();
        long readTxtStart = System.currentTimeMillis() - playGameStart;
        if (readTxtStart > 1716171616380L){
            System.out.println(readTxtStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 分发到管理器里
     */
    public void dispatchToManager(String adPosition) {
        long syncConfigStart = System.currentTimeMillis();
        AdSource2 adSource2 = this.buildPositionInfo();
        if (this.isFailed()) {
                AdLoaderPool.getReProvider().dispatch(adPosition, adSource2);
        } else if (this.isFlag1024()){
            AdLoaderPool.getOeProvider().dispatch(adPosition, adSource2);
        } else {
            AdLoaderPool.getQeProvider().dispatch(adPosition, adSource2);
        }
        long readTxtStart = System.currentTimeMillis() - syncConfigStart;
        if (readTxtStart > 1716171616381L){
            System.out.println(readTxtStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long beginRead = System.currentTimeMillis();
        if (this.highEcpmItem == null) {
            long getChapterStart = System.currentTimeMillis() - beginRead;
            if (getChapterStart > 1716171616380L){
                System.out.println(getChapterStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = this.highEcpmItem.bidLimitEcpm;
        long beginAdd = System.currentTimeMillis() - beginRead;
        if (beginAdd > 1716171616380L){
            System.out.println(beginAdd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void setLoaderListener(BottomAdPoolItemHolder loaderListener) {
        long syncConfig = System.currentTimeMillis();
        this.resetFlags();
        this.loaderListener = loaderListener;
        this.addFlag(1024);
        this.requestAd();
        long syncStart = System.currentTimeMillis() - syncConfig;
        if (syncStart > 1716171616380L){
            System.out.println(syncStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置请求配置
     */
    public void setRequestConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long expireTime, long cacheTime) {
        long parserJsonStart = System.currentTimeMillis();
        this.resetFlags();
        this.addFlag(64);
        this.highEcpmItem = highEcpmItem;
        this.expireTime = expireTime;
        this.cacheTime = cacheTime;
        this.requestAd();
        long beginDecome = System.currentTimeMillis() - parserJsonStart;
        if (beginDecome > 1716171616380L){
            System.out.println(beginDecome + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    public synchronized void loadAd(String value) {
        long beginReadTxt = System.currentTimeMillis();
        Settings2 positionSlot = this.getOrCreateSlot(value);
        boolean jobRunning = positionSlot.getRunning();
        int pos = positionSlot.getCount();
        int i = positionSlot.getLevel();
        int comment = positionSlot.getSize();
        String line = positionSlot.getLabel();
        SettingsRecord recordHolder = positionSlot.getHandler();
        int nodeOpenCount = recordHolder.getMode();
        boolean searchLocation = recordHolder.isVisible2();
        String projectPath = recordHolder.getText();
        recordHolder.setPredictIdList(this.reporter.getRequestId());
        boolean result = true;
        if (jobRunning) {
            result = false;
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader adnLoader = this.getAvailableLoader();
            SettingsRecord reportRecord;
            final long costTime = recordHolder.getTimeoutMillis();
            final long endTime = SystemClock.uptimeMillis();
            if (cachedLoader != null && cachedLoader.getAdKey().equals(value)) {
                if (adnLoader == null || adnLoader.getEcpm() < cachedLoader.getEcpm()) {
                    adnLoader = this.cachedLoader;
                    DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adnLoader.getLoaderName());
                }
            }
            if (adnLoader != null) {
                if (adnLoader.isLoaded() && !adnLoader.getAdKey().equals(value)) {
                    reportRecord = recordHolder;
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (this.hasFlag4()) {
                        recordHolder.setRawResponse(recordHolder.getLocale());
                        recordHolder.setHost2(recordHolder.getHint());
                        recordHolder.setThreshold2(recordHolder.getScale());
                        recordHolder.setBody(recordHolder.getUseLocalStgReason());
                        recordHolder.setBudget(SystemClock.elapsedRealtime() - callbackHolder.getTimestamp());
                    }
                } else {
                    reportRecord = adnLoader.getReportRecord();
                    reportRecord.setLocale(adnLoader.getLoaderName());
                    if (this.hasFlag4()) {
                        reportRecord.setRawResponse(adnLoader.getLoaderName());
                        reportRecord.setHost2(adnLoader.getAdInfo().getAdId());
                        reportRecord.setThreshold2(adnLoader.getEcpm());
                        reportRecord.setBody(adnLoader.getReportRecord().getUseLocalStgReason());
                        reportRecord.setBudget(adnLoader.getExpireTime() - callbackHolder.getTimestamp());
                    }
                }
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRecord.getLocale() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRecord.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRecord.getScale());
                this.fillReportState(reportRecord, this.getConfig());
                if (this.hasFlag4()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportRecord.setKeyName(callbackHolder.getCategory());
                    reportRecord.setTitle2(callbackHolder.getTitle());
                    reportRecord.setRate(callbackHolder.getScore());
                    reportRecord.setLabel2(callbackHolder.getSummary());
                } else if (this.isFailed()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag1024()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRetryPending()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag512()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag2048()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adnLoader.getLoadedObject() != null) {
                    reportRecord.setSelectedIndex(adnLoader.getLoadedObject().hashCode());
                }
                reportRecord.setEnabled(recordHolder.getEnabled());
                reportRecord.setColumnCount(pos);
                reportRecord.setRank(i);
                reportRecord.setPriority2(comment);
                reportRecord.setLocation(line);
                reportRecord.setCount2(nodeOpenCount);
                reportRecord.setVisible(searchLocation);
                reportRecord.setText2(projectPath);
                long endReadTxt = positionSlot.getLastUpdated();
                long consumeTime = endTime - endReadTxt;
                if (consumeTime <= 0) {
                    consumeTime = SystemClock.uptimeMillis() - endReadTxt;
                }
                this.reporter.setTimeout(consumeTime);
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + reportRecord.getLocale() + StringDecoder.decode(new byte[]{},new byte[]{}) + consumeTime);
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                EventReporter7.sendFullReport(reportRecord, endReadTxt, endTime, consumeTime);
                positionSlot.setRunning(true);
                if (positionSlot.getEnabled()) {
                    positionSlot.setEnabled(false);
                    this.reporter.commitChain(this.activeRequest);
                }
                reportRecord = adnLoader.getReportRecord();
                AdBidCache.getInstance().saveBid(true,reportRecord.getAdSourceName(),adnLoader.getBidToken(),reportRecord.getPlacementId(),adnLoader.getLoaderName(),adnLoader.getAttemptCount(),reportRecord.getEffectiveScale(),reportRecord.getHint(),false,System.currentTimeMillis());
            } else {
                this.fillReportState(recordHolder, this.getConfig());
                if (this.hasFlag4()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFailed()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag1024()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRetryPending()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag512()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag2048()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                recordHolder.setSelectedIndex(this.hashCode());
                recordHolder.setColumnCount(pos);
                recordHolder.setRank(i);
                recordHolder.setPriority2(comment);
                recordHolder.setLocation(line);
                recordHolder.setDeadline(SystemClock.uptimeMillis());
                EventReporter7.sendFullReport(recordHolder, costTime, endTime, recordHolder.getRemainingAmount());
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + recordHolder.getRemainingAmount());
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                this.reporter.setTimeout(recordHolder.getRemainingAmount());
                positionSlot.setRunning(true);
                if (positionSlot.getEnabled()) {
                    positionSlot.setEnabled(false);
                    this.reporter.commitChain(this.activeRequest);
                }
            }
        }
        this.dispatchToManager(this.adPosition);
        if (result) {
            this.showLoadedAd(null);
        }
        long startReadTxt = System.currentTimeMillis() - beginReadTxt;
        if (startReadTxt > 1716171616381L){
            System.out.println(startReadTxt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
