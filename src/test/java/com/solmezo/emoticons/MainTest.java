/*
 * Robolectric tests for the main screen's four tabs, the paged hot grid, the emoji popup and the
 * update dialog, plus static helpers that ListsTest reuses. Each test first runs AppHost.start;
 * launchMain then builds MainActivity and waits until tab 3 has a view, because the tab and list
 * helpers read views from the pager's fragments. Answers arriving on the main looper are awaited
 * with AppHost.idleUntil, and intents, toasts, popups and dialogs are read back through
 * Robolectric shadows. One test fires ui callbacks and tasks after the activity is destroyed to
 * check they show nothing.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.adapter.ViewPagerFragmentAdapter;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.mode.HotTemplateImage;
import com.solmezo.emoticons.ui.MainActivity;
import com.solmezo.emoticons.ui.MakeEmoticonActivity;
import com.solmezo.emoticons.ui.widget.HeaderGridView;
import com.solmezo.emoticons.ui.widget.PagingGridView;
import com.solmezo.emoticons.volley.ResponseListener;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;


/** Jobs 4 to 6: the main screen, the hot tab and the emoji menu. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The context ImageDao is queried with to check what the screens stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** The main screen, laid out with its four tabs. */
    static MainActivity startMain() {
        // Only the activity is kept; launchMain gives tests the controller when they must drive
        // its lifecycle.
        return launchMain().get();
    }

    static ActivityController<MainActivity> launchMain() {
        // setup does not by itself guarantee that every tab has a view, so frames are run until
        // pager item 3 has one, for up to ten seconds.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> tab(main.get(), 3).getView() != null));
        return main;
    }

    static Fragment tab(MainActivity main, int tab) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Tabs are looked up by position 0..3 through the pager's own adapter.
        return ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(tab);
    }

    /** The list with that id on a tab of the main screen. */
    static AdapterView<?> list(MainActivity main, int tab, int id) {
        // The tab's view is null until it is created, which is why launchMain waits first.
        return (AdapterView<?>) tab(main, tab).getView().findViewById(id);
    }

    /** A listener or task of the ui package, made for its screen as that screen makes it. */
    @SuppressWarnings("unchecked")
    static <T> T uiPart(String name, Object... screen) throws Exception {
        // Names are relative to the ui package, e.g. HotImagesCallback. The first declared
        // constructor is taken and given screen as its arguments; the order of
        // getDeclaredConstructors is not defined, so this suits classes with one constructor.
        Constructor<?> made = Class.forName("com.solmezo.emoticons.ui." + name).getDeclaredConstructors()[0];
        made.setAccessible(true);
        // setAccessible lets package-private classes and constructors be built from this package.
        return (T) made.newInstance(screen);
    }

    /** How many items a list shows, a grid's loading footer left out. */
    static int count(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A grid with a header or footer wraps its adapter; counting the wrapped one gives data
        // items only, e.g. 40 images plus a loading footer count as 40.
        return adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    static String url(AdapterView<?> list, int position) {
        // The item must be a BaseImage or the cast throws.
        return ((BaseImage) list.getAdapter().getItem(position)).getUrl();
    }

    /** The popup on screen, laid out as a display would. */
    static View popup() {
        // Fails unless the latest popup is still showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        // Measured at most 480×480 and laid out so its child views have sizes before text is read
        // or buttons clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** The dialog on screen with that message, or null. */
    static AlertDialog dialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Scans every dialog shown so far; isShowing skips dismissed ones with the same
            // message, and a shown dialog that is not an AlertDialog makes the cast throw.
            if (dialog.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsFollowRadioButtonsAndBackTwiceLeaves() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        RadioGroup bar = (RadioGroup) main.findViewById(R.id.rg_bar);
        // Four pages: tapping rb_taotu selects page 2, and moving the pager to 3 checks rb_wode,
        // so the pager and the radio bar follow each other both ways.
        assertEquals(4, pager.getAdapter().getCount());
        main.findViewById(R.id.rb_taotu).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(R.id.rb_wode, bar.getCheckedRadioButtonId());

        main.onBackPressed();
        // The first back press only shows the toast and does not finish.
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startOffersTheNewerVersion() {
        startMain();
        // The dialog appears only after the update check has been answered, so it is waited for.
        assertTrue(AppHost.idleUntil(() -> dialog("发现新版本，是否更新？") != null));
        AlertDialog dialog = dialog("发现新版本，是否更新？");
        assertEquals("立刻更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void hotImagesArePagedAndStored() {
        MainActivity main = startMain();
        GridView grid = (GridView) list(main, 0, R.id.gridview);
        // The first page holds 40 images, led by id 1045; all 40 are stored too.
        assertTrue(AppHost.idleUntil(() -> count(grid) == 40));
        assertEquals(40, ImageDao.getInstance().getHotImages(app).size());
        assertTrue(url(grid, 0).endsWith("/1045/green.png"));

        // the grid reaches its end: the next, last page follows
        grid.setSelection(39);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 480);
        // The last page adds 5, giving 45 images from 1045 down to 1001; with no more pages the
        // loading footer is gone.
        assertTrue(AppHost.idleUntil(() -> count(grid) == 45));
        assertTrue(url(grid, 44).endsWith("/1001/green.png"));
        assertEquals(45, ImageDao.getInstance().getHotImages(app).size());
        assertEquals(0, ((PagingGridView) grid).getFooterViewsCount());
    }

    @Test
    public void laterStartShowsStoredImagesAtOnceAndAddsOnlyNewer() {
        // Ten stored images, ids 1001..1010, with addresses unlike the server's so stored items
        // can be told from fetched ones.
        for (int id = 1001; id <= 1010; id++) {
            ImageDao.getInstance().addHot(app, String.valueOf(id), "http://old/" + id + ".png");
        }
        MainActivity main = startMain();
        AdapterView<?> grid = list(main, 0, R.id.gridview);
        // the stored images stay at the end: only the newer ones were asked for and put before them
        assertTrue(AppHost.idleUntil(() -> count(grid) == 45));
        assertTrue(url(grid, 0).endsWith("/1045/green.png"));
        // Position 35 is the first stored image, the old address of id 1010.
        assertEquals("http://old/1010.png", url(grid, 35));
        assertEquals(45, ImageDao.getInstance().getHotImages(app).size());
    }

    @Test
    public void emojiMenuSendsMakesAndTogglesTheFavourite() {
        MainActivity main = startMain();
        AdapterView<?> grid = list(main, 0, R.id.gridview);
        // The result is not asserted here; the popup checks below fail anyway if the grid is
        // empty.
        AppHost.idleUntil(() -> count(grid) == 40);
        String url = url(grid, 0);

        grid.performItemClick(null, 0, 0);
        // The popup is fetched again after each click because every tap opens a new one.
        assertEquals("收藏", text(popup(), R.id.tv_collection));
        popup().findViewById(R.id.tv_collection).performClick();
        assertTrue(ImageDao.getInstance().isCollected(app, url));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(null, 0, 0);
        assertEquals("取消收藏", text(popup(), R.id.tv_collection));
        popup().findViewById(R.id.tv_collection).performClick();
        assertFalse(ImageDao.getInstance().isCollected(app, url));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(null, 0, 0);
        popup().findViewById(R.id.tv_build).performClick();
        // Tapping 制作 starts the maker with the tapped image's address.
        Intent make = shadowOf(app).getNextStartedActivity();
        assertEquals(MakeEmoticonActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(url, make.getStringExtra("url"));

        grid.performItemClick(null, 0, 0);
        popup().findViewById(R.id.tv_send).performClick();
        // Tapping send replaces the menu with a share popup that offers QQ zone.
        assertNotNull(popup().findViewById(R.id.tv_qqzone));
    }

    @Test
    public void favouriteAndUseCountCloseTheDatabaseTheyOpen() {
        // Android keeps every open SQLiteDatabase in this static weak map, so an unchanged size
        // shows both calls closed what they opened.
        WeakHashMap<?, ?> open = ReflectionHelpers.getStaticField(SQLiteDatabase.class, "sActiveDatabases");
        int before = open.size();
        ImageDao.getInstance().isCollected(app, "http://x/1.png");
        ImageDao.getInstance().incrementCommonCount(app, "http://x/1.png");
        assertEquals(before, open.size());
    }

    /** The user leaves the main screen before the server answers, or before a share or the cache clearing is done. */
    @Test
    public void whatEndsAfterTheMainScreenIsLeftIsDropped() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        BaseFragment hot = (BaseFragment) tab(main.get(), 0);
        Fragment templates = tab(main.get(), 1), sets = tab(main.get(), 2), mine = tab(main.get(), 3);
        // The screen is fully torn down before any callback runs, so each finds its fragment gone.
        main.pause().stop().destroy();
        // Cleared so the asserts below see only what happens after the teardown.
        Tencent.lastShareParams = null;
        WXAPIFactory.lastRequest = null;
        BaseImage image = new BaseImage();
        image.setId("1046");
        // Keeps the scheme, host and port of the local server and swaps the rest for a files path,
        // so the image can still be fetched.
        image.setUrl(AppHost.server.getBaseUrl().replaceAll("/Emoticons/.*", "/files/x/1046/green.png"));
        List<BaseImage> images = Collections.singletonList(image);

        // Each callback is made with its fragment as the constructor argument, and both the error
        // and success paths are fired.
        ResponseListener<Object> hotPage = uiPart("HotImagesCallback", hot);
        hotPage.onErrorResponse(new VolleyError());
        hotPage.onResponse(images);
        ResponseListener<Object> newer = uiPart("HotRefreshCallback", hot);
        newer.onResponse(images);
        ResponseListener<Object> hotTemplates = uiPart("HotTemplateCallback", templates);
        hotTemplates.onResponse(Collections.singletonList(new HotTemplateImage()));
        ResponseListener<Object> setList = uiPart("EmoticonSetResponseListener", sets);
        setList.onErrorResponse(new VolleyError());
        // The update callback also takes the installed package info.
        ResponseListener<Object> update = uiPart("CheckUpdateCallback", mine, app.getPackageManager().getPackageInfo(app.getPackageName(), 0));
        update.onErrorResponse(new VolleyError());
        update.onResponse("1|http://x/emoticons.apk");
        ((Runnable) uiPart("ClearCacheRunnable", mine)).run();

        // The save and share tasks run directly on the test thread; idle then drains whatever they
        // posted to the main looper before the asserts.
        new FragmentImageSaveTask(hot, image.getUrl()).run();
        new FragmentImageSaveCflagTask(hot, image.getUrl()).run();
        new FragmentWeixinFetchTask(new FragmentWeixinShareListener(hot, null, image.getUrl(), null), image.getUrl(), null).run();
        new FragmentTimelineFetchTask(new FragmentTimelineShareListener(hot, null, image.getUrl(), null), image.getUrl(), null).run();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast, QQ share or WeChat request may appear once the screen is gone.
        assertNull(ShadowToast.getLatestToast());
        assertNull(Tencent.lastShareParams);
        assertNull(WXAPIFactory.lastRequest);
    }

    private HeaderGridView gridOfThree() {
        HeaderGridView grid = new HeaderGridView(app);
        // The adapter is set before any header or footer is added, the order this test is about;
        // resource 0 is never inflated because no item view is built.
        grid.setAdapter(new ArrayAdapter<>(app, 0, Arrays.asList("a", "b", "c")));
        return grid;
    }

    @Test
    public void aHeaderOrFooterAddedAfterTheAdapterIsShown() {
        HeaderGridView headed = gridOfThree();
        headed.addHeaderView(new View(app));
        // Three items plus one header give 4.
        assertEquals(4, headed.getCount());
        HeaderGridView footed = gridOfThree();
        footed.addFooterView(new View(app));
        assertEquals(4, footed.getCount());
        // The footer case also checks that getAdapter returns the wrapping adapter, which counts
        // the footer.
        assertEquals(4, footed.getAdapter().getCount());
    }
}
