package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** The page of a content SDK: told the provider and channels it may load from, or why there are none. */
public interface ContentCallback2 extends LoadErrorListener {
    void onLoaded(@NonNull ContentFragmentProvider provider, List<String> channels);

    @Override
    void onLoadedError(String message);
}
