/*
 * Builds the main screen's pages on demand for the pager: position 2 is the community feed, and
 * every other position is a HomeFragment told its position through the TAB argument.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.community.CommunityFragment;

import com.veldevia.meldelio.ui.home.HomeFragment;

/**
 * The main screen's pages: the WhatsApp statuses (TAB 0), the saved statuses (TAB 1) and the
 * community feed.
 */
public class TabsPagerAdapter extends FragmentStateAdapter {
    /**
     * Decides how many pages show, independently of createFragment; with more than 3, positions 3
     * and up are HomeFragments with TAB 3 and beyond.
     */
    private final int tabCount;

    public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int tabCount) {
        super(fragmentManager, lifecycle);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 2) {
            return new CommunityFragment();
        }
        HomeFragment fragment = new HomeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("TAB", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
