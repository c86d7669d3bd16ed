/*
 * Decides whether an event, given by a key and its JSON payload, should be blocked, acting as one
 * link in a chain of EventFilter objects. It checks the key against the API list from the
 * registered SdkInfo module and against three specific keys, each with its own rule. Only when it
 * does not block does it ask the next filter.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ListedApiFilter implements EventFilter {
    private final EventFilter next;

    public ListedApiFilter(EventFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldBlock(String key, JSONObject payload) {
        long startMs = System.currentTimeMillis();
        List<String> listedApis = ModuleRegistry.getModule(SdkInfo.class).getApiList();
        // optInt gives 0 and optBoolean gives false when a field is missing, so a payload with
        // neither field counts as code zero and unflagged.
        boolean codeZeroUnflagged = payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && !payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty list means no key is listed.
        boolean listed = listedApis != null && listedApis.size() > 0 && listedApis.contains(key);
        boolean listedWithError = listed && payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean needsListCheck = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean needsZeroCheck = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean needsCodeCheck = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);

        boolean blocked = false;
        // A key matching one of the three specific keys is judged only by its own rule, not merely
        // by being listed. For example, under the code rule a listed key whose payload code is 500
        // is blocked, but with code 200 it passes on to the next filter.
        if (needsZeroCheck || needsCodeCheck || needsListCheck) {
            if (needsZeroCheck && codeZeroUnflagged) {
                blocked = true;
            } else if (needsCodeCheck && listedWithError) {
                blocked = true;
            } else if (needsListCheck && listed) {
                blocked = true;
            }
        } else if (listed) {
            blocked = true;
        }

        // Delegation happens only when this filter did not block; a null next ends the chain with
        // the result so far.
        if (!blocked && next != null) {
            blocked = next.shouldBlock(key, payload);
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1716171617333l) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
}
