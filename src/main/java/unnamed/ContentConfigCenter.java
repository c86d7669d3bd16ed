package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IConfigCenter;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * The content SDK's configuration: the content platforms' keys, asked of the server and kept in
 * {@link ContentPlatformKeyStore}; the SDK starts once they are there.
 */
@Route(path = "/content/provider/config")
public class ContentConfigCenter implements IConfigCenter {

    private volatile boolean loaded;

    @Override
    public void init(Context context) {
    }

    @Override
    public void initPangle(Context context, Runnable onLoaded) {
        new ContentNetworkController(context.getApplicationContext())
                .getContentKeyConfig()
                .setSuccessListener(keys -> {
                    if (keys == null) {
                        return;
                    }
                    ContentPlatformKeyStore.getInstance().update(keys);
                    loaded = true;
                    onLoaded.run();
                })
                .sendRequest();
    }

    @Override
    public boolean isPangleConfigLoaded() {
        return loaded;
    }
}
