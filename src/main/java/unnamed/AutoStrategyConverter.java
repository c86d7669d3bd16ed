package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    private static ArrayList<CachedAd.StrategyItem> toStrategyGroups(List<AdAutoStrategyGroup> input) {
        long _st = System.currentTimeMillis();
        ArrayList<CachedAd.StrategyItem> output = null;
        if (input != null && input.size() > 0) {
            output = new ArrayList<>();
            for (AdAutoStrategyGroup proto : input) {
                CachedAd.StrategyItem item = new CachedAd.StrategyItem();
                item.setAbscissa(proto.getAbscissa());
                item.setBidPriceHigh((int) proto.getBidPriceHigh());
                item.setBidPriceLow((int) proto.getBidPriceLow());
                ArrayList<CachedAd.StrategyDetail> details = toStrategyItems(proto.getAutoStrategyDetailsList());
                item.setDetails(details);
                item.setPlatforms(proto.getAdPlatformsList_2());
                output.add(item);
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615661L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    private static ArrayList<CachedAd.StrategyDetail> toStrategyItems(List<AdAutoStrategyItem> input) {
        long _st = System.currentTimeMillis();
        ArrayList<CachedAd.StrategyDetail> output = null;
        if (input != null && input.size() > 0) {
            output = new ArrayList<>();
            for (AdAutoStrategyItem proto : input) {
                CachedAd.StrategyDetail item = new CachedAd.StrategyDetail();
                item.setEcpmGapHigh((int) proto.getEcpmGapHigh());
                item.setEcpmGapLow((int) proto.getEcpmGapLow());
                item.setOrdinate(proto.getOrdinate());
                item.setProbability(proto.getProbability());
                output.add(item);
            }
        }
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615661L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public static CachedAd parseStrategyFile(AdAutoStrategyFileResponse proto) {
        long _st = System.currentTimeMillis();
        CachedAd file = new CachedAd();
        List<AdAutoStrategyConfig> flashList = proto.getFlashList();
        if (flashList != null) {
            ArrayList<CachedAd.StrategyGroup> flash = new ArrayList<>();
            file.setGroups(flash);
            for (AdAutoStrategyConfig t : flashList) {
                CachedAd.StrategyGroup item = new CachedAd.StrategyGroup();
                item.setStrategyId(t.getAutoStrategyId());
                item.setAdPositionType(t.getAdPositionType());
                ArrayList<CachedAd.StrategyItem> groups = toStrategyGroups(t.getAdAutoStrategyTablesList());
                item.setItems(groups);
                flash.add(item);
            }
        }
        List<AutoStrategyAddress> addrList = proto.getAddrList();
        if (addrList != null) {
            ArrayList<CachedAd.StrategyGroup> addrs = new ArrayList<>();
            file.setAddresses(addrs);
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

    private static CachedAd.StrategyGroup toAddressConfig(AutoStrategyAddress proto) {
        long _st = System.currentTimeMillis();
        CachedAd.StrategyGroup item = new CachedAd.StrategyGroup();
        item.setStrategyId(proto.getAutoStrategyId());
        item.setAdPositionType(proto.getAdPositionType());
        item.setItems(null);
        item.setUrl(proto.getUrl());
        long _ct = System.currentTimeMillis() - _st;
        if(_ct>1716171615660L){
            System.out.println(_ct+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public static String serializeStrategyFile(CachedAd file) {
        long _st = System.currentTimeMillis();
        ArrayList<CachedAd.StrategyGroup> flash = file.getGroups();
        ArrayList<CachedAd.StrategyGroup> addresses = file.getAddresses();
        StringBuilder sb = new StringBuilder();
        int fSize = flash!=null? flash.size() : 0;
        int aSize = addresses!=null? addresses.size() : 0;
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(fSize + aSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(fSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd.StrategyGroup i : flash) {
                sb.append(i.serialize()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (aSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd.StrategyGroup i : addresses) {
                sb.append(i.serialize()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
