/*
 * Provides the notification's custom layout and fills it with one drama. The constructor wires the
 * close button to a broadcast and caches pixel sizes for the cover. loadDramaItem picks a drama
 * from DataCenter in this order: getDrama, then getCurrentDrama, then the first item of a default
 * list request. bindDramaItem sets the title, subtitle and cache key, reports success, then loads
 * the cover with Glide and reports success again when it arrives. The manager's receiver reads the
 * title, subTitle and localCacheKey fields set here for click tracking.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.AppUtils2;
import unnamed.BooleanCallback;
import unnamed.DimenResolver;
import unnamed.DramaItem;
import unnamed.DramaListCallback;
import unnamed.PushEventTracker;
import unnamed.RoundedCornersTransform;
import unnamed.StringDecoder;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String DEFAULT_SUB_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Checked once and then cached; null means it has not been checked yet.
     */
    private Boolean isXiaomiRom;
    private final Context context;
    private final int smallMarginPx;
    private final int coverWidthPx;
    private final int coverHeightPx;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT, so every instance shares one close
        // PendingIntent.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, closePendingIntent);
        // Pixel sizes come from dimension resources: a corner radius of 5dp and a cover size of 55
        // by 72dp.
        smallMarginPx = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_5);
        coverWidthPx = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_55);
        coverHeightPx = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * Reports false when the list is null or empty, or when its first element is null.
     */
    public Unit handleDramaList(BooleanCallback callback, List list) {
        // 取推荐列表的第一项，没有可用数据时回调失败
        if (list != null && !list.isEmpty()) {
            DramaItem drama = (DramaItem) list.get(0);
            if (drama != null) {
                bindDramaItem(drama, false, callback);
                return null;
            }
        }
        callback.onResult(Boolean.FALSE);
        return null;
    }

    private void bindDramaItem(DramaItem drama, boolean isNewUser, BooleanCallback<Boolean> boolCallback) {
        // 检查电视剧名称是否为空，如果为空则不进行任何操作
        if (TextUtils.isEmpty(drama.getName())) {
            // Returns without calling the callback, so the manager never posts for a drama without
            // a name.
            return;
        }
        // 小米设备上对左右两侧的占位视图做调整
        if (null == isXiaomiRom) {
            isXiaomiRom = RomUtils.isXiaomi();
        }
        // When RomUtils' ROM check is true, both padding views get the integer property 8 through
        // setInt.
        if (isXiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        String name = drama.getName();
        // 检查名称长度是否超过8个字，如果超过则截取前8个字
        this.title = name;
        // title keeps the full name, but the label shows the first 8 characters plus a suffix. A
        // 10-character name shows 8 characters and the suffix; an 8-character name shows in full.
        // The length is measured in UTF-16 units.
        String truncatedName = this.title.length() > 8 ?
                this.title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                name;

        // 设置电视剧名称到UI组件
        setTextViewText(R.id.title, truncatedName);

        // 设置副标题
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            // 如果为老用户，显示当前进度
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + drama.getCurrentEpisode() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        localCacheKey = drama.localCacheKey;
        // Success is reported before the image loads, so the manager posts a text-only
        // notification first.
        boolCallback.onResult(true);
        // 开始加载图片
        String imageUrl = drama.getImageUrl();
        // 清空之前的图片，以免出现复用内容
        try {
            // Clears the old cover so a reused view does not show the previous drama's image while
            // the new one loads.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
            // 忽略异常
        }
        // If the load fails, the listener returns false and never calls the callback, so the
        // text-only notification stays. Success reports true again so that a new post carries the
        // bitmap.
        Glide.with(AppUtils2.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 将Bitmap设置到ImageView
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {
                            // 忽略异常
                        }
                        boolCallback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransform(smallMarginPx))
                .load(imageUrl)
                .submit(coverWidthPx, coverHeightPx);

        //上报通知展示数据
        PushEventTracker.trackShow(title, subTitle, localCacheKey);
    }

    @Override
    public void loadDramaItem(BooleanCallback<Boolean> success) {
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        DramaItem drama = dataCenter.getDrama();
        if (null == drama) {
            drama = dataCenter.getCurrentDrama();
            if (null != drama) {
                bindDramaItem(drama, false, success);

            } else {
                // 获取电视剧推荐列表
                dataCenter.requestDramaListDefault(new DramaListCallback(this, success));
            }
        } else {
            bindDramaItem(drama, true, success);
        }
    }

    public Unit onDramaListResult(BooleanCallback callback, List list) {
        handleDramaList(callback, list);
        return null;
    }
}
