package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The automatic bidding strategies the server sent for the ad positions: the strategies of the first
 * version (items, also called groups), those of the second version (entries), and the addresses
 * where the strategies that were not sent can be fetched.
 */
public class CachedAd {

    private ArrayList<StrategyGroup> items;
    private ArrayList<StrategyGroup> entries;
    private ArrayList<StrategyGroup> addresses;

    public ArrayList<StrategyGroup> getItems() {
        return items;
    }

    public void setItems(ArrayList<StrategyGroup> items) {
        this.items = items;
    }

    public ArrayList<StrategyGroup> getGroups() {
        return items;
    }

    public void setGroups(ArrayList<StrategyGroup> groups) {
        this.items = groups;
    }

    public ArrayList<StrategyGroup> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<StrategyGroup> entries) {
        this.entries = entries;
    }

    public ArrayList<StrategyGroup> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<StrategyGroup> addresses) {
        this.addresses = addresses;
    }

    /**
     * One strategy: its id (label), the ad position type it is for (version), its tables (groups,
     * also called items), and the url it is fetched from when its tables were not sent.
     */
    public static class StrategyGroup {
        private String label;
        private int version;
        private ArrayList<StrategyItem> groups;
        private String url;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setStrategyId(String strategyId) {
            this.label = strategyId;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setAdPositionType(int adPositionType) {
            this.version = adPositionType;
        }

        public ArrayList<StrategyItem> getGroups() {
            return groups;
        }

        public void setGroups(ArrayList<StrategyItem> groups) {
            this.groups = groups;
        }

        public void setItems(ArrayList<StrategyItem> items) {
            this.groups = items;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** Where the strategy is fetched from. */
        public String getDescription() {
            return url;
        }

        /** The strategy in one line: its id, its position type and its number of tables. */
        public String serialize() {
            return label + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (groups == null ? 0 : groups.size());
        }
    }

    /**
     * A table of a strategy: the request count it applies from (total), the bid price range
     * (rank: high, offset: low), the ad platforms it covers (labels) and its rows (measurements).
     */
    public static class StrategyItem {
        private int total;
        private int rank;
        private int offset;
        private List<String> labels;
        private ArrayList<Measurement> measurements;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setAbscissa(int abscissa) {
            this.total = abscissa;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.rank = bidPriceHigh;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.offset = bidPriceLow;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public void setPlatforms(List<String> platforms) {
            this.labels = platforms;
        }

        public ArrayList<Measurement> getMeasurements() {
            return measurements;
        }

        public void setMeasurements(ArrayList<Measurement> measurements) {
            this.measurements = measurements;
        }

        public void setDetails(ArrayList<StrategyDetail> details) {
            this.measurements = details == null ? null : new ArrayList<Measurement>(details);
        }
    }

    /**
     * A row of a strategy table: the price gap range (depth: high, width: low), the ordinate and
     * the probability.
     */
    public static class Measurement {
        private int depth;
        private int width;
        private int height;
        private double ratio;

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }

    /** A row of a strategy table, as the first version of the strategy file names its values. */
    public static class StrategyDetail extends Measurement {
        public void setEcpmGapHigh(int ecpmGapHigh) {
            setDepth(ecpmGapHigh);
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            setWidth(ecpmGapLow);
        }

        public void setOrdinate(int ordinate) {
            setHeight(ordinate);
        }

        public void setProbability(double probability) {
            setRatio(probability);
        }
    }
}
