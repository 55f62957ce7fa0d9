/*
 * Robolectric tests of the mine tab, the fourth page (index 3) of MainActivity's pager, and of
 * AboutActivity. The tab's view is reached through the pager adapter after MainTest.startMain, and
 * its rows are clicked directly. They cover the cache size label and its clearing, and the version
 * check from startup and from the row, which downloads the APK and opens the installer from a
 * notification. They also cover replies that are not versions, an unreachable server set through
 * the emoticons.versionUrl system property, row navigation, and the about screen's copy and
 * contact actions.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solmezo.emoticons.adapter.ViewPagerFragmentAdapter;
import com.solmezo.emoticons.ui.AboutActivity;
import com.solmezo.emoticons.ui.CollectionImagesActivity;
import com.solmezo.emoticons.ui.MainActivity;
import com.solmezo.emoticons.ui.MineImagesActivity;
import com.solmezo.emoticons.util.FileUtils;
import com.solmezo.emoticons.volley.ResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/** Job 11: the mine tab, its update check and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, since these tests reach it only through the app's own
        // requests.
        AppHost.start();
    }

    private static View mineTab(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Reads the index-3 fragment's view, which exists only once startMain has created the
        // pager's pages.
        return ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(3).getView();
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(FileUtils.getCacheDir(), "cached"), "rw")) {
            // Sets the size to 1,572,864 bytes, which is 1.5 × 1024 × 1024, so the label shows
            // "1.5M". An emptied cache shows "0.0M".
            file.setLength(1024 * 1024 * 3 / 2);
        }
        View mine = mineTab(MainTest.startMain());
        assertEquals("1.5M", MainTest.text(mine, R.id.tv_cache));

        mine.findViewById(R.id.ll_qlhc).performClick();
        AlertDialog dialog = MainTest.dialog("确定清理缓存？");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> "清理完毕".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0.0M", MainTest.text(mine, R.id.tv_cache));
    }

    @Test
    public void newerVersionIsDownloadedAndItsNotificationOpensTheInstaller() throws Exception {
        MainActivity main = MainTest.startMain();
        // the start's own check has answered before the row is tapped
        assertTrue(AppHost.idleUntil(() -> MainTest.dialog("发现新版本，是否更新？") != null));
        // Dismissing the offer shown at startup means the offer checked next comes from the row's
        // own check.
        MainTest.dialog("发现新版本，是否更新？").dismiss();
        mineTab(main).findViewById(R.id.ll_jcgx).performClick();
        assertTrue(AppHost.idleUntil(() -> MainTest.dialog("发现新版本，是否更新？") != null));
        AlertDialog offer = MainTest.dialog("发现新版本，是否更新？");
        assertEquals("立即更新", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait looks for a notification carrying a content intent, the finished download.
        // Notifications without one are skipped.
        assertTrue(AppHost.idleUntil(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n -> n.contentIntent != null)));
        File apk = new File(FileUtils.getDownloadDir(), "emoticons.apk");
        // The downloaded file must match the served APK byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/emoticons.apk").toPath()), Files.readAllBytes(apk.toPath()));

        Notification done = shadowOf(manager).getAllNotifications().stream().filter(n -> n.contentIntent != null).findFirst().get();
        // Firing the PendingIntent must start an activity with the APK MIME type whose data path
        // is the downloaded file.
        done.contentIntent.send();
        Intent[] install = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(apk.getAbsolutePath(), install[0].getData().getPath());
    }

    @Test
    public void notNewerVersionSaysSo() {
        // Raising the installed versionCode to 2 makes the row's check answer with the up-to-date
        // toast instead of an offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        mineTab(MainTest.startMain()).findViewById(R.id.ll_jcgx).performClick();
        assertTrue(AppHost.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aReplyThatIsNoVersionOffersNoUpdate() throws Exception {
        MainActivity main = MainTest.startMain();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Both callbacks are fed the same non-version reply. The startup one, bound to main, must
        // show no offer, while the row's one, bound to tab 3, shows the connection-failed toast
        // that is asserted.
        ResponseListener<Object> start = MainTest.uiPart("VersionCheckCallback", main, info);
        start.onResponse("<b>错误</b>|");
        ResponseListener<Object> check = MainTest.uiPart("CheckUpdateCallback", MainTest.tab(main, 3), info);
        check.onResponse("<b>错误</b>|");
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerSaysSo() {
        String versionUrl = System.getProperty("emoticons.versionUrl");
        // Port 1 on loopback has nothing listening, so the request fails. The finally block puts
        // the previous value back.
        System.setProperty("emoticons.versionUrl", "http://127.0.0.1:1/getNewstVersionInfo");
        try {
            MainActivity main = MainTest.startMain();
            mineTab(main).findViewById(R.id.ll_jcgx).performClick();
            assertTrue(AppHost.idleUntil(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            System.setProperty("emoticons.versionUrl", versionUrl);
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        View mine = mineTab(MainTest.startMain());
        mine.findViewById(R.id.ll_wdsc).performClick();
        // ListsTest.started checks the next started activity, so each row click is checked before
        // the next click.
        ListsTest.started(CollectionImagesActivity.class);
        mine.findViewById(R.id.ll_wdzz).performClick();
        ListsTest.started(MineImagesActivity.class);
        mine.findViewById(R.id.ll_about).performClick();
        ListsTest.started(AboutActivity.class);
    }

    @Test
    public void aboutShowsTheVersionCopiesTheAccountAndOpensTheContact() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", MainTest.text(about.getWindow().getDecorView(), R.id.tv_version));

        // tv_copy puts the account text on the clipboard and toasts.
        about.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sampleaccount", clipboard.getText().toString());
        assertEquals("公众号已复制到剪切板", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.tv_qq).performClick();
        Intent contact = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertTrue(contact.getDataString().endsWith("VK1TzK76U9maQqUABrjBD-iiuemn_AIt"));

        // With activity checking on, startActivity fails when nothing resolves the intent, so the
        // second tap takes the failure branch and its toast.
        shadowOf(app).checkActivities(true);
        about.findViewById(R.id.tv_qq).performClick();
        assertEquals("未安装手机QQ或版本不支持", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }
}
