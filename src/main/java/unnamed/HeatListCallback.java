/*
 * Receives drama heat groups and answers the web page that asked for them. Each group is copied
 * with its type and name, and its drama list is cut to at most maxLength. The whole list is then
 * sent to the completion handler as one JSON string; null groups give an empty JSON array.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wendu.dsbridge.CompletionHandler;

/** Answers the web page's request for the dramas by heat type: each group cut to maxLength dramas, as JSON. */
public class HeatListCallback implements Function1<List<? extends DramaHeatGroup>, Unit> {
    private final int maxLength;
    private final CompletionHandler<String> completionHandler;

    public HeatListCallback(int maxLength, CompletionHandler<String> completionHandler) {
        this.maxLength = maxLength;
        this.completionHandler = completionHandler;
    }

    @Override
    public Unit invoke(List<? extends DramaHeatGroup> groups) {
        List<DramaHeatGroup> result = new ArrayList<>();
        if (groups != null) {
            for (DramaHeatGroup group : groups) {
                DramaHeatGroup trimmed = new DramaHeatGroup();
                trimmed.type = group.type;
                trimmed.name = group.name;
                List<DramaItem> dramas = group.getDramas();
                // Only lists longer than maxLength are copied; shorter lists are shared as they
                // are. Example: maxLength 3 with 5 dramas keeps the first 3, and a negative
                // maxLength gives an empty list.
                if (dramas != null && dramas.size() > maxLength) {
                    dramas = new ArrayList<>(dramas.subList(0, Math.max(maxLength, 0)));
                }
                trimmed.setDramas(dramas);
                result.add(trimmed);
            }
        }
        // Without a handler the groups are still trimmed, but nobody is answered.
        if (completionHandler != null) {
            completionHandler.complete(JSON.toJSONString(result));
        }
        return Unit.INSTANCE;
    }
}
