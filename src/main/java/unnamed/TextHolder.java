package unnamed;

import android.widget.TextView;

/** An ad view that shows a text: its level (style step) and the text view itself. */
public interface TextHolder {

    void setLevel(int level);

    TextView getView();
}
