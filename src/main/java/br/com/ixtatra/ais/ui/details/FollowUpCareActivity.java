/*
 * Hosts four tabbed pages for a single follow-up care record, whose id arrives as the
 * "FollowUpCare_id" long extra of the launching intent. onCreate inflates the layout, enables the
 * toolbar back button and then wires a ViewPager to a TabLayout in both directions. The pager
 * adapter builds each page and hands it the same id as a fragment argument. Selecting tab 1, 2 or
 * 3 asks the page on that tab to reload its data, while tab 0 is only shown.
 */
package br.com.ixtatra.ais.ui.details;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.ActivityUtils;
import br.com.ixtatra.ais.common.view.MainToolbar;
import br.com.ixtatra.ais.ui.LogoutAwareActivity;
import br.com.ixtatra.ais.ui.details.history.ExamsFragment;
import br.com.ixtatra.ais.ui.details.quiz3.HistoryFragment;

public class FollowUpCareActivity extends LogoutAwareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow_up_care);

        final MainToolbar toolbar = findViewById(R.id.details_toolbar_main);
        toolbar.setBackButtonEnabled(this);

        setupTabs();
    }

    private void setupTabs() {
        final TabLayout tabLayout = findViewById(R.id.details_tab_layout);
        final ViewPager viewPager = findViewById(R.id.details_viewpager);

        // With four pages, a limit of 3 keeps every page alive from any position, so
        // instantiateItem in the tab listener returns the existing fragment rather than creating a
        // fresh one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FollowUpCarePagerAdapter(getSupportFragmentManager()));
        // Swipes move the selected tab, and the tab listener below moves the pager, so the two
        // stay in sync whichever one the user touches.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                ActivityUtils.setKeyboardHidden(FollowUpCareActivity.this, true);

                // Page 0 has no refresh case; the casts rely on the page order built in getItem,
                // with 1 as HistoryFragment, 2 as MonitoringFragment and 3 as ExamsFragment.
                switch (viewPager.getCurrentItem()){
                    case 1:
                        ((HistoryFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).refresh();
                        break;
                    case 3:
                        ((ExamsFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).refresh();
                        break;
                    case 2:
                        ((MonitoringFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).refresh();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private class FollowUpCarePagerAdapter extends FragmentPagerAdapter {

        FollowUpCarePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FollowUpCareFragment fragment;
            switch (position) {
                case 0:
                    fragment = new br.com.ixtatra.ais.ui.details.followup.FollowUpCareFragment();
                    break;
                case 1:
                    fragment = new HistoryFragment();
                    break;
                case 2:
                    fragment = new MonitoringFragment();
                    break;
                case 3:
                    fragment = new ExamsFragment();
                    break;
                default:
                    // Unreachable through the pager, since getCount limits positions to 0..3.
                    fragment = null;
            }

            // The id is read and checked for every page, so a missing or negative extra throws as
            // soon as the first page is built rather than later inside a fragment.
            if (fragment != null) {
                // Every sub-view must receive the FollowUpCare ID
                long followUpCareId = getIntent().getLongExtra("FollowUpCare_id", -1);
                if (followUpCareId < 0) {
                    throw new AssertionError("FollowUpCare_id is negative or not present: " + followUpCareId);
                }

                FollowUpCareFragment.withFollowUpCareId(followUpCareId, fragment);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
