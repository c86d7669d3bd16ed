/*
 * Wraps an inflated layout in a dialog. The constructor inflates the layout once, and onCreate
 * installs that view as the dialog's content. show and dismiss swallow any exception the platform
 * throws, and onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class ContentDialog extends Dialog {

    public View contentView;
    private int layoutId;
    private boolean stopped;

    public ContentDialog(Activity context, int layout) {
        this(context, R.style.customDialog, layout);
    }

    public ContentDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // The layout is inflated with a null parent, so layout params on its root element are not
        // applied. The view is available through getContentView before show runs onCreate.
        this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // The flag is set before super.onStop and never cleared, so isStopped stays true even if
        // the dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
