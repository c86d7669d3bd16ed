package unnamed;

import android.content.Context;

/** Reads the distribution channel written into the installed APK (its zip comment). */
public class ChannelReader2 {

    private ChannelReader2() {
    }

    /** The channel, or null when the APK carries none. */
    public static String readChannel(Context context) {
        return ApkChannelUtils.getChannel(context);
    }
}
