/*
 * A list-item view built on RelativeLayout that inflates one fixed layout and shows a
 * TimedContentItem: a title, either one large image or three small ones, video markers, and bottom
 * text whose content depends on the item's InfoType. bindItem turns the item into the view-data
 * fields, formatting publish time, duration and play count on the way, wires the ad-only click
 * handlers and layouts, and then hands off to updateViewStates, which pushes those fields into the
 * child views. applyStyle, called on its own, recolors and resizes the text for a given background
 * color and base size. Ad clicks go through openClickUrl to openUrl, which starts an activity for
 * the URL. Child view references are filled by initViews during construction, so binding and
 * styling rely on the constructor having finished.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;
import unnamed.TimedContentItem;
import unnamed.DebugLog3;

public final
class ContentBaiduInfoItemBaiduView extends RelativeLayout {
    /*************************************************
     * 静态方法
     **************************************************/
    public static void openClickUrl(ContentBaiduInfoItemBaiduView instance, String urlItem) {
        final long t1 = System.currentTimeMillis();
        // instance must be non-null or this throws a NullPointerException; launch failures are
        // caught inside openUrl, so click handlers that call this do not crash when no activity
        // can handle the URL.
        instance.openUrl(urlItem);
        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    /*************************************************
     * 成员变量
     **************************************************/
    private static final long ONE_YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365);
    /**
     * A month is counted as 30 days and a year (declared just above) as 365 days, so the units
     * produced by formatPublishTime are approximate; for example, 364 days reads as 12 months
     * rather than 1 year.
     */
    private static final long ONE_MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30);
    private static final long ONE_DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
    private static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final long ONE_MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Holds what inflate returns when attached to this view, which is this view itself, so styling
     * itemView styles the whole item.
     */
    private View itemView;
    //上：左、中、右，大图标显示其中一个
    private TextView tvTop;
    /**
     * The left, middle and right images are the three-image row and ivBig is the single large
     * image; updateViewStates shows either the row or the big image, never both.
     */
    private ImageView ivLeft, ivMid, ivRight, ivBig;
    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;//视频时长
    //下：
    private View bottomLayout;
    private TextView tvLabel;
    private TextView tvExplain;//左下
    private ImageView ivAdLogo;
    private TextView tvExplain2;//右下
    /**
     * App download details shown only for video ads; bindItem hides it for every other item.
     */
    private View appDownloadLayout;
    //下：app下载信息
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppPrivacyLink;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;

    //视图数据
    private String title;
    /**
     * An empty string in imageUrl2 or imageUrl3 means the slot has no image, and either being
     * empty switches the display to ivBig with imageUrl1 only.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String videoDurationText;
    private String label;
    private String author;
    private String bottomText;
    /**
     * Chooses between the ad branch and the per-type bottom text in bindItem, and turns the video
     * play icon on in updateViewStates.
     */
    private InfoType infoType;
    /*************************************************
     * 构造函数
     **************************************************/
    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both funnel here, so the layout is inflated exactly
     * once per instance, whichever constructor is used.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /*************************************************
     * 成员方法
     **************************************************/

    /**
     * 根据 published_at 计算距今的发布时间描述，无法解析或时间在未来时原样返回
     */
    private String formatPublishTime(String published_at) {
        final long t1 = System.currentTimeMillis();
        try {
            // The parse pattern is a decoded string, and Locale.US keeps month and day names
            // independent of the device locale.
            final String originFormatter = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            SimpleDateFormat format = new SimpleDateFormat(originFormatter, Locale.US);
            // A malformed string throws ParseException, and a null string throws as well; both are
            // caught below, so the method falls through and returns its input unchanged.
            Date date = format.parse(published_at);
            if (date != null) {
                long publishTimeMillis = date.getTime();
                long currentTimeMillis = System.currentTimeMillis();
                // A publish time later than now skips every branch and returns the raw input
                // rather than a negative interval.
                if (currentTimeMillis >= publishTimeMillis) {
                    //如果发布时间不晚于当前时间，正常计算发布时间
                    long sub = currentTimeMillis - publishTimeMillis;
                    /**发布到现在时间间隔（秒）*/
                    long diffSeconds = sub / 1000;
                    // The checks run from smallest unit to largest and the first that fits
                    // returns; for example, 7200 seconds fails the minute and hour checks and
                    // passes the day check, giving 7200 / 3600 = 2 hours.
                    if (diffSeconds < ONE_MINUTE_SECONDS) {
                        //不足1分钟
                        return StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    if (diffSeconds < ONE_HOUR_SECONDS) {
                        //不足1小时：按分钟计
                        int minuteCount = (int) (diffSeconds / ONE_MINUTE_SECONDS);
                        return minuteCount + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    if (diffSeconds < ONE_DAY_SECONDS) {
                        //不足1天：按小时计
                        int hourCount = (int) (diffSeconds / ONE_HOUR_SECONDS);
                        return hourCount + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    if (diffSeconds < ONE_MONTH_SECONDS) {
                        //不足30天：按天计
                        int dayCount = (int) (diffSeconds / ONE_DAY_SECONDS);
                        return dayCount + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    // At this point the gap is at least 30 days; for example, 40 days is 3,456,000
                    // seconds, and dividing by 2,592,000 gives 1 month.
                    if (diffSeconds < ONE_YEAR_SECONDS) {
                        //不足1年：按月计
                        int monthCount = (int) (diffSeconds / ONE_MONTH_SECONDS);
                        return monthCount + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    //1年及以上：按年计
                    int yearCount = (int) (diffSeconds / ONE_YEAR_SECONDS);
                    return yearCount + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        } catch (Throwable ignore) {
        } finally {

            final long t2 = System.currentTimeMillis();
            final long cost = t2 - t1;
            if (cost > 1716171616970L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        // Reached on parse failure, null date, future time or any caught Throwable.
        return published_at;
    }

    /**
     * Splits a second count into whole minutes and remaining seconds and formats them with a
     * decoded pattern, so 125 gives minute 2 and seconds 5; a negative input keeps its sign in the
     * remainder because Java's % follows the dividend, so -5 gives minute 0 and seconds -5.
     */
    private String formatDuration(int durationSeconds) {
        final long t1 = System.currentTimeMillis();
        int seconds = durationSeconds % 60;
        int minute = durationSeconds / 60;
        String format = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String durationString = String.format(Locale.getDefault(), format, minute, seconds);
        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return durationString;
    }

    /**
     * Starts from a decoded prefix. Negative counts show 0, counts below 10000 show the raw
     * number, and larger counts show whole ten-thousands plus one digit of thousands after a
     * decoded separator, then a decoded suffix; for example, 12345 gives 1, the separator, 2, then
     * the suffix.
     */
    private String formatPlayCount(int likeCount) {
        final long t1 = System.currentTimeMillis();
        StringBuilder countBuilder = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (likeCount < 0) {
            countBuilder.append(0);
        } else if (likeCount < 10000) {
            countBuilder.append(likeCount);
        } else {
            int tenThousands = likeCount / 10000;
            int remainder = likeCount % 10000;
            countBuilder.append(tenThousands);
            // A count that is an exact multiple of ten thousand, such as 30000, skips the
            // separator and shows only 3 followed by the suffix.
            if (remainder > 0) {
                countBuilder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                countBuilder.append(remainder / 1000);
            }
            countBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        final String finalPlayCountString = countBuilder.toString();
        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return finalPlayCountString;

    }

    /**
     * Applies the view-data fields set by bindItem to the child views; it reads only fields and
     * does not touch the ad logo or the app download views, which bindItem sets directly.
     */
    private void updateViewStates() {
        final long t1 = System.currentTimeMillis();
        /**是否是视频类型*/
        boolean isVideo = InfoType.VIDEO == infoType;

        setTextOrHide(tvTop, title);
        // Two images still use the single large view, because imageUrl3 is empty; only when all
        // three slots are filled is the row of three shown.
        if (TextUtils.isEmpty(imageUrl2) || TextUtils.isEmpty(imageUrl3)) {
            ivLeft.setVisibility(GONE);
            ivMid.setVisibility(GONE);
            ivRight.setVisibility(GONE);
            loadImageOrHide(ivBig, imageUrl1);//加载imageUrl1
        } else {
            loadImageOrHide(ivLeft, imageUrl1);
            loadImageOrHide(ivMid, imageUrl2);
            loadImageOrHide(ivRight, imageUrl3);
            ivBig.setVisibility(GONE);
        }
        ivVideoPlay.setVisibility(isVideo ? VISIBLE : GONE);
        tvVideoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        // The duration text is set even when the view is hidden, so a non-video item still carries
        // a formatted duration string.
        tvVideoDuration.setText(videoDurationText);
        setTextOrHide(tvLabel, label);
        setTextOrHide(tvExplain, author);
        setTextOrHide(tvExplain2, bottomText);

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Called once from the constructor. The inflated layout is attached to this view, and every
     * find below depends on the ids in that layout resource; a missing id leaves its field null.
     */
    private void initViews(Context context) {
        final long t1 = System.currentTimeMillis();
        // The returned service is cast to LayoutInflater, so the decoded service name must name a
        // service of that type or the cast throws.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        //上：左、中、右，大图标显示其中一个
        tvTop = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        ivLeft = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        ivMid = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        ivRight = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        ivBig = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        ivVideoPlay = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        tvVideoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        //下：
        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        tvLabel = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        tvExplain = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        ivAdLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        tvExplain2 = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        tvAppName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        tvAppVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        tvAppPrivacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        tvAppPermissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        tvAppPublisher = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Shows the view with the text, or hides it with GONE when the text is null or empty; a null
     * view is ignored.
     */
    private void setTextOrHide(TextView v, String text) {
        final long t1 = System.currentTimeMillis();
        if (null == v) {
            final long t2 = System.currentTimeMillis();
            final long cost = t2 - t1;
            if (cost > 1716171616970L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(GONE);
        } else {
            v.setVisibility(VISIBLE);
            v.setText(text);
        }

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds an implicit intent from the URL with a decoded action and starts it from this view's
     * context; any Throwable from parsing or starting, such as no activity matching, is passed to
     * DebugLog3.logThrowable instead of being rethrown.
     */
    private void openUrl(String url) {
        final long t1 = System.currentTimeMillis();
        try {
            //打开链接url
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            DebugLog3.logThrowable(e);
        }

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Hides the image view for a null or empty URL, otherwise shows it and starts an asynchronous
     * Glide load; a null view is ignored.
     */
    private void loadImageOrHide(ImageView iv, String imageUrl) {
        final long t1 = System.currentTimeMillis();
        if (null == iv) {
            final long t2 = System.currentTimeMillis();
            final long cost = t2 - t1;
            if (cost > 1716171616970L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            iv.setVisibility(GONE);
        } else {
            iv.setVisibility(VISIBLE);
            //加载图片
            Glide.with(iv).load(imageUrl).into(iv);
        }

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A null item returns at once and leaves the previous binding on screen. Otherwise it copies
     * the item into the view-data fields, sets ad-specific views and listeners directly, and ends
     * with updateViewStates so the fields reach the views.
     */
    public void bindItem(TimedContentItem item) {
        final long t1 = System.currentTimeMillis();
        if (null == item) {
            final long t2 = System.currentTimeMillis();
            final long cost = t2 - t1;
            if (cost > 1716171616970L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        this.infoType = item.getInfoType();
        this.title = item.getTitle();
        this.label = item.getLabel();
        // Computed for every type, although updateViewStates shows the duration only for video
        // items.
        videoDurationText = formatDuration(item.getVideoDuration());

        List<String> tags = item.getTags();
        List<String> imageUrls = item.getImageUrls();
        // Image URLs are chosen by priority: a list of one to three image URLs first, then a list
        // of one to three tags, and otherwise the description as the single URL. An empty list or
        // one with more than three entries falls through to the next source.
        if (null != imageUrls && imageUrls.size() == 1) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (null != imageUrls && imageUrls.size() == 2) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = "";
        } else if (null != imageUrls && imageUrls.size() == 3) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = imageUrls.get(2);
        } else if (null != tags && tags.size() == 1) {
            imageUrl1 = tags.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (null != tags && tags.size() == 2) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = "";
        } else if (null != tags && tags.size() == 3) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = tags.get(2);
        } else {
            imageUrl1 = item.getDescription();
            imageUrl2 = "";
            imageUrl3 = "";
        }
        // Ads get a fallback author name, a fixed decoded bottom text, a visible ad logo and
        // clickable links; every ad listener is re-registered on each bind, which replaces the one
        // from the previous item.
        if (infoType == InfoType.Ad) {
            String _content = item.getContent();
            if (TextUtils.isEmpty(_content)) {
                //为空时使用默认名称
                _content = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            author = _content;

            bottomText = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            ivAdLogo.setVisibility(VISIBLE);
            ivAdLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    final long t1 = System.currentTimeMillis();
                    // The ad logo and the right-hand text open the same decoded URL, which does
                    // not come from the item.
                    openClickUrl(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    final long t2 = System.currentTimeMillis();
                    final long cost = t2 - t1;
                    if (cost > 1716171616969L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            tvExplain2.setClickable(true);
            tvExplain2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    final long t1 = System.currentTimeMillis();
                    openClickUrl(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    final long t2 = System.currentTimeMillis();
                    final long cost = t2 - t1;
                    if (cost > 1716171616969L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });

            // Video ads swap the bottom layout for the app download layout; non-video ads keep the
            // bottom layout.
            bottomLayout.setVisibility(item.isVideo() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(item.isVideo() ? VISIBLE : GONE);
            // Uses the raw content, not the defaulted name above, so an empty content leaves the
            // app name blank while the author text shows the fallback.
            tvAppName.setText(item.getContent());
            tvAppVersion.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + item.getAppVersion());
            tvAppPublisher.setText(item.getAppPublisher());
            // The listener captures this bind's item and reads its privacy URL only when clicked;
            // a null URL is handled by the catch in openUrl.
            tvAppPrivacyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    final long t1 = System.currentTimeMillis();
                    openClickUrl(ContentBaiduInfoItemBaiduView.this,
                            item.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    final long t2 = System.currentTimeMillis();
                    final long cost = t2 - t1;
                    if (cost > 1716171616969L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            tvAppPermissionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    final long t1 = System.currentTimeMillis();
                    openClickUrl(ContentBaiduInfoItemBaiduView.this,
                            item.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    final long t2 = System.currentTimeMillis();
                    final long cost = t2 - t1;
                    if (cost > 1716171616970L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {//非广告类型
            // Reverses every ad-only change, because a view reused after showing an ad would
            // otherwise keep the logo, the app layout and a clickable right-hand text.
            appDownloadLayout.setVisibility(GONE);//App下载布局：不显示
            bottomLayout.setVisibility(VISIBLE);//底部布局：显示
            ivAdLogo.setVisibility(GONE);//广告标识：不显示
            tvExplain2.setOnClickListener(null);//右下：非广告不可点击
            tvExplain2.setClickable(false);
            // INFO and IMAGE show the publish time and VIDEO shows the play count; any other
            // non-ad type leaves author and bottomText as they were from the previous bind.
            if (infoType == InfoType.INFO) {//资讯
                author = item.getAuthor();
                bottomText = formatPublishTime(item.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {//组图
                author = item.getAuthor();
                bottomText = formatPublishTime(item.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {//视频
                author = item.getAuthor();
                bottomText = formatPlayCount(item.getLikeCount());
            }
        }

        // Must come after all fields are set above, since it only reads them.
        updateViewStates();

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Derives colors from the background: white gives black titles and gray subtitles, and any
     * other color uses one decoded default color for both. Author and right-hand texts are 4sp
     * smaller and the label 6sp smaller than the base size; for example, 18 gives 14sp and 12sp.
     * The label's color is left unchanged.
     */
    public void applyStyle(int bgColor, int textSizeSp) {
        final long t1 = System.currentTimeMillis();
        final String defaultColorString = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
        // exception is not caught here.
        final int defaultColor = Color.parseColor(defaultColorString);
        final int titleColor = bgColor == Color.WHITE ? Color.BLACK : defaultColor;
        final int subtitleColor = bgColor == Color.WHITE ? Color.GRAY : defaultColor;
        itemView.setBackgroundColor(bgColor);
        tvTop.setTextColor(titleColor);
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        bottomLayout.setBackgroundColor(bgColor);
        tvExplain.setTextColor(subtitleColor);
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 4);//小4
        tvExplain2.setTextColor(subtitleColor);
        tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 4);//小4
        appDownloadLayout.setBackgroundColor(bgColor);
        tvAppName.setTextColor(titleColor);
        tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppVersion.setTextColor(titleColor);
        tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppPrivacyLink.setTextColor(titleColor);
        tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppPermissionLink.setTextColor(titleColor);
        tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppPublisher.setTextColor(titleColor);
        tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 6);//小6
        // Only base sizes 23, 18 and 13 rescale the ad logo, to 1.5, 1.0 and 0.7; any other size
        // keeps whatever scale was set before.
        switch (textSizeSp) {
            case 23: {
                ivAdLogo.setScaleX(1.5f);
                ivAdLogo.setScaleY(1.5f);
            }
            break;
            case 18: {
                ivAdLogo.setScaleX(1.0f);
                ivAdLogo.setScaleY(1.0f);
            }
            break;
            case 13: {
                ivAdLogo.setScaleX(0.7f);
                ivAdLogo.setScaleY(0.7f);
            }
            break;
        }

        final long t2 = System.currentTimeMillis();
        final long cost = t2 - t1;
        if (cost > 1716171616970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
