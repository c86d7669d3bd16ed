/*
 * Limits ads per use case per day. recordEvent marks a use-case key as shown when a report of type
 * 20001 arrives with the expected tag. Any other report for that key removes it. shouldSend
 * returns 5 for a key already marked today, with the configured percent chance, and 0 in every
 * other case. Nothing applies until setConfig enables the filter with a non-empty position list.
 * The category must match a fixed string in both calls. The set of marked keys is cleared whenever
 * the day of month differs from the last one seen.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyCappedAdFilter implements EventReporter6 {

    /**
     * Report type that counts as a shown ad in recordEvent.
     */
    private final int targetType = 20001;
    private final String expectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 means no day has been seen yet, so the first check records the day without clearing
     * anything.
     */
    private int lastDay = -1;

    /**
     * Use-case keys marked as shown since the last day change; shouldSend reads it and recordEvent
     * adds or removes keys.
     */
    private Set<String> shownKeys = new HashSet<>();

    /**
     * Percent chance, compared with Random.nextInt(100); set only through setConfig.
     */
    private int probability;
    private List<String> allowedPositions;

    private boolean enabled = false;

    /**
     * Returns the key unchanged, so keys are exactly the use-case strings.
     */
    private String normalizeKey(String ecpmKey) {
        long _st = System.currentTimeMillis();
        String e = ecpmKey;
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171616086L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    // Clears the recorded keys when the day of month changes.
    private void resetIfNewDay() {
        long _st = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The first call only stores today; later calls clear the set when the day number changes.
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            shownKeys.clear();
            lastDay = today;
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171616086L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int shouldSend(String useCase, String category, String adPositionId, boolean conditionA, boolean conditionB) {
        long _st = System.currentTimeMillis();
        if (!enabled) {
            long _ct = System.currentTimeMillis() - _st;
            if(_ct>1716171616086L){
                System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return 0;
        }
        // Only the one fixed category is filtered; any other category, including null, passes with
        // 0.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            long _ct = System.currentTimeMillis() - _st;
            if(_ct>1716171616086L){
                System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (conditionA || conditionB) {
            long _ct = System.currentTimeMillis() - _st;
            if(_ct>1716171616086L){
                System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The position must be non-empty and in the configured list; with no list, the call
        // returns 0.
        if (TextUtils.isEmpty(adPositionId) || allowedPositions == null || !allowedPositions.contains(adPositionId)) {
            long _ct = System.currentTimeMillis() - _st;
            if(_ct>1716171616086L){
                System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The day reset must happen before the lookup so that yesterday's marks do not block
        // today's ads.
        resetIfNewDay();
        String key = normalizeKey(useCase);
        if (shownKeys.contains(key)) {
            // nextInt(100) yields 0 to 99, so probability 30 returns 5 about 30% of the time; 0 or
            // less never returns 5, and 100 or more always does.
            if (new Random().nextInt(100) < probability) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+useCase);
                long _ct = System.currentTimeMillis() - _st;
                if(_ct>1716171616086L){
                    System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                // When the roll fails, the call is logged and falls through to return 0.
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+useCase);
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171616086L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void recordEvent(String adPositionId, String useCase, String category, int reportType, String extId) {
        long _st = System.currentTimeMillis();
        if (!enabled) {
            long _ct = System.currentTimeMillis() - _st;
            if(_ct>1716171616086L){
                System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            long _ct = System.currentTimeMillis() - _st;
            if(_ct>1716171616086L){
                System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        resetIfNewDay();
        // Only type 20001 with a matching tag marks a key; any other report for the same use case
        // unmarks it.
        if (reportType == targetType && expectedTag.equals(extId)) {
            String key = normalizeKey(useCase);
            // add returns false for a key already present, so the log is written only on the first
            // mark of the day.
            if (shownKeys.add(key)) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                         StringDecoder.decode(new byte[]{}, new byte[]{})+ useCase+"   "+ adPositionId);
            }
        } else {
            String key = normalizeKey(useCase);
            // Removal lets later shouldSend calls for this use case return 0 again until it is
            // marked anew.
            if (shownKeys.remove(key)) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+ useCase + "   " + adPositionId+reportType+"  "+extId);
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171616086L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failures leave the marked keys and the configuration unchanged.
     */
    @Override
    public void recordFailure(String category, String useCase, String error) {
        long _st = System.currentTimeMillis();
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171616086L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is stored as given, not copied. A null or empty list disables the filter, so both
     * shouldSend and recordEvent return early.
     */
    public void setConfig(int probability, List<String> positions) {
        long _st = System.currentTimeMillis();
        this.probability = probability;
        this.allowedPositions = positions;
        this.enabled = positions != null && positions.size() > 0;
        // A null list is logged as fixed text instead of calling toString on null.
        String ids = positions != null ? positions.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{})+probability+StringDecoder.decode(new byte[]{}, new byte[]{})+ids+StringDecoder.decode(new byte[]{}, new byte[]{})+
                (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :  StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171616086L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
