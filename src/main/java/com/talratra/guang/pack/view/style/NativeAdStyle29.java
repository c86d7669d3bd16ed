/*
 * A native feed ad view that inflates its own layout and hands the base class the views to fill:
 * icon, title, description, button, image container, tag and close. Each getter looks its view up
 * again in rootView. Four setters put app details into text views and hide each one whose value is
 * empty.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import unnamed.BaseNativeAdView;

/**
 * 信息流原生样式 29：在图文之外展示下载类广告的应用信息（版本、开发者、隐私协议、权限说明），
 * 由加载器从平台广告数据中填入。
 */
public class NativeAdStyle29 extends BaseNativeAdView {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    public void setVersionName(String versionName) {
        showInfo(R.id.tv_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        showInfo(R.id.tv_app_author, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        showInfo(R.id.tv_app_privacy, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        showInfo(R.id.tv_app_permissions, permissionsUrl);
    }

    private void showInfo(int viewId, String value) {
        TextView infoView = rootView.findViewById(viewId);
        // A layout without this id is skipped instead of failing.
        if (infoView != null) {
            infoView.setText(value);
            // An empty or null value hides the view with GONE, so it takes no space; a later
            // non-empty value shows it again.
            infoView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public ImageView getImageView() {
        // The explicit casts require the view with each id to be of that type in the layout, or a
        // ClassCastException is thrown.
        return (ImageView) rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getButtonView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the layout's image frame as the container for the ad's image or media.
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        // This is the same view as getButtonView, so only the action button takes clicks; @NonNull
        // holds only if the layout contains tv_ad_btn.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }
}
