/*
 * Robolectric tests that walk the template, set, collection, common-image and made-image screens,
 * checking what they show, the intents they start and what ImageDao stores. Screens come from
 * MainTest.startMain or are built directly with Robolectric, often from the intent a previous
 * click queued. Server answers are awaited with AppHost.idleUntil. The SQLite lists are seeded
 * through ImageDao before their screen is built, which lets the common-images test read the grid
 * straight after setup. The started helper consumes queued intents one at a time, so its calls
 * must follow the click order.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.mode.HotTemplateImage;
import com.solmezo.emoticons.ui.AllTemplateActivity;
import com.solmezo.emoticons.ui.CollectionImagesActivity;
import com.solmezo.emoticons.ui.CommonImagesActivity;
import com.solmezo.emoticons.ui.MainActivity;
import com.solmezo.emoticons.ui.MakeEmoticonActivity;
import com.solmezo.emoticons.ui.MineImagesActivity;
import com.solmezo.emoticons.ui.SetImagesActivity;
import com.solmezo.emoticons.ui.TemplateImagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8 to 10 and 12: templates, sets, and the lists kept in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * The context every ImageDao call here is given, both for seeding and for reading back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test; only AppHost's first call starts the server, but the frame
        // pacing, service binding and request queue are set again every time.
        AppHost.start();
    }

    static Intent started(Class<?> activity) {
        // Pops the oldest intent still queued on the shadow application. If nothing was started it
        // is null, and getComponent then throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static AdapterView<?> grid(Activity activity, int id) {
        // Cast to AdapterView so items can be clicked and counted whatever the concrete grid class
        // is.
        return (AdapterView<?>) activity.findViewById(id);
    }

    private static List<String> urls(List<BaseImage> images) {
        // Keeps the list order, so tests can compare the stored order as well as the contents.
        List<String> urls = new ArrayList<>();
        for (BaseImage image : images) {
            urls.add(image.getUrl());
        }
        return urls;
    }

    @Test
    public void templatesTabShowsHotTemplatesByUseAndOpensTheMaker() {
        MainActivity main = MainTest.startMain();
        // The templates tab is pager position 1.
        AdapterView<?> grid = MainTest.list(main, 1, R.id.gridview);
        // Waits for the three hot templates the server returns; 517 then checks that all three
        // were also stored.
        assertTrue(AppHost.idleUntil(() -> MainTest.count(grid) == 3));
        assertEquals("冲", ((HotTemplateImage) grid.getAdapter().getItem(0)).getContent());
        assertEquals(3, ImageDao.getInstance().getHotTemplates(app).size());

        // performItemClick with a null view still runs the grid's item listener; position and id
        // are both 0.
        grid.performItemClick(null, 0, 0);
        Intent make = started(MakeEmoticonActivity.class);
        assertEquals("冲", make.getStringExtra("content"));
        // The maker receives the template's text, its hot id as a string and the address of its
        // moving GIF.
        assertEquals("2", make.getStringExtra("hotId"));
        assertTrue(make.getStringExtra("url").endsWith("/2/moving.gif"));

        // The three shortcut buttons live in the same tab view, found through its root.
        View tab = grid.getRootView();
        tab.findViewById(R.id.tv_changyong).performClick();
        // Each click must queue exactly one intent for started to pop, or the next check reads the
        // wrong one.
        started(CommonImagesActivity.class);
        tab.findViewById(R.id.tv_shoucang).performClick();
        started(CollectionImagesActivity.class);
        tab.findViewById(R.id.tv_all).performClick();
        started(AllTemplateActivity.class);
    }

    @Test
    public void allTemplatesLeadThroughATemplatesImagesToTheMaker() {
        // setup runs create, start and resume and makes the screen visible, so its request goes
        // out at once.
        AllTemplateActivity all = Robolectric.buildActivity(AllTemplateActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> MainTest.count(grid(all, R.id.gridview)) == 2));
        grid(all, R.id.gridview).performItemClick(null, 0, 0);
        Intent intent = started(TemplateImagesActivity.class);
        // The first template's id travels as the string extra template_id.
        assertEquals("1", intent.getStringExtra("template_id"));

        // Built from the captured intent, as the system would after startActivity, so it sees the
        // extras.
        TemplateImagesActivity images = Robolectric.buildActivity(TemplateImagesActivity.class, intent).setup().get();
        // The title is the chosen template's name.
        assertEquals("红色", MainTest.text(images.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(AppHost.idleUntil(() -> MainTest.count(grid(images, R.id.gridview)) == 3));
        // Position 1, the second image, sends its text and address plus the template id to the
        // maker.
        grid(images, R.id.gridview).performItemClick(null, 1, 1);
        Intent make = started(MakeEmoticonActivity.class);
        assertEquals("收到", make.getStringExtra("content"));
        assertEquals("1", make.getStringExtra("template_id"));
        assertTrue(make.getStringExtra("url").endsWith("/2/blue.png"));
    }

    @Test
    public void setsTabLeadsThroughASetsImagesToTheEmojiMenu() {
        MainActivity main = MainTest.startMain();
        // The sets tab is pager position 2 and shows a ListView rather than a grid.
        AdapterView<?> sets = MainTest.list(main, 2, R.id.listView);
        assertTrue(AppHost.idleUntil(() -> MainTest.count(sets) == 2));
        // The second set; its name 圆点 goes on as an extra.
        sets.performItemClick(null, 1, 1);
        Intent intent = started(SetImagesActivity.class);
        assertEquals("圆点", intent.getStringExtra("name"));

        SetImagesActivity set = Robolectric.buildActivity(SetImagesActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> MainTest.count(grid(set, R.id.gridview)) == 1));
        grid(set, R.id.gridview).performItemClick(null, 0, 0);
        // A tap in a set opens the same popup menu as the hot tab, showing 收藏 because the image is
        // not yet collected.
        assertEquals("收藏", MainTest.text(MainTest.popup(), R.id.tv_collection));
    }

    @Test
    public void setsTabMadeAgainShowsEachSetOnce() {
        MainActivity main = MainTest.startMain();
        assertTrue(AppHost.idleUntil(() -> MainTest.count(MainTest.list(main, 2, R.id.listView)) == 2));
        // as the pager does with a tab it lets go of and takes back
        FragmentManager manager = main.getSupportFragmentManager();
        // Detaching destroys the tab's view and attaching rebuilds it; executePendingTransactions
        // makes each step happen now instead of on a later looper pass.
        manager.beginTransaction().detach(MainTest.tab(main, 2)).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(MainTest.tab(main, 2)).commit();
        manager.executePendingTransactions();
        // Fetched again because attach made a new view with a new list.
        AdapterView<?> sets = MainTest.list(main, 2, R.id.listView);
        // A one-element array lets the anonymous observer set a flag the lambda can read.
        boolean[] answered = new boolean[1];
        sets.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // Waiting for the adapter's change notice makes sure the second answer has been applied;
        // counting earlier could pass on the first data.
        assertTrue(AppHost.idleUntil(() -> answered[0]));
        // Two, not four: the reloaded answer replaced the sets rather than being added to them.
        assertEquals(2, MainTest.count(sets));
    }

    /** Enters delete mode, chooses the first and last items, changes its mind on the last, leaves. */
    private static void deleteFirst(Activity activity) {
        AdapterView<?> grid = grid(activity, R.id.gridview);
        View delete = activity.findViewById(R.id.tv_delete);
        // Enters delete mode; the button's label changes from 删除 to 完成 and back when it is tapped
        // again.
        delete.performClick();
        assertEquals("完成", MainTest.text(activity.getWindow().getDecorView(), R.id.tv_delete));
        // Position 0 is chosen once and position 2 twice, so the second tap unchooses it and only
        // the first item is removed. The grid needs three items to end with two.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 2, 2);
        delete.performClick();
        assertEquals("删除", MainTest.text(activity.getWindow().getDecorView(), R.id.tv_delete));
        assertEquals(2, MainTest.count(grid));
    }

    @Test
    public void collectionDeleteModeRemovesOnlyTheChosen() {
        // Added in order a, b, c. The screen shows a.png first, as deleting position 0 leaves b
        // and c.
        for (String url : new String[] { "a.png", "b.png", "c.png" }) {
            ImageDao.getInstance().addCollection(app, url);
        }
        CollectionImagesActivity collection = Robolectric.buildActivity(CollectionImagesActivity.class).setup().get();
        deleteFirst(collection);
        assertEquals(List.of("b.png", "c.png"), urls(ImageDao.getInstance().getCollections(app)));

        // b.png now comes first and is collected, so its popup offers 取消收藏; tapping it removes it
        // from the database and from the grid.
        grid(collection, R.id.gridview).performItemClick(null, 0, 0);
        assertEquals("取消收藏", MainTest.text(MainTest.popup(), R.id.tv_collection));
        MainTest.popup().findViewById(R.id.tv_collection).performClick();
        assertEquals(List.of("c.png"), urls(ImageDao.getInstance().getCollections(app)));
        assertEquals(1, MainTest.count(grid(collection, R.id.gridview)));
    }

    @Test
    public void commonImagesComeByUseCountAndDeleteModeRemovesOnlyTheChosen() {
        // The use counts become a 1, b 3 and c 2, so the list runs b, c, a, most used first.
        for (String url : new String[] { "a.png", "b.png", "b.png", "b.png", "c.png", "c.png" }) {
            ImageDao.getInstance().incrementCommonCount(app, url);
        }
        CommonImagesActivity common = Robolectric.buildActivity(CommonImagesActivity.class).setup().get();
        assertEquals("b.png", MainTest.url(grid(common, R.id.gridview), 0));
        // Deleting position 0 removes b.png, leaving c then a.
        deleteFirst(common);
        assertEquals(List.of("c.png", "a.png"), urls(ImageDao.getInstance().getCommonImages(app)));
    }

    @Test
    public void madeImagesDeleteModeRemovesOnlyTheChosen() {
        for (String url : new String[] { "a.png", "b.png", "c.png" }) {
            // Added in order a, b, c; deleting position 0 removes a.png.
            ImageDao.getInstance().addMake(app, url);
        }
        MineImagesActivity made = Robolectric.buildActivity(MineImagesActivity.class).setup().get();
        deleteFirst(made);
        assertEquals(List.of("b.png", "c.png"), urls(ImageDao.getInstance().getMakeImages(app)));
    }
}
