/*
 * Registers one ad source with AdLoaderManager during app startup through the androidx.startup
 * Initializer contract. create delegates to createSource, which builds a LoaderEntry in
 * newAdSourceInfo, hands it to AdLoaderManager.addSourceConfig and returns Boolean.TRUE as the
 * initializer's result. No other initializer is declared as a dependency, so startup has nothing
 * it must run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderManager;
import unnamed.AdLoaderProvider;
import unnamed.KuaishouSdkInitializer;
import unnamed.LoaderEntry;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {


    /**
     * Fills a fresh LoaderEntry on each call with a decoded key and label, KuaishouSdkInitializer
     * as the class that initializes the source, AdLoaderProvider as the loader class and source id
     * 30002.
     */
    private LoaderEntry newAdSourceInfo() {
        long s = System.currentTimeMillis();
        LoaderEntry ks = new LoaderEntry();
        ks.key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        //定义初始化class
        ks.sourceClass = KuaishouSdkInitializer.class;
        ks.loaderClass = AdLoaderProvider.class;
        ks.sourceId = 30002;
        ks.label = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long e = System.currentTimeMillis() - s;
        // Each method here measures its own elapsed milliseconds and prints them with a decoded
        // suffix only when they exceed this fixed threshold.
        if (e > 1716171617209L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ks;
    }


    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long s = System.currentTimeMillis();
        Boolean ss = createSource(context);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171617209L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ss;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long s = System.currentTimeMillis();
        // An empty list tells startup that no other initializer has to run before this one.
        List<Class<? extends Initializer<?>>> cl = Collections.emptyList();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171617209L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cl;
    }

    @NonNull
    public Boolean createSource(@NonNull Context context) {
        long s = System.currentTimeMillis();
        // Registration happens on every call, and TRUE is returned whenever addSourceConfig
        // returns normally.
        AdLoaderManager.addSourceConfig(newAdSourceInfo());
        Boolean bb = Boolean.TRUE;
        long e = System.currentTimeMillis() - s;
        if (e > 1716171617209L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bb;
    }
}
