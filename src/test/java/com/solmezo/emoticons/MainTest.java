package com.solmezo.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.solmezo.emoticons.adapter.ViewPagerFragmentAdapter;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.ui.MainActivity;
import com.solmezo.emoticons.ui.MakeEmoticonActivity;
import com.solmezo.emoticons.ui.widget.PagingGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Jobs 4 to 6: the main screen, the hot tab and the emoji menu. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** The main screen, laid out with its four tabs. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertTrue(AppHost.idleUntil(() -> ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(3).getView() != null));
        return main;
    }

    /** The list with that id on a tab of the main screen. */
    static AdapterView<?> list(MainActivity main, int tab, int id) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        return (AdapterView<?>) ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    /** How many items a list shows, a grid's loading footer left out. */
    static int count(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    static String url(AdapterView<?> list, int position) {
        return ((BaseImage) list.getAdapter().getItem(position)).getUrl();
    }

    /** The popup on screen, laid out as a display would. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** The dialog on screen with that message, or null. */
    static AlertDialog dialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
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
        assertEquals(4, pager.getAdapter().getCount());
        main.findViewById(R.id.rb_taotu).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(R.id.rb_wode, bar.getCheckedRadioButtonId());

        main.onBackPressed();
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startOffersTheNewerVersion() {
        startMain();
        assertTrue(AppHost.idleUntil(() -> dialog("发现新版本，是否更新？") != null));
        AlertDialog dialog = dialog("发现新版本，是否更新？");
        assertEquals("立刻更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void hotImagesArePagedAndStored() {
        MainActivity main = startMain();
        GridView grid = (GridView) list(main, 0, R.id.gridview);
        assertTrue(AppHost.idleUntil(() -> count(grid) == 40));
        assertEquals(40, ImageDao.getInstance().getHotImages(app).size());
        assertTrue(url(grid, 0).endsWith("/1045/green.png"));

        // the grid reaches its end: the next, last page follows
        grid.setSelection(39);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 480);
        assertTrue(AppHost.idleUntil(() -> count(grid) == 45));
        assertTrue(url(grid, 44).endsWith("/1001/green.png"));
        assertEquals(45, ImageDao.getInstance().getHotImages(app).size());
        assertEquals(0, ((PagingGridView) grid).getFooterViewsCount());
    }

    @Test
    public void laterStartShowsStoredImagesAtOnceAndAddsOnlyNewer() {
        for (int id = 1001; id <= 1010; id++) {
            ImageDao.getInstance().addHot(app, String.valueOf(id), "http://old/" + id + ".png");
        }
        MainActivity main = startMain();
        AdapterView<?> grid = list(main, 0, R.id.gridview);
        // the stored images stay at the end: only the newer ones were asked for and put before them
        assertTrue(AppHost.idleUntil(() -> count(grid) == 45));
        assertTrue(url(grid, 0).endsWith("/1045/green.png"));
        assertEquals("http://old/1010.png", url(grid, 35));
        assertEquals(45, ImageDao.getInstance().getHotImages(app).size());
    }

    @Test
    public void emojiMenuSendsMakesAndTogglesTheFavourite() {
        MainActivity main = startMain();
        AdapterView<?> grid = list(main, 0, R.id.gridview);
        AppHost.idleUntil(() -> count(grid) == 40);
        String url = url(grid, 0);

        grid.performItemClick(null, 0, 0);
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
        Intent make = shadowOf(app).getNextStartedActivity();
        assertEquals(MakeEmoticonActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(url, make.getStringExtra("url"));

        grid.performItemClick(null, 0, 0);
        popup().findViewById(R.id.tv_send).performClick();
        assertNotNull(popup().findViewById(R.id.tv_qqzone));
    }
}
