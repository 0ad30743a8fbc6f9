/*
 * Checks the first-run flow. The guide advances one page per tap on its next button and finishes
 * on the third tap, handing over to the main shell. A second launch finishes at once and starts
 * another screen.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.main.PageGuideActivity;

import org.junit.Test;

/** First-run guide and main shell. */
public class StartShellTest extends AppTestBase {

    @Test
    public void guideShowsOnceThenOpensTheMainScreen() {
        PageGuideActivity guide = open(PageGuideActivity.class);
        assertTrue(dao().getIsFirst());
        // Two taps move the pager from page 0 to page 2, the last one, so the third tap must leave
        // the guide instead of paging.
        click(guide, R.id.page_guide_next_img);
        click(guide, R.id.page_guide_next_img);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.page_guide_vp)).getCurrentItem());
        click(guide, R.id.page_guide_next_img);
        assertTrue(guide.isFinishing());
        follow(guide, NewMainActivity.class);

        // The same activity opened again finishes immediately and already has a next intent
        // queued, so the guide is skipped after the first run.
        PageGuideActivity again = open(PageGuideActivity.class);
        assertTrue(again.isFinishing());
        assertNotNull(shadowOf(again).getNextStartedActivity());
    }
}
