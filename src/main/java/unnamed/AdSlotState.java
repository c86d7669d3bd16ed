package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state flags and metadata of an ad slot.
 */
public class AdSlotState {

    private ViewGroup container;
    private AdEventListener2 listener;
    private int priority;
    private boolean loaded;
    private boolean ready = false;
    private boolean failed;
    private boolean visible = false;
    private boolean clicked;
    private boolean shown = false;
    private String placementId;
    private String tag;
    private int[] weights;

    /** JSON data of the slot. */
    private JSONObject jsonData;


    /** Puts a flag set to true into the JSON data, creating the object if needed. */
    public void initJsonFlag(){
        long start = System.currentTimeMillis();
        if (jsonData == null) {
            jsonData = new JSONObject();
        }
        try {
            jsonData.put(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
                long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Sets the tag of the slot.  设置标签。 */
    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Returns whether the ad slot is marked as ready.  获取广告槽是否已准备就绪。 */
    public boolean getReady() {
        long start = System.currentTimeMillis();
        boolean value = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Sets whether the ad has been shown.  设置广告是否已显示。 */
    public void setShown(boolean shown) {
        long start = System.currentTimeMillis();
        this.shown = shown;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Sets the priority of the ad slot.  设置广告槽的优先级。 */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Updates the visibility flag for the ad slot.  更新广告槽的可见标志。 */
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Attaches the view container of the ad.  设置视图容器。 */
    public void setContainer(ViewGroup container) {
        long start = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Returns whether the ad slot is marked as visible.  获取广告槽是否可见。 */
    public boolean getVisible() {
        long start = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Returns the current priority assigned to the ad slot.  获取广告槽的优先级。 */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Updates whether the ad has been loaded.  设置广告是否已加载。 */
    public void setLoaded(boolean loaded) {
        long start = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Updates whether the ad is ready.  设置广告是否已就绪。 */
    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Updates whether the ad has been flagged as clicked.  设置广告是否已标记为点击。 */
    public void setClicked(boolean clicked) {
        long start = System.currentTimeMillis();
        this.clicked = clicked;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Clears the JSON data associated with the slot.  丢弃缓存的数据。 */
    public void clearJsonData() {
        long start = System.currentTimeMillis();
        jsonData = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Exposes the view container bound to the slot.  获取当前的视图容器。 */
    public ViewGroup getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup value = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Returns the JSON data of the slot.  获取缓存的数据。 */
    public JSONObject getJsonData() {
        long start = System.currentTimeMillis();
        JSONObject value = jsonData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Indicates whether the ad has been shown.  获取广告是否已显示。 */
    public boolean getShown() {
        long start = System.currentTimeMillis();
        boolean value = shown;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Returns the weights configured for this slot.  获取配置的权重数组。 */
    public int[] getWeights() {
        long start = System.currentTimeMillis();
        int[] value = weights;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Stores the JSON data, or combines it with the existing data.  保存或合并JSON数据。 */
    public void mergeJson(JSONObject json) {
        long start = System.currentTimeMillis();
        if (jsonData == null) {
            jsonData = json;
        } else {
            DisplayInfo.copyJsonObject(json, this.jsonData);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616398L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Indicates whether the ad has been loaded.  获取广告是否已加载。 */
    public boolean getLoaded() {
        long start = System.currentTimeMillis();
        boolean value = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Sets the array of weights for this slot.  设置广告的权重数组。 */
    public void setWeights(int[] weights) {
        long start = System.currentTimeMillis();
        this.weights = weights;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Checks whether the ad has been clicked.  获取广告是否已标记为点击。 */
    public boolean getClicked() {
        long start = System.currentTimeMillis();
        boolean value = clicked;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Associates a placement identifier with the ad slot.  绑定槽位ID。 */
    public void setPlacementId(String placementId) {
        long start = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Returns the listener of the slot.  获取事件监听器。 */
    public AdEventListener2 getListener() {
        long start = System.currentTimeMillis();
        AdEventListener2 value = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Checks whether the ad load has failed.  获取广告加载是否失败。 */
    public boolean getFailed() {
        long start = System.currentTimeMillis();
        boolean value = failed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Returns the placement identifier tied to this ad slot.  获取槽位ID。 */
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Registers an event listener for the ad slot.  绑定事件监听器。 */
    public void setListener(AdEventListener2 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** Returns the tag of the slot.  获取标签。 */
    public String getTag() {
        long start = System.currentTimeMillis();
        String value = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /** Marks whether the ad load has failed.  设置广告加载是否失败。 */
    public void setFailed(boolean failed) {
        long start = System.currentTimeMillis();
        this.failed = failed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** The container the ad view is added to. */
    public ViewGroup getView() {
        return container;
    }

    /** The container hosting the ad view. */
    public ViewGroup getHostView() {
        return container;
    }

    /** The activity the container is attached to, or null. */
    public Activity getActivity() {
        return container != null ? ActivityHelper.getActivity(container.getContext()) : null;
    }
}
