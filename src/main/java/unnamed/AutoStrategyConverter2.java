/*
 * Converts a protobuf auto-strategy response into the Catalog model, and builds a short text
 * summary of a Catalog. convertResponse reads two strategy lists from the response: the first
 * fills the Catalog's items and the second fills its entries. Each strategy becomes an Entry, and
 * its groups come from convertTables, which calls convertDetails for each table, so data flows
 * from response to strategy to table to detail. Every method times its body, and its finally block
 * prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter2 {
    
    /**
     * 转换策略列表
     */
    private static ArrayList<Catalog.Group2> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        try {
        ArrayList<Catalog.Group2> groupItems = null;
        if (tables != null && tables.size() > 0) {
            groupItems = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.Group2 item = new Catalog.Group2();
                item.setTotal(table.getAbscissa());
                item.setRank((int) table.getBidPriceHigh());
                item.setOffset((int) table.getBidPriceLow());
                item.setMeasurements(convertDetails(table.getAutoStrategyDetailsList()));
                item.setLabels(table.getAdPlatformsList_2());
                groupItems.add(item);
            }
        }
        return groupItems;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716171615661L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 转换策略详情
     */
    private static ArrayList<Catalog.Measurement> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        try {
        ArrayList<Catalog.Measurement> items = null;
        if (details != null && details.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Catalog.Measurement it = new Catalog.Measurement();
                it.setDepth((int) detail.getEcpmGapHigh());
                it.setWidth((int) detail.getEcpmGapLow());
                it.setHeight(detail.getOrdinate());
                it.setRatio(detail.getProbability());
                items.add(it);
            }
        }
        return items;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716171615661L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 转换策略响应
     */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse strategyResponses) {
        long startTime = System.currentTimeMillis();
        try {
        Catalog cachedAd = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies;
        strategies = strategyResponses.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList<Catalog.Entry> strategyGroups = new ArrayList<>();
            cachedAd.setItems(strategyGroups);
            // Builds each Entry inline with the same three fields that convertStrategy sets, so a
            // mapping change must be made in both places.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                Catalog.Entry group;
                group = new Catalog.Entry();
                group.setLabel(strategy.getAutoStrategyId());
                group.setVersion(strategy.getAdPositionType());
                group.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));
                strategyGroups.add(group);
            }
        }
        strategies = strategyResponses.getAutoV2StrategiesList();
        if (strategies != null) {
            ArrayList<Catalog.Entry> entries = new ArrayList<>();
            cachedAd.setEntries(entries);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                entries.add(convertStrategy(strategy));
            }
        }
        return cachedAd;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716171615661L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 转换单个策略
     */
    public static Catalog.Entry convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        try {
        Catalog.Entry group;
        group = new Catalog.Entry();
        group.setLabel(strategy.getAutoStrategyId());
        group.setVersion(strategy.getAdPositionType());
        group.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));
        return group;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716171615661L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 生成策略摘要文本
     */
    public static String serialize(Catalog cachedAd) {
        long startTime = System.currentTimeMillis();
        try {
        ArrayList<Catalog.Entry> items = cachedAd.getItems();
        ArrayList<Catalog.Entry> entries = cachedAd.getEntries();
        StringBuilder builder = new StringBuilder();
        int size = 0;
        List<Catalog.Entry> list = new ArrayList<>();
        String type = "";
        if (items != null) {
            size = items.size();
        }
        if (size > 0) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            list.addAll(items);
        }
        if (entries != null) {
            size += entries.size();
        }
        if (TextUtils.isEmpty(type)) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (entries != null) {
                list.addAll(entries);
            }
        }
        builder.append(type).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(size).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Entry group : list) {
                builder.append(group.getLabel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716171615661L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
