package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The permissions asked for so far in this run, with when each was last asked for. */
public class RequestLog {

    private final Map<String, Long> requests = new LinkedHashMap<>();

    public synchronized void record(String permission) {
        requests.put(permission, System.currentTimeMillis());
    }

    public synchronized void clear() {
        requests.clear();
    }
}
