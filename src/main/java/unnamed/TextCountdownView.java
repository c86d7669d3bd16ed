/*
 * Shows a countdown number in a TextView through a format string, and hides the view once the
 * count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class TextCountdownView extends TextViewTarget {

    public TextCountdownView(TextView view) {
        super(view);
    }

    @Override
    public void setCountdown(int countdown) {
        long StartTime = System.currentTimeMillis();
        TextView tv = getView();
        if (tv != null) {
            // The text is written even for negative values. For -1, the formatted text is set
            // first and the view is hidden right after.
            tv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
        }
        if (countdown < 0) {
            ViewUtils.hide(tv);
        }
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616542L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
