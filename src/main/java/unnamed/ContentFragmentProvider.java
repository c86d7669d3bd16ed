/*
 * Declares a content source, on top of the ContentProvider contract, that can be asked for content
 * by a source string, reporting through a ContentLoadListener, and that builds a Fragment for a
 * category. The nested EmptyContentProvider is a do-nothing implementation: it reports
 * ContentType.UNKNOWN, never calls the listener and hands back a blank Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentProvider extends ContentProvider {

    void requestContent(String source, ContentLoadListener listener);

    Fragment createFragment(String category);

    /**
     * Each method brackets its body with two clock reads and prints the elapsed time with a
     * decoded suffix only if it exceeds the fixed constant; the result returned is the same either
     * way.
     */
    final class EmptyContentProvider implements ContentFragmentProvider {

        @Override
        public ContentType getType() {
            final long j = System.currentTimeMillis();
            final ContentType tmp = ContentType.UNKNOWN;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171625606L) {
                System.out.println(j2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                );
            }
            return tmp;
        }

        @Override
        public void requestContent(String contentTag, ContentLoadListener listener) {
            // The listener is ignored, so a caller waiting for onLoadedContent or
            // onLoadedContentError from this provider gets neither.
            final long current = System.currentTimeMillis();
            long x = System.currentTimeMillis() - current;
            if (x > 1716171625606L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        @Override
        public Fragment createFragment(String category) {
            final long currentTimeMillis = System.currentTimeMillis();
            // A new empty Fragment is created on every call, so two calls with the same category
            // return different instances.
            final Fragment fragment = new Fragment();
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1716171625606L) {
                System.out.println(j2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                );
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            final long currentTimeMillis = System.currentTimeMillis();
            long x = System.currentTimeMillis() - currentTimeMillis;
            if (x > 1716171625606L) {
                System.out.println(x + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                );
            }
        }
    }
}
