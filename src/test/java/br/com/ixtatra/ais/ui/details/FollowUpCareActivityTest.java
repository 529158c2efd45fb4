/*
 * Checks that the details screen has four titled tabs, and that tapping one shows its page alone
 * while the other pages stay in the pager, hidden but still holding their views.
 */
package br.com.ixtatra.ais.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.ui.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowUpCareActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.list();
    }

    @Test
    public void detailsShowFourTabsAndEachTabShowsItsPage() {
        FollowUpCareActivity activity = Screens.open(101).get();
        ViewGroup tabs = activity.findViewById(R.id.details_tab_layout);
        ViewGroup pager = activity.findViewById(R.id.details_viewpager);
        String[] titles = {"Resumo", "Questionário", "Acompanhamento", "Exames"};
        int[] pageViews = {R.id.summary_person_name_view, R.id.form_2_person_view, R.id.monitoring_medicines_view, R.id.form_4_recycler_view};
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, pager.getChildCount());
        // Tabs are tapped in the order 1, 2, 3, 0, so each tap changes the visible page and the
        // last one brings back the first.
        for (int tab : new int[]{1, 2, 3, 0}) {
            assertEquals(titles[tab], ((TextView) tabs.getChildAt(tab)).getText().toString());
            tabs.getChildAt(tab).performClick();
            Screens.idle();
            for (int page = 0; page < 4; page++) {
                View child = pager.getChildAt(page);
                assertEquals(page == tab ? View.VISIBLE : View.GONE, child.getVisibility());
                assertTrue(child.findViewById(pageViews[page]) != null);
            }
        }
        // The monitoring page, hidden at this point, also carries the person's name.
        assertEquals("Ana Beatriz da Conceição", Screens.text(pager.getChildAt(2), R.id.person_name));
    }
}
