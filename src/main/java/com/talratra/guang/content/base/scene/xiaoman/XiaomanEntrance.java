/*
 * Defines how to load material items and how to report click and show events, plus two listener
 * types. A load reports back through a listener with a single Material, a list of them, or an
 * error code with a message. FunctionXiaomanEntrance is an implementation whose methods return
 * without invoking any listener or reading any argument, so a caller waiting on onSuccess or
 * onError receives neither.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

/**
 * Callers choose loadMaterial for one item or loadMaterials for a list. Each stat pair differs
 * only in whether a Material is passed explicitly.
 */
@Keep
public interface XiaomanEntrance {

    /**
     * 加载小漫素材
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 加载小漫素材
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 上报点击
     */
    void statClick();

    /**
     * 上报点击
     */
    void statClick(Material material);

    /**
     * 上报展示
     */
    void statShow();

    /**
     * 上报展示
     */
    void statShow(Material material);


    /**
     * Receives the outcome of loadMaterial: onSuccess with a non-null Material, or onError with a
     * string code and message.
     */
    @Keep
    interface MaterialListener {
        /**
         * 成功
         *
         * @param material 素材数据
         */
        void onSuccess(@NonNull Material material);

        /**
         * 错误
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onError(String code, String message);
    }


    /**
     * Has the same outcome shape as MaterialListener but serves loadMaterials, delivering a
     * non-null list on success.
     */
    @Keep
    interface MaterialsListener {
        /**
         * 成功
         *
         * @param materials 素材数据
         */
        void onSuccess(@NonNull List<Material> materials);

        /**
         * 错误
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onError(String code, String message);
    }


    /**
     * The Keep annotation stops code shrinking from removing this class. Every override here only
     * reads the system clock, so loads finish silently and stat calls report nothing.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625629L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625629L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625629L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625629L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625629L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625629L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
