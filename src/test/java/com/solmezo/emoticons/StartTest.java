/*
 * Covers the three start-up jobs with Robolectric on a virtual clock. Splash routing depends on
 * whether the version code has been saved. The guide's start button works only after the last page
 * is reached and the agreement is ticked. The agreement link opens a web page whose back key walks
 * the WebView history before closing. Starts are read from the application's shadow, one intent
 * per call.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmezo.emoticons.ui.GuideActivity;
import com.solmezo.emoticons.ui.MainActivity;
import com.solmezo.emoticons.ui.SplashActivity;
import com.solmezo.emoticons.util.VersionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 1 to 3: the splash, the guide and the web page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Intents started by any activity land on the application's shadow, so this also catches the
     * splash's start. It returns null when nothing is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The splash is built fresh each call. A null result means the delay had not passed within
     * millis.
     */
    private static Intent splashAfter(long millis) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return nextStarted();
    }

    @Test
    public void splashShowsGuideOnFirstStartThenMain() {
        // At 1400 ms nothing has started. 100 ms more makes 1500, and because no version code is
        // saved yet this is a first start, so the guide opens.
        assertNull(splashAfter(1400));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once the version code is saved, a second splash in the same test goes straight to the
        // main screen. The guide's intent was already consumed on the line above.
        VersionUtil.saveVersionCode(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), splashAfter(1500).getComponent().getClassName());
    }

    @Test
    public void guideStartsOnlyAfterAgreement() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View start = guide.findViewById(R.id.ll_start);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // The start panel stays hidden until index 3, the last of the four pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());

        // With the box unticked, the click only shows a toast. Nothing starts and the guide stays
        // open.
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals("请先阅读并同意用户使用协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(guide.isFinishing());

        ((CheckBox) guide.findViewById(R.id.checkBox)).setChecked(true);
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Agreeing saves the version, so the next splash would go to the main screen, as the first
        // test checks.
        assertFalse(VersionUtil.isVersionChanged(guide));
    }

    @Test
    public void agreementOpensWebPageWhoseBackWalksHistory() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_xieyi).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) web.findViewById(R.id.webview);
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());

        // a link followed: the WebView's history holds two pages
        shadowOf(webView).pushEntryToHistory(intent.getStringExtra("url"));
        shadowOf(webView).pushEntryToHistory("http://docs.example/second");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // an alert of the page is a toast, and the page's script goes on
        boolean[] confirmed = new boolean[1];
        // The receiver records whether the client called confirm (true) or cancel (false) on the
        // result.
        JsResult alert = new JsResult(result -> confirmed[0] = result.getResult());
        // Returning true means the chrome client handles the alert itself. Seeing confirmed set
        // shows it confirmed the alert rather than leaving the page's script waiting.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, intent.getStringExtra("url"), "已同意", alert));
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
    }
}
