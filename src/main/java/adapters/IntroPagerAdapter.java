/*
 * Supplies the two intro slides to a ViewPager, building a new fragment for each request. Only the
 * page on screen is resumed.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.servers.SlideOneFragment;
import app.ui.servers.SlideTwoFragment;

/**
 * The intro slides, in order: SlideOneFragment, then SlideTwoFragment.
 */
public class IntroPagerAdapter extends FragmentPagerAdapter {

    public IntroPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the second slide, so getCount must stay at 2 to keep
        // positions and slides matched.
        return position == 0 ? new SlideOneFragment() : new SlideTwoFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
