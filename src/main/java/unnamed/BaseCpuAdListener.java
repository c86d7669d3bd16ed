/*
 * Gives default handlers for the Baidu NativeCPUManager.CPUAdListener callbacks, so a subclass
 * needs to override only the callbacks it uses. The load-success and load-error handlers do
 * nothing with their arguments. The dislike and video-download handlers each write one line
 * through DebugLog3.logMessageWithTag with a decoded tag and message, and the dislike handler
 * appends its string argument. The class is abstract, so it is used only through a subclass, which
 * may be anonymous.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**广告行为回调基类*/
public abstract class BaseCpuAdListener implements NativeCPUManager.CPUAdListener {

    // 广告加载回调
    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        // Ignores the ad list entirely, so a subclass that needs the loaded ads must override this
        // and must not rely on super to keep them.
        long startTime=System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171625656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告加载失败回调
    @Override
    public void onAdError(String reason, int code) {
        // The reason and code are dropped here, so load failures go unlogged unless a subclass
        // overrides this.
        long startTime=System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171625656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the string argument is added to the log message; the int argument is not used.
     */
    @Override
    public void onDisLikeAdClick(int i, String s) {
        long startTime=System.currentTimeMillis();
        DebugLog3.logMessageWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171625656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视频下载成功的回调
     */
    @Override
    public void onVideoDownloadSuccess() {
        long startTime=System.currentTimeMillis();
        DebugLog3.logMessageWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171625656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视频下载失败的回调*/
    @Override
    public void onVideoDownloadFailed() {
        long startTime=System.currentTimeMillis();
        DebugLog3.logMessageWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171625656L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
