package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {
    public boolean hasShown;
    private boolean finished3;

    private void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            applyLoadedLoader(loader);
        }

        this.hasShown = false;
        this.filled = false;
        this.finished3 = true;
        if (this.enabled) {
            this.scheduleCheck();
        } else {
            this.postLoadTask();
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616096L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = this.takeFirstLoader();
        AdLoadManager2 config = this.adConfig;
        if (config != null && loader != null) {
            config.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + this.adConfig.getStatusInfo());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoadDetail());
        }
        String detail = loader != null ? loader.getLoadDetail() : "";
        DebugLog.infoWithFile(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + detail
                + StringCipher.decode(new byte[]{}, new byte[]{}), reversed);
        AdListener3 listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
