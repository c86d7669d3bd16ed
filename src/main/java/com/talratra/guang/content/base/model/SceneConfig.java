/*
 * Serializable holder for one scene's identifiers: the scene, place, ad and insert-ad ids, plus
 * the platform name. The fields are public and also exposed through getters. Each getter returns
 * its field unchanged, wrapped in the same elapsed-time check and print used in ContentConfig.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    /**
     * Has its own getter, getId, which is separate from sceneId.
     */
    public String id;
    public String sceneId;
    public String placeId;
    public String adInsertId;
    public String adId;
    public String platformName;

    /**
     * Returns the stored adId as is, null included; the timing around the read never changes the
     * value.
     */
    public String getAdId() {

        long time = System.currentTimeMillis();

        // The value is copied to a local first, so the timing check can run between the read and
        // the return.
        String value = this.adId;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625611L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Like every getter here, it reads one field with no default or validation, so a missing JSON
     * value comes back as null.
     */
    public String getAdInsertId() {
        long time = System.currentTimeMillis();
        String value = this.adInsertId;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625611L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getId() {
        long time = System.currentTimeMillis();
        String value = this.id;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625611L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlaceId() {
        long time = System.currentTimeMillis();
        String value = this.placeId;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625611L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns platformName unchanged; no mapping to the ContentPlatform constants is done here.
     */
    public String getPlatformName() {
        long time = System.currentTimeMillis();
        String value = this.platformName;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625611L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSceneId() {
        long time = System.currentTimeMillis();
        String value = this.sceneId;
        time = System.currentTimeMillis() - time;
        if (time > 1716171625611L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
