/*
 * Converts an auto-strategy protobuf response into a Catalog object tree, and turns a Catalog back
 * into a text summary. parseStrategyFile is the entry point. Each flash config becomes an Entry
 * whose groups come from toStrategyGroups, which in turn builds each group's measurements with
 * toStrategyItems. Each address becomes an Entry with no groups and its URL as the description.
 * serializeStrategyFile reads the two entry lists from a Catalog and writes their counts and each
 * entry's toString between fixed text pieces.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    private static ArrayList<Catalog.Group2> toStrategyGroups(List<AdAutoStrategyGroup> input) {
        long _st = System.currentTimeMillis();
        // Stays null when the input is null or empty, so a config with no tables gets null groups
        // rather than an empty list.
        ArrayList<Catalog.Group2> output = null;
        if (input != null && input.size() > 0) {
            output = new ArrayList<>();
            for (AdAutoStrategyGroup proto : input) {
                Catalog.Group2 item = new Catalog.Group2();
                item.setTotal(proto.getAbscissa());
                // Bid high and low go into rank and offset through an int cast, which truncates if
                // the source type is wider.
                item.setRank((int) proto.getBidPriceHigh());
                item.setOffset((int) proto.getBidPriceLow());
                // Details are converted the same way; an empty details list gives the group null
                // measurements.
                ArrayList<Catalog.Measurement> details = toStrategyItems(proto.getAutoStrategyDetailsList());
                item.setMeasurements(details);
                item.setLabels(proto.getAdPlatformsList_2());
                output.add(item);
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615661L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    private static ArrayList<Catalog.Measurement> toStrategyItems(List<AdAutoStrategyItem> input) {
        long _st = System.currentTimeMillis();
        ArrayList<Catalog.Measurement> output = null;
        // Same null-or-empty rule as the group converter: no items gives a null list, not an empty
        // one.
        if (input != null && input.size() > 0) {
            output = new ArrayList<>();
            for (AdAutoStrategyItem proto : input) {
                Catalog.Measurement item = new Catalog.Measurement();
                // The ECPM gap bounds become depth and width via int casts; ordinate and
                // probability are copied as they are.
                item.setDepth((int) proto.getEcpmGapHigh());
                item.setWidth((int) proto.getEcpmGapLow());
                item.setHeight(proto.getOrdinate());
                item.setRatio(proto.getProbability());
                output.add(item);
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615661L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public static Catalog parseStrategyFile(AdAutoStrategyFileResponse proto) {
        long _st = System.currentTimeMillis();
        Catalog file = new Catalog();
        List<AdAutoStrategyConfig> flashList = proto.getFlashList();
        if (flashList != null) {
            // The list is attached to the Catalog before it is filled, so every entry added below
            // lands in the Catalog's own list. A non-null but empty flash list therefore leaves an
            // empty items list, not null.
            ArrayList<Catalog.Entry> flash = new ArrayList<>();
            file.setItems(flash);
            for (AdAutoStrategyConfig t : flashList) {
                Catalog.Entry item = new Catalog.Entry();
                item.setLabel(t.getAutoStrategyId());
                item.setVersion(t.getAdPositionType());
                ArrayList<Catalog.Group2> groups = toStrategyGroups(t.getAdAutoStrategyTablesList());
                item.setGroups(groups);
                flash.add(item);
            }
        }
        List<AutoStrategyAddress> addrList = proto.getAddrList();
        // Address entries share the Entry type with flash entries but go into the separate entries
        // list.
        if (addrList != null) {
            ArrayList<Catalog.Entry> addrs = new ArrayList<>();
            file.setEntries(addrs);
            for (AutoStrategyAddress addr : addrList) {
                addrs.add(toAddressConfig(addr));
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615660L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    private static Catalog.Entry toAddressConfig(AutoStrategyAddress proto) {
        long _st = System.currentTimeMillis();
        Catalog.Entry item = new Catalog.Entry();
        item.setLabel(proto.getAutoStrategyId());
        item.setVersion(proto.getAdPositionType());
        // Groups are set to null on purpose: address entries carry only id, position type and the
        // URL stored as description.
        item.setGroups(null);
        item.setDescription(proto.getUrl());
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615660L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public static String serializeStrategyFile(Catalog file) {
        long _st = System.currentTimeMillis();
        // The file must be non-null; either list may be null and then counts as zero.
        ArrayList<Catalog.Entry> flash = file.getItems();
        ArrayList<Catalog.Entry> addresses = file.getEntries();
        StringBuilder sb = new StringBuilder();
        int fSize = flash!=null? flash.size() : 0;
        int aSize = addresses!=null? addresses.size() : 0;
        // The first count is the combined total. For example, 3 flash and 2 address entries write
        // 5, then 3 here, and 2 before the address block.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(fSize + aSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(fSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each block is written only when its count is above zero, and each entry's toString is
        // followed by a fixed separator.
        if (fSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Entry i : flash) {
                sb.append(i.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (aSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Entry i : addresses) {
                sb.append(i.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String ss = sb.toString();
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615661L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ss;
    }

}
