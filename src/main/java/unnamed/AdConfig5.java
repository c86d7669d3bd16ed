/*
 * Mutable holder for an ad placement. The ad unit ID is fixed at construction, while the ECPM
 * value and the linked chain are set later by callers.
 */
package unnamed;

// 保存广告位 ID、ECPM 及关联广告链的数据类
public class AdConfig5 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final String adUnitId;

    public double ecpm;

    /**
     * Starts as null; any caller reading it must cope with an unset chain.
     */
    public AbstractAdChain listener;

    public AdConfig5(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
