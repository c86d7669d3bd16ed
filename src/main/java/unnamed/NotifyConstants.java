/*
 * Channel ids for the default, silent and alert notification channels, decoded once when the
 * interface initializes.
 */
package unnamed;

public interface NotifyConstants {

    /**
     * 默认通道
     */
    String channelIdDefault = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 静音
     */
    String channelIdSilent = StringDecoder.decode(new byte[]{}, new byte[]{});

    String channelIdAlert = StringDecoder.decode(new byte[]{}, new byte[]{});

}
