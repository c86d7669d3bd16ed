/*
 * Supplies a BannerRenderer with one ad layout: the layout resource id, a fixed image style and
 * each child view, looked up by id in the inherited rootView. Callers take getLayoutResId for the
 * layout, then use the view getters to fill in the title, description, image, button, tag, close
 * button and countdown. Each getter runs a fresh findViewById on every call, so nothing is cached
 * and each id must resolve in whatever tree rootView holds at that moment. The action button is
 * offered twice, once cast to TextView and once as a plain View.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdInteractionView extends BannerRenderer {

    public AdInteractionView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when rootView has no view with this id, and the cast passes
        // that null through; a view of a different type under the id throws ClassCastException
        // instead.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view with id little_icon is what this renderer hands out as its image view, since
        // getAdIconView supplies none.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = (TextView) rootView.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView des = (TextView) rootView.findViewById(R.id.des);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return des;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as getButtonAsView, but this version casts to TextView, so the button in the
        // layout must be a TextView or a subclass of it, or this throws.
        TextView button = (TextView) rootView.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView tag = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No view is looked up, so every call returns null and callers must handle a missing icon.
        return null;
    }

    @Override
    public View getCloseButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View close = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView countdownView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @NonNull
    @Override
    public View getButtonAsView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same R.id.btn view without the TextView cast; @NonNull is only an annotation, so a
        // missing id still yields null at runtime.
        View view = rootView.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant, the same for every instance and every call.
        return 1;
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // If this layout changes, the ids and view types queried by the getters above must still
        // resolve in rootView, or those getters return null or throw ClassCastException.
        int i = R.layout.yg_sdk_interction_style_3;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616567L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
