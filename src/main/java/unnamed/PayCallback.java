package unnamed;

import android.util.Pair;

/** Told the result of a WeChat payment: a code and a message. */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
