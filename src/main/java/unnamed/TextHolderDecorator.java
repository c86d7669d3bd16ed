/*
 * Wraps a TextHolder, handing it to the AdViewWrapper base, and forwards setLevel and getView to
 * it, timing each forwarded call the same way as ModeHolder.
 */
package unnamed;

import android.widget.TextView;

public class TextHolderDecorator extends AdViewWrapper implements TextHolder {
    /**
     * Typed reference to the wrapped object, used for the TextHolder calls the base type does not
     * expose.
     */
    public final TextHolder delegate2;

    @Override
    public void setLevel(int level) {
        long _k = System.currentTimeMillis();
        // Passes the level straight through; no state is kept in the decorator.
        delegate2.setLevel(level);
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171616855L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
    }

    @Override
    public TextView getView() {
        long _k = System.currentTimeMillis();
        // Returns the wrapped holder's TextView unchanged.
        TextView result = delegate2.getView();
        long c = System.currentTimeMillis() - _k;
        if (c > 1716171616855L) {
            String time = c + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time);
        }
        return result;
    }

    public TextHolderDecorator(TextHolder textView) {
        // The base class and delegate2 receive the same object.
        super(textView);
        delegate2 = textView;
    }
}
