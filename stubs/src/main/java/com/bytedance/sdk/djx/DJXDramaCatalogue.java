// Part of the stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): its data service.
// The dramas come from the JSON file that the system property "pangle.djx.catalogue" names: an array of
// objects with DJXDrama's fields (id, title, coverImage, status, total, index, type, desc, scriptName,
// scriptAuthor), in recommendation order. Property unset or no such file: no dramas. The file is read at each
// request; answers go to the caller's callback on the main thread.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DJXDramaCatalogue implements IDJXService {
    static final String CATALOGUE_PROPERTY = "pangle.djx.catalogue";

    private static final int ERROR_BAD_REQUEST = -1;
    private static final int ERROR_BAD_CATALOGUE = -2;
    private static final String SIGN_ALGORITHM = "HmacSHA256";

    @Override
    public void requestAllDrama(int page, int count, boolean personalRecommend, IDJXDramaCallback callback) {
        answerPage(null, false, page, count, callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
        answerPage(null, false, page, count, callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        if (query == null || query.isEmpty()) {
            DJXSdk.post(() -> callback.onError(ERROR_BAD_REQUEST, "empty search query"));
            return;
        }
        answerPage(query, isFuzzy, page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback) {
        List<DJXDrama> all;
        try {
            all = load();
        } catch (IOException | JSONException e) {
            DJXSdk.post(() -> callback.onError(ERROR_BAD_CATALOGUE, e.getMessage()));
            return;
        }
        List<DJXDrama> found = new ArrayList<>();
        for (Long id : dramaIds) {
            for (DJXDrama drama : all) {
                if (id != null && drama.id == id) {
                    found.add(drama);
                    break;
                }
            }
        }
        DJXSdk.post(() -> callback.onSuccess(found, others(found.size())));
    }

    // A signature over the nonce, the time stamp and the parameters (sorted by name), keyed with the secure key;
    // hex HMAC-SHA256. Without a key there is no signature: "".
    @Override
    public String getSignString(String secureKey, String nonce, long timestamp, Map<String, String> params) {
        if (secureKey == null || secureKey.isEmpty()) {
            return "";
        }
        StringBuilder content = new StringBuilder()
                .append("nonce=").append(nonce)
                .append("&timestamp=").append(timestamp);
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                content.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        try {
            Mac mac = Mac.getInstance(SIGN_ALGORITHM);
            mac.init(new SecretKeySpec(secureKey.getBytes(StandardCharsets.UTF_8), SIGN_ALGORITHM));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    // The stand-in has no accounts: any signed login is accepted.
    @Override
    public void login(String signature, UserCallback callback) {
        DJXSdk.post(() -> {
            if (signature == null || signature.isEmpty()) {
                callback.fail(ERROR_BAD_REQUEST, "login without a signature");
            } else {
                callback.success();
            }
        });
    }

    // The drama with this id, or null when the catalogue has none (or cannot be read).
    DJXDrama find(long dramaId) {
        try {
            for (DJXDrama drama : load()) {
                if (drama.id == dramaId) {
                    return drama;
                }
            }
        } catch (IOException | JSONException e) {
            return null;
        }
        return null;
    }

    // One page (from 1) of the catalogue, or of the dramas whose title matches the query when one is given.
    private void answerPage(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        if (page < 1 || count < 1) {
            DJXSdk.post(() -> callback.onError(ERROR_BAD_REQUEST, "page and count start at 1"));
            return;
        }
        List<DJXDrama> matching;
        try {
            matching = load();
        } catch (IOException | JSONException e) {
            DJXSdk.post(() -> callback.onError(ERROR_BAD_CATALOGUE, e.getMessage()));
            return;
        }
        if (query != null) {
            List<DJXDrama> hits = new ArrayList<>();
            String needle = query.toLowerCase(Locale.ROOT);
            for (DJXDrama drama : matching) {
                String title = drama.title == null ? "" : drama.title.toLowerCase(Locale.ROOT);
                if (isFuzzy ? title.contains(needle) : title.equals(needle)) {
                    hits.add(drama);
                }
            }
            matching = hits;
        }
        long from = (long) (page - 1) * count;
        List<DJXDrama> pageList = from >= matching.size() ? new ArrayList<>()
                : new ArrayList<>(matching.subList((int) from, (int) Math.min(from + count, matching.size())));
        int total = matching.size();
        DJXSdk.post(() -> callback.onSuccess(pageList, others(total)));
    }

    private static Map<String, Object> others(int total) {
        Map<String, Object> others = new HashMap<>();
        others.put("total", total);
        return others;
    }

    private static List<DJXDrama> load() throws IOException, JSONException {
        String path = System.getProperty(CATALOGUE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Collections.emptyList();
        }
        File file = new File(path);
        if (!file.isFile()) {
            return Collections.emptyList();
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        List<DJXDrama> dramas = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            DJXDrama drama = new DJXDrama();
            drama.id = item.getLong("id");
            drama.title = item.optString("title", "");
            drama.coverImage = item.optString("coverImage", "");
            drama.status = item.optInt("status");
            drama.total = item.optInt("total");
            drama.index = item.optInt("index", 1);
            drama.type = item.optString("type", "");
            drama.desc = item.optString("desc", "");
            drama.scriptName = item.optString("scriptName", "");
            drama.scriptAuthor = item.optString("scriptAuthor", "");
            dramas.add(drama);
        }
        return dramas;
    }
}
