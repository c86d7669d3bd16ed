package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view that shows a native ad: its root and image views, the ad data it shows, and the switches
 * for visibility, the close button and touch interaction.
 * <p>
 * Each ad style supplies its layout and the views of its slots (title, description, button, click area,
 * close, icon, cover, ad tag, logo, countdown). The styles name a slot in several ways; the first getter
 * of each group below is the one the renderers read, and by default it asks the other names of the same
 * slot in turn, so that whichever one a style overrides is used. A slot a style lacks answers null.
 */
public interface AdRenderer {
    Context getContext();

    <T extends ViewGroup> T getRootView();

    ImageView getImageView();

    void setNativeDate(BaseAdController<?> adController);

    void setVisible(boolean visible);

    void setCloseVisible(boolean visible);

    void setInteractive(boolean interactive);

    /** Where the ad's image or video goes; every style has one. */
    ViewGroup getBannerContainer();

    /**
     * The helper that sizes the banner and shows its picture once the ad is bound (AbstractNativeBanner
     * keeps it; a renderer without a banner of its own has none to keep).
     */
    default void setListener(AspectRatioAware listener) {
    }

    // the styles hand their banner image helper over under these names
    default void bindImage(AspectRatioAware render) {
        setListener(render);
    }

    default void bindImages(AspectRatioAware render) {
        setListener(render);
    }

    default void setBannerRender(AspectRatioAware render) {
        setListener(render);
    }

    default void setBannerRenderer(AspectRatioAware render) {
        setListener(render);
    }

    default void setBannerImageRender(AspectRatioAware render) {
        setListener(render);
    }

    default void setImageRender(AspectRatioAware render) {
        setListener(render);
    }

    default void setRenderer(AspectRatioAware render) {
        setListener(render);
    }

    default void setBinder(AspectRatioAware render) {
        setListener(render);
    }

    default void attachBanner(AspectRatioAware render) {
        setListener(render);
    }

    default void attachRenderer(AspectRatioAware render) {
        setListener(render);
    }

    // layout
    default int getLayoutId() {
        return getLayoutResId();
    }

    default int getLayoutResId() {
        return getLayoutRes();
    }

    default int getLayoutRes() {
        return 0;
    }

    // title
    default TextView getTitleView() {
        return getDefaultTitleView();
    }

    default TextView getDefaultTitleView() {
        return getCachedTitleView();
    }

    default TextView getCachedTitleView() {
        return null;
    }

    // second line under the title
    default TextView getSubTitleView() {
        return getSubtitleView9();
    }

    default TextView getSubtitleView9() {
        return getSubtitleView13();
    }

    default TextView getSubtitleView13() {
        return getSecondaryTextView();
    }

    default TextView getSecondaryTextView() {
        return getIconNameView();
    }

    default TextView getIconNameView() {
        return null;
    }

    // description
    default TextView getInfoView() {
        return getDescriptionView();
    }

    default TextView getDescriptionView() {
        return getDescView();
    }

    default TextView getDescView() {
        return getDescription();
    }

    default TextView getDescription() {
        return getBodyView();
    }

    default TextView getBodyView() {
        return getSummaryView();
    }

    default TextView getSummaryView() {
        return getNewsInfoView();
    }

    default TextView getNewsInfoView() {
        return getPlaceholderTextView();
    }

    default TextView getPlaceholderTextView() {
        return null;
    }

    // call-to-action button text
    default TextView getButtonView() {
        return getActionButton();
    }

    default TextView getActionButton() {
        return getDefaultButton();
    }

    default TextView getDefaultButton() {
        return getButton();
    }

    default TextView getButton() {
        return getBottomButton();
    }

    default TextView getBottomButton() {
        return getAdButton();
    }

    default TextView getAdButton() {
        return getCallToActionView();
    }

    default TextView getCallToActionView() {
        return getActionTextView();
    }

    default TextView getActionTextView() {
        return null;
    }

    // click area
    default View getActionView() {
        return getClickView();
    }

    default View getClickView() {
        return getClickableView();
    }

    default View getClickableView() {
        return getClickButton();
    }

    default View getClickButton() {
        return getButtonBase();
    }

    default View getButtonBase() {
        return getAdButtonView();
    }

    default View getAdButtonView() {
        return getButtonAsView();
    }

    default View getButtonAsView() {
        return getCtaView();
    }

    default View getCtaView() {
        return null;
    }

    // close
    default View getCloseButton() {
        return getCloseView();
    }

    default View getCloseView() {
        return getCloseButtonView();
    }

    default View getCloseButtonView() {
        return null;
    }

    // app icon
    default ImageView getIconView() {
        return getAdIconView();
    }

    default ImageView getAdIconView() {
        return null;
    }

    // cover picture
    default ImageView getCoverView() {
        return getCoverImageView();
    }

    default ImageView getCoverImageView() {
        return getPlaceholderImage();
    }

    default ImageView getPlaceholderImage() {
        return getPlaceholderImageView();
    }

    default ImageView getPlaceholderImageView() {
        return getSecondaryImageView();
    }

    default ImageView getSecondaryImageView() {
        return getExtraImageView();
    }

    default ImageView getExtraImageView() {
        return getOptionalIcon();
    }

    default ImageView getOptionalIcon() {
        return null;
    }

    // "ad" tag
    default ImageView getAdTagView() {
        return getTagView();
    }

    default ImageView getTagView() {
        return getAdTag();
    }

    default ImageView getAdTag() {
        return getAdTagIcon();
    }

    default ImageView getAdTagIcon() {
        return null;
    }

    // ad source logo
    default ImageView getLogoView() {
        return getSponsorView();
    }

    default ImageView getSponsorView() {
        return null;
    }

    default View getAdLogoView() {
        View logo = getLogoView();
        return logo != null ? logo : getAdChoicesView();
    }

    default View getAdChoicesView() {
        return null;
    }

    // countdown text
    default TextView getCountdownView() {
        return getCountdownText();
    }

    default TextView getCountdownText() {
        return getCountdownTextView();
    }

    default TextView getCountdownTextView() {
        return getCloseCountdownView();
    }

    default TextView getCloseCountdownView() {
        return null;
    }

    // other parts some styles have
    default View getMediaView() {
        return null;
    }

    default View getBannerView() {
        return null;
    }

    default View getTitleImage() {
        return null;
    }

    default View getContainer() {
        return null;
    }

    default View getContainerView() {
        return null;
    }

    default View getBottomContainer() {
        return null;
    }

    default View getDefaultView() {
        return null;
    }

    default View getAdView() {
        return null;
    }

    default View getRootView5() {
        return getRootView();
    }
}
