/*
 * Describes a content source shown as a fragment, adding a content listener, the fragment and
 * visibility hints to ContentProvider. EmptyUiContentHost implements it with no behaviour and an
 * UNKNOWN type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface UiContentHost extends ContentProvider {

    void setContentListener(ContentListener contentListener);

    Fragment getFragment();

    /**
     * fragment 有一个方法，会在显示与不显示的时候多次调用
     */
    void setUserVisibleHint(boolean isVisibleToUser);

    final class EmptyUiContentHost implements UiContentHost {
        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void setContentListener(ContentListener contentListener) {

        }

        @Override
        public Fragment getFragment() {
            // A new blank Fragment is created on every call, so repeated calls never return the
            // same instance.
            return new Fragment();
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {

        }
    }
}
