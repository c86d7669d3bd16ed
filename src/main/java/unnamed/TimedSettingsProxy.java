/*
 * Implements TokenAccountService by forwarding every call to the TokenManager singleton, fetched
 * anew in each method, so the class holds no state of its own. Interface names map onto
 * TokenManager calls that differ from them: isEnabled reports hasToken, getCacheSize reports
 * getRemainingTime, and getVersionName returns getToken. The two request methods pass their
 * arguments and callback straight to refreshTimestamp and refreshWithParams.
 */
package unnamed;

public class TimedSettingsProxy extends BaseAppModule implements TokenAccountService {

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean signedIn = TokenManager.getInstance().hasToken();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedIn;
    }

    @Override
    public long getCacheSize() {
        long startTime = System.currentTimeMillis();
        long cacheSize = TokenManager.getInstance().getRemainingTime();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616527L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheSize;
    }

    @Override
    public void requestAsync(String appId, TokenAccountService.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // The callback is handed on untouched; when and on which thread it fires is decided by
        // TokenManager.
        TokenManager.getInstance().refreshTimestamp(appId, callback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAsyncWithKey(String appId, String timestamp, TokenAccountService.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // Works like requestAsync but also forwards the caller's timestamp string unchanged.
        TokenManager.getInstance().refreshWithParams(appId, timestamp, callback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getVersionName() {
        long startTime = System.currentTimeMillis();
        String webViewDatabasePath = TokenManager.getInstance().getToken();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webViewDatabasePath;
    }
}
