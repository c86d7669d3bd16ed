package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadManager2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int CHUNK_SIZE = 64;
    private static final int CODE_LIMIT = 128;
    private static final int BUFFER_LIMIT = 2048;
    private static final int RETRY_LIMIT = 16;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_1 = 1;
    private Context appContext;
    private String adPositionId;
    private AdWaterfall activeRequest;
    public String adPosition;
    private String cacheKey;
    private long lastRequestUptime;

    public static class AdFailureCallback implements AdListener3 {

        private final AdLoadManager2 owner;
        private final String positionId;

        public AdFailureCallback(AdLoadManager2 adManager, String positionId) {
            this.owner = adManager;
            this.positionId = positionId;
        }

        @Override
        public void onStatus(int code, String message) {
            long t1 = System.currentTimeMillis();
            if (owner == null || owner.isReleased()) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716171616378L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadManager2.getAdCallback(owner) != null) {
                AdLoadManager2.getAdCallback(owner).onStatus(code, message);
            }

            long timeout = owner.getOrCreateSlot(positionId).getTimeout();

            if (code == -2) {
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.error(null, AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
            }

            long elapsedTime = SystemClock.uptimeMillis() - timeout;
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);

            SettingsRecord report = new SettingsRecord();
            report.setSelectedIndex(owner.hashCode());
            report.setPositionKey(positionId);
            report.setPlacementId(AdLoadManager2.getPositionId(owner));
            report.setStartTime(timeout);

            if (owner.isFailed()) {
                report.setDeadline(AdLoadManager2.getLoadStartTime(owner));
            } else {
                report.setDeadline(SystemClock.uptimeMillis());
            }

            if (owner.hasFlag4()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryPending()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            report.setIndex2(code);
            report.setName(message);
            report.setStateInfo(owner.getStateBinary());
            if (AdLoadManager2.getSdkConfig(owner) != null) {
                report.setPayload(AdLoadManager2.getSdkConfig(owner).getJsonData());
            }
            EventReporter7.uploadSimpleReport(report);
            EventReporter8.getInstance(AdLoadManager2.getAppContext(owner)).reportIntEvent(3, AdLoadManager2.getPositionId(owner), "", "", message);

            HandlerUtils.runOnMainThread(() -> owner.notifyMessageFailure(message));

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616378L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
