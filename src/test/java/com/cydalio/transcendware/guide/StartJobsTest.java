/*
 * Drives the app's first-start flow under Robolectric and checks the outcome of each step through
 * the shared preferences file and the activity each screen starts. The launch screen's privacy
 * dialog is accepted in one test and refused in another. The experience-code screen is given an
 * empty code and then a code the server refuses. The guide pager is moved to its last page, and a
 * returning user's launch is replayed with the first-start flags already stored. All of these
 * steps use the same "cydalio_pre" preferences, so the flags one step writes are the state another
 * step starts from.
 */
package com.cydalio.transcendware.guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cydalio.transcendware.AppConfig;
import com.cydalio.transcendware.AppTest;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The privacy dialog on first start, the experience code (refused), the guide pages. */
public class StartJobsTest extends AppTest {

    /**
     * Waits until a dialog is actually showing, then checks that it is the privacy dialog by
     * searching its whole window tree for the policy title; the launch argument is not read.
     */
    private Dialog privacyDialog(LaunchActivity launch) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(text(d.getWindow().getDecorView()).contains("《隐私政策》"));
        return d;
    }

    @Test
    public void agreeingToPrivacyPolicySavesConsentAndOpensGuide() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // On this dialog btnRight is the accept button.
        privacyDialog(launch).getWindow().getDecorView().findViewById(R.id.btnRight).performClick();
        // Accepting must store consent as true and turn the first-entry tips flag off.
        assertTrue(prefs().getBoolean("privacy_policy_agreed", false));
        assertFalse(prefs().getBoolean("first_enter_app_agreement_tips", true));
        // getNextStartedActivity removes the recorded intent it returns, so a second call here
        // would return null.
        assertEquals(GuideActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyPolicyClosesAppWithoutConsent() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // btnLeft refuses: the launch activity must finish, keep no consent and start nothing.
        privacyDialog(launch).getWindow().getDecorView().findViewById(R.id.btnLeft).performClick();
        assertTrue(launch.isFinishing());
        assertFalse(prefs().getBoolean("privacy_policy_agreed", false));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void experienceCodeIsRefusedByServer() {
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class).setup().get();
        // Confirming while the input is still empty must only raise the prompt toast.
        check.findViewById(R.id.btnRight).performClick();
        assertEquals("请输入口令", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) check.findViewById(R.id.et_input)).setText("DEMO-2024");
        check.findViewById(R.id.btnRight).performClick();
        // The server's answer arrives asynchronously, so the test idles until the refusal toast
        // shows instead of asserting at once.
        idleUntil(() -> "访问密码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave AppConfig.APP_ENTER_CODE empty and keep the user on this
        // screen.
        assertEquals("", AppConfig.APP_ENTER_CODE);
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());
    }

    @Test
    public void guideShowsStartOnlyOnLastPageAndStartOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpage);
        View start = guide.findViewById(R.id.tv_start);
        // The adapter holds four pages, so index 3 below is the last one.
        assertEquals(4, pager.getAdapter().getCount());
        // smoothScroll false jumps without animation; idleFor then lets the page-change callback
        // run before visibility is read.
        pager.setCurrentItem(1, false);
        idleFor(100);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3, false);
        idleFor(100);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Pressing start stores the first-enter flag that the returning-user test presets.
        assertTrue(prefs().getBoolean("first_enter_app_flag", false));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserLandsOnMainAndLeavesNoSplashBehind() {
        // commit rather than apply, so both flags are written before the launch screen is built
        // and reads them.
        prefs().edit().putBoolean("first_enter_app_agreement_tips", false).putBoolean("first_enter_app_flag", true).commit();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idleUntil(() -> {
            // Each poll advances the main looper clock by 500 ms so delayed forwards can fire;
            // peek leaves the intent queued for the assertion below.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return shadowOf(launch).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    /**
     * Opens the same named preferences file as the one the assertions in this class read and
     * write.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cydalio_pre", Context.MODE_PRIVATE);
    }
}
