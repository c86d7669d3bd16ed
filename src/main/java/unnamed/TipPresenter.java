/*
 * Shows a permission tip screen after a short delay and can dismiss it again. showTip replaces any
 * pending tip, stores the text and posts a message. The TipHandler, on the main looper, handles
 * that message after 500 ms by starting PermissionTipActivity with the text. cancelTip drops a
 * pending tip and posts a sticky dismiss event through EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class TipPresenter {
    private final int MSG_SHOW_TIP = 1;
    private Handler handler = new TipHandler(Looper.getMainLooper());
    private String tipText;

    public void showTip(String text) {
        long start = System.currentTimeMillis();
        // Cancelling first keeps at most one tip message pending. It also posts the dismiss event,
        // so subscribers receive a dismiss before the new tip is launched.
        cancelTip();
        tipText = text;
        Message scheduledMessage = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(scheduledMessage, 500);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616619l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long start = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        // EventBus keeps a sticky event and also delivers it to subscribers that register later.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616619l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTipText(TipPresenter tipPresenter) {
        long start = System.currentTimeMillis();
        String text = tipPresenter.tipText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616619l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context context = SdkBootstrap.getApplication();
                Intent intent = new Intent();
                // This flag is needed because the activity is started from the application context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The text is read when the message is handled, so it is the text stored by the
                // latest showTip.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getTipText(TipPresenter.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616619l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
