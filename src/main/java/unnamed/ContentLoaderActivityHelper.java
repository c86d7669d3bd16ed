/*
 * Loads a content configuration by key over the network and hands it to a content module chosen by
 * both the loader's type and the configuration's platform. Callers set the activity, config key
 * and one loader through the chained setters, then call loadConfig, and the controller reports
 * back to this object as its success and error listener. onSuccess casts the response and runs
 * dispatchConfig, which routes novel, video or info loaders to the module registered for the
 * matching platform, or turns an unsupported platform into an error. onError passes the message to
 * the error listener held by the current loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 *
 * description:检查config,检查类型，根据类型分配各种实现。
 *
 */
public class ContentLoaderActivityHelper implements Callbacks.SuccessListener,Callbacks.ErrorListener {


    /**
     * Application context derived from the constructor argument; info modules receive this instead
     * of the activity.
     */
    private final Context appContext;
    private final ContentNetworkController networkController;
    /**
     * Must be set before a novel or video dispatch, since those modules are given this activity;
     * it stays null otherwise.
     */
    private Activity activity;
    private String configKey;
    /**
     * Holds whichever of the three loader kinds was set last; its runtime type picks both the
     * dispatch branch and the error listener, and if it is null or of another type, dispatch and
     * error reporting do nothing.
     */
    private Object loader;
    /**
     * The network controller gets the context as passed, while the stored context is its
     * application context.
     */
    public ContentLoaderActivityHelper(Context context){
        networkController = new ContentNetworkController(context);
        this.appContext = context.getApplicationContext();
    }

    public ContentLoaderActivityHelper setActivity(Activity activity) {
        long start = System.currentTimeMillis();
        this.activity = activity;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    public ContentLoaderActivityHelper setConfigKey(String configKey) {
        long start = System.currentTimeMillis();
        this.configKey = configKey;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * Each loader setter overwrites the same field, so calling setVideoLoader after setNovelLoader
     * switches the helper to video handling.
     */
    public ContentLoaderActivityHelper setNovelLoader(Options loader) {
        long start = System.currentTimeMillis();
        this.loader = loader;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    public ContentLoaderActivityHelper setVideoLoader(RequestOptions2 loader) {
        long start = System.currentTimeMillis();
        this.loader = loader;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    public ContentLoaderActivityHelper setInfoLoader(ViewConfig loader) {
        long start = System.currentTimeMillis();
        this.loader = loader;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * Needs configKey set first; because this helper is both listeners, the result arrives in
     * onSuccess or onError.
     */
    public void loadConfig(){
        long start = System.currentTimeMillis();
        networkController.getContentConfig(configKey)
                .setSuccessListener(this)
                .setErrorListener(this)
                .sendRequest();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long start = System.currentTimeMillis();
        dispatchConfig((ContentConfig) response);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自动判断处理器
     * @param response 内容响应
     */
    public void dispatchConfig(ContentConfig response){
        long start = System.currentTimeMillis();
        // Each platform constant is the receiver of equals, so a null platform matches no branch
        // and reaches the error path.
        String platform = response.platform;
        // Example: an Options loader with platform CSJ_NOVEL goes to the ContentHandler module's
        // launch with the activity, the loader and the response.
        if(loader instanceof Options){
            Options loader = (Options) this.loader;
            if(ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(NovelProvider.class).loadNovel(activity,loader,response);
            }else if(ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(ContentHandler.class).launch(activity,loader,response);
            }else{
                // An unsupported platform is logged and reported through onErrorResponse with a
                // VolleyError built from the same text.
                String content = StringDecoder.decode(new byte[]{}, new byte[]{})+platform
                        +StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logErrorToSink(content);
                onErrorResponse(new VolleyError(content));
            }
        }else if(loader instanceof RequestOptions2){
            RequestOptions2 loader = (RequestOptions2) this.loader;
            if(ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(ContentAdSource.class).loadVideo(activity,loader,response);
            }else if(ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(KsProvider.class).loadVideo(activity,loader,response);
            }else if(ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(KsProvider.class).loadVideo(activity,loader,response);
            }else{
                String content = StringDecoder.decode(new byte[]{}, new byte[]{})+platform
                        +StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logErrorToSink(content);
                onErrorResponse(new VolleyError(content));
            }
        }else if(loader instanceof ViewConfig){
            ViewConfig loader = (ViewConfig) this.loader;
            // Info modules get the application context rather than the activity.
            if(ContentConfigPlatform.BAIDU.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(ContentLoaderFactory.class).loadInfo(appContext,loader,response);
            }else if(ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)){
                DebugLog3.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})+platform);
                ModuleRegistry2.getModule(ContentAdSource.class).loadInfo(appContext,loader,response);
            }else{
                String content = StringDecoder.decode(new byte[]{}, new byte[]{})+platform
                        +StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog3.logErrorToSink(content);
                onErrorResponse(new VolleyError(content));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(VolleyError error) {
        long start = System.currentTimeMillis();
        // A null error gets a decoded fallback message instead of failing on getMessage.
        String message = error==null? StringDecoder.decode(new byte[]{}, new byte[]{}):error.getMessage();
        LoadErrorListener listener = null;
        // Each loader type supplies its error listener through a different getter; if the getter
        // returns null, the error is dropped.
        if(loader instanceof Options){
            listener = ((Options) this.loader).getHeaders();
        }else if(loader instanceof RequestOptions2){
            listener = ((RequestOptions2) this.loader).getProvider();
        }else if(loader instanceof ViewConfig){
            listener = ((ViewConfig) this.loader).getRenderer();
        }
        if(null != listener){
            listener.onLoadedError(message);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616977L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
