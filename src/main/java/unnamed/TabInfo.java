package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of a page: its title and the fragment it shows. */
public interface TabInfo {

    Fragment getFragment();

    String title();
}
