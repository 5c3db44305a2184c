package com.sytebex.ycsf.ui.activity.publicact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The start job: guide on a fresh install, then login; a stored token goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void freshInstallShowsThreeGuidePagesAndEnterLeadsToLogin() throws Exception {
        Activity guide = App.launch();
        assertTrue(guide instanceof GuideActivity);
        BGABanner banner = guide.findViewById(R.id.banner_guide_background);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        guide.findViewById(R.id.btn_guide_enter).performClick();
        assertTrue(App.next(guide) instanceof LoginAndRegsActivity);
        assertFalse(SharedPreferenceUtil.getBoolean(guide, "isFirst", true));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipMarksTheGuideSeenAndASecondStartGoesStraightToLogin() throws Exception {
        Activity guide = App.launch();
        guide.findViewById(R.id.tv_guide_skip).performClick();
        assertTrue(App.next(guide) instanceof LoginAndRegsActivity);

        Activity second = App.launch();
        assertTrue(second.isFinishing());
        assertTrue(App.next(second) instanceof LoginAndRegsActivity);
    }

    @Test
    public void storedTokenGoesOnToTheMainScreenWithFiveTabs() throws Exception {
        MainActivity main = App.login();
        Activity again = App.launch();
        Activity login = App.next(again);
        Activity next = App.next(login);
        assertTrue(next instanceof MainActivity);
        ViewPager pager = next.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
