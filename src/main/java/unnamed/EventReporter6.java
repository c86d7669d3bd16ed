/*
 * Contract to record events, decide as an int whether one should be sent, and record failures,
 * each keyed by event id, class and method.
 */
package unnamed;

public interface EventReporter6 {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void recordEvent(String eventId, String className, String methodName, int statusCode, String time);

    int shouldSend(String eventId, String className, String methodName, boolean debugMode, boolean fileMode);

    void recordFailure(String eventId, String className, String methodName);
}
