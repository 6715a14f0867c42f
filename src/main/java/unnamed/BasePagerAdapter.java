/*
 * Every position yields a new SavedVideosFragment, so all pages show the same list. Subclasses
 * supply getCount, and only the visible page is resumed.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.SavedVideosFragment;

/** The collection's pages: each shows the saved videos. */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {
    public BasePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new SavedVideosFragment();
    }
}
