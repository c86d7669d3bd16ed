/*
 * Native ad view for a multi-image layout. It supplies its layout resource and looks up its title,
 * info and close views inside the container held by the base class. The banner, subtitle, icon and
 * logo getters return null because this style has no such views. When ad data is set, the base
 * class binds first, and then the controller's image URLs are loaded, in order, into the children
 * of the multiple-image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 多图样式的view
 */

public class NewsAdStyle4View extends BaseNativeAdView{

    public NewsAdStyle4View(Context context, ViewGroup container) {
		super(context, container);
    }



	/**
	 * Binds URLs to the container's children by index. URLs beyond the child count are ignored,
	 * and children beyond the URL count keep their previous image and visibility. A null or empty
	 * list hides the whole container. Each child in range is cast to ImageView, so that container
	 * must hold only image views up to the URL count.
	 */
	private void bindImageList(LinearLayout multipleImgContainer,List<String> imgUrls){

		 long a = System.currentTimeMillis();
		if(imgUrls != null && !imgUrls.isEmpty()){
			// Example: 5 URLs and 3 children give 3 iterations; 2 URLs and 3 children give 2,
			// which leaves the third child untouched.
			int loopSize = Math.min(imgUrls.size(),multipleImgContainer.getChildCount()) ;
			for(int i=0;i<loopSize;i++){
				ImageView imageView = (ImageView)multipleImgContainer.getChildAt(i) ;
				if(i < multipleImgContainer.getChildCount()){
					ViewUtils.show(imageView);
					ImageLoader.getInstance().displayImage(imgUrls.get(i),imageView, ImageLoaderHelper.getConfig());
				}else{
					imageView.setVisibility(View.INVISIBLE);
				}
			}
			ViewUtils.show(multipleImgContainer);
		}else{
			ViewUtils.hide(multipleImgContainer);
		}

		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public TextView getTitleView() {
		 long a = System.currentTimeMillis();
		// findViewById returns null when the layout has no view with this id, and the cast throws
		// if the view is not a TextView.
		TextView textView =  (TextView)container.findViewById(R.id.news_title) ;
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;

	}

	@Override
	public ViewGroup getBannerContainer() {
		 long a = System.currentTimeMillis();
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;

	}

	@Override
	public TextView getSubtitleView9() {
		 long a = System.currentTimeMillis();
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;

	}

	@Override
	@NonNull
	public View getContainer(){
		 long a = System.currentTimeMillis();
		// Returns the same container that the getters search, so callers and getters share one
		// view tree.
		ViewGroup v = container;
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

	@Override
	public ImageView getIconView() {
		 long a = System.currentTimeMillis();
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public int getLayoutId() {
		 long a = System.currentTimeMillis();
		// The ids looked up by the getters are expected in this layout; a missing id makes that
		// getter return null.
		int i = R.layout.yg_sdk_native_ad_style_4 ;
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}

	@Override
	public TextView getInfoView() {
		 long a = System.currentTimeMillis();
		// Same lookup rule as the title: null when the id is absent, and a cast failure if the
		// view is not a TextView.
		TextView t =  (TextView)container.findViewById(R.id.news_info);
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return t;
	}

	@Override
	public View getCloseButton() {
		 long a = System.currentTimeMillis();
		View v = container.findViewById(R.id.close_btn) ;
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

	@Override
	public ImageView getLogoView() {
		 long a = System.currentTimeMillis();
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public void setNativeDate(BaseAdController<?> controller) {
		 long a = System.currentTimeMillis();
		// The base class binding runs before the images are bound.
		super.setNativeDate(controller);
		LinearLayout multipleImgContainer = (LinearLayout)container.findViewById(R.id.multiple_img_container) ;
		// Layouts without the image container skip image binding instead of failing.
		if(multipleImgContainer != null){
			// A null URL list is handled inside bindImageList, which hides the container.
			bindImageList(multipleImgContainer, controller.getImageUrls());
		}
		long b = System.currentTimeMillis() - a;
		if (b > 1716171616583L) {
			System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
