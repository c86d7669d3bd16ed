/*
 * Static helpers that detach an Android view from its parent or switch it between visible and
 * gone. Each one does nothing when the view is null or already in the wanted state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

  public static void removeFromParent(View view) {
    final long start = System.currentTimeMillis();

    // A detached or null view is left alone. A parent that is not a ViewGroup makes the cast throw
    // ClassCastException.
    if (view != null && view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    long stop = System.currentTimeMillis() -start;
    if(stop > 1716171616452L){
      System.out.println((stop) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

  public static void show(View view) {
    final long start = System.currentTimeMillis();

    // Checking first skips a redundant setVisibility call when the view is already visible.
    if (view != null && view.getVisibility() != View.VISIBLE) {
      view.setVisibility(View.VISIBLE);
    }
    long stop = System.currentTimeMillis() -start;
    if(stop > 1716171616452L){
      System.out.println((stop) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

  public static void hide(View view) {
    final long start = System.currentTimeMillis();

    // GONE, unlike INVISIBLE, also removes the view from layout, so it takes no space.
    if (view != null && view.getVisibility() != View.GONE) {
      view.setVisibility(View.GONE);
    }


    long stop = System.currentTimeMillis() -start;
    if(stop > 1716171616452L){
      System.out.println((stop) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

}
