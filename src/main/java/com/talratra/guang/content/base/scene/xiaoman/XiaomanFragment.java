/*
 * Declares a fragment holder that handles back presses, teardown and extra functions, and through
 * AdContainer2 accepts a loading-status sink. SimpleXiaomanFragment implements it by supplying an
 * empty Fragment and ignoring every other call.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdContainer2;
import unnamed.AdLoadingStatus;
import unnamed.ExtraFunction;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdContainer2 {

    /**
     * 返回，用来处理back键
     */
    boolean backPressed();

    /**
     * 销毁加载器，解除绑定
     */
    void destroy();

    /**
     * 获取对应的Fragment
     */
    Fragment getNativeFragment();

    /**
     * 设置额外的功能
     *
     * @param extraFunction
     */
    void setExtraFunction(ExtraFunction extraFunction);


    /**
     * Apart from timing itself, each method does no work, so passing this where a XiaomanFragment
     * is required causes no side effects.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {


        @Override
        public boolean backPressed() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getNativeFragment() {
            long startTime = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setLoading(AdLoadingStatus status) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
