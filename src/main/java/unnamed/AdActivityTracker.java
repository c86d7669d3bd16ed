package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks activity lifecycle related ad wrapping decisions.
 */
public class AdActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 已包裹代理布局的 Activity 集合
    public HashSet<String> wrappedActivities = new HashSet<>();
    private static volatile AdActivityTracker instance;
    // 上次记录的 X/Y 坐标（用于检测重复坐标）
    private float lastX;
    private float lastY;
    // X/Y 坐标是否重复
    private boolean sameTouch;
    // 当前 Activity 匹配到的规则 key 集合
    private HashSet<String> matchedKeys = new HashSet<>();
    // key 对应的 Activity 类名匹配规则
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();

    // 每个 key 下已记录的值集合
    private ConcurrentHashMap<String, HashSet<String>> pairSets = new ConcurrentHashMap<>();

    /**
     * 私有构造函数，防止外部创建。
     */
    private AdActivityTracker() {
    }

    /**
     * Activity 销毁时重置重复标记，并将其移出已包裹集合。
     *
     * @param activity 销毁的 Activity 界面。
     */
    private void unwrapActivity(Activity activity) {
        long a = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        sameTouch = false;
        wrappedActivities.remove(name);
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例。
     *
     * @return 单例实例。
     */
    public static AdActivityTracker getInstance() {
        long a = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdActivityTracker.class) {
                if (instance == null) {
                    instance = new AdActivityTracker();
                }
            }
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 用代理包裹 Activity 界面中的原始视图。
     *
     * @param activity 需要包裹的 Activity 界面。
     */
    private void wrapActivity(Activity activity) {
        long a = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        boolean matched = false;

        Collection<ArrayList<String>> values = activityRules.values();
        for (ArrayList<String> value : values) {
            if (value != null) {
                for (String v : value) {
                    if (activity.getLocalClassName().contains(v)) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                break;
            }
        }

        if (!matched) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1716171616287L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!wrappedActivities.contains(name)) {
            Window window = activity.getWindow();

            if (window != null) {
                ViewGroup vg = (ViewGroup) window.getDecorView();

                if (vg != null) {
                    FrameLayout f = new ProxyAdFrameLayout(activity);
                    for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                        View v = vg.getChildAt(i);

                        if (v != null) {
                            vg.removeView(v);
                            f.addView(v);
                        }
                    }
                    vg.addView(f);
                }
            }
            wrappedActivities.add(name);
        }

        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录 Activity 类名命中的规则 key。
     *
     * @param activity 需要检测的 Activity 界面。
     */
    private void matchActivityRules(Activity activity) {
        long a = System.currentTimeMillis();
        Set<Map.Entry<String, ArrayList<String>>> entries = activityRules.entrySet();

        for (Map.Entry<String, ArrayList<String>> entry : entries) {
            ArrayList<String> rules = entry.getValue();

            if (rules != null) {
                for (String r : rules) {
                    if (activity.getLocalClassName().contains(r)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }

        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断记录的坐标是否与上次一致。
     *
     * @return true 表示一致，反之 false。
     */
    public boolean isTouchRepeated() {
        long a = System.currentTimeMillis();
        boolean ret = sameTouch;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 在 key 下记录一个值，并检测该值此前是否已记录过。
     *
     * @param adId1 key。
     * @param adId2 需要记录的值。
     * @return true 表示此前已记录，反之 false。
     */
    public boolean markPairSeen(String adId1, String adId2) {
        long a = System.currentTimeMillis();
        if (TextUtils.isEmpty(adId2)) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1716171616287L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            HashSet<String> second = pairSets.get(adId1);
            if (second == null) {
                second = new HashSet<>();
                second.add(adId2);
                pairSets.put(adId1, second);
                long b = System.currentTimeMillis();
                if ((b - a) > 1716171616287L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean isSeen = !second.add(adId2);
            long b = System.currentTimeMillis();
            if ((b - a) > 1716171616287L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSeen;
        } catch (Throwable e) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1716171616287L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 记录坐标位置信息。
     *
     * @param x X 坐标。
     * @param y Y 坐标。
     */
    public void recordTouchPosition(float x, float y) {
        long a = System.currentTimeMillis();
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            sameTouch = true;
        }
        lastX = x;
        lastY = y;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若 key 已被匹配，则移除该 key 及其规则。
     *
     * @param key 规则 key。
     * @return key 已被匹配或出现异常时为 true，否则为 false。
     */
    public boolean removeMatchedKey(String key) {
        long a = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);
                long b = System.currentTimeMillis();
                if ((b - a) > 1716171616287L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long b = System.currentTimeMillis();
                if ((b - a) > 1716171616287L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1716171616287L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 存入 key 对应的规则，并清除该 key 的匹配状态。
     *
     * @param widgetName 规则 key。
     * @param rules      Activity 类名匹配规则数组。
     */
    public void putActivityRule(String widgetName, ArrayList<String> rules) {
        long a = System.currentTimeMillis();
        try {
            matchedKeys.remove(widgetName);
            activityRules.put(widgetName, rules);
        } catch (Exception ignored) {
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long a = System.currentTimeMillis();
        try {
            matchActivityRules(activity);
        } catch (Exception ignored) {
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle outState) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        try {
            unwrapActivity(activity);
        } catch (Exception ignored) {
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616287L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
