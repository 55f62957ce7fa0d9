/*
 * Robolectric tests of the share popup, reached by an item click, then tv_send, then one of four
 * buttons, and of what reaches Tencent.lastShareParams and WXAPIFactory.lastRequest. Both fields
 * are cleared before each test and after each read, so every wait sees only the share just made. A
 * server image from the first tab's grid is first saved into the image dir and its bytes or saved
 * path are passed on. A locally made image goes by path alone.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.AdapterView;

import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.ui.MainActivity;
import com.solmezo.emoticons.ui.MineImagesActivity;
import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXEmojiObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** Job 7: the share dialog, from a server address and from a local file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        Tencent.lastShareParams = null;
        // Reset so that each wait below sees only the request from its own click.
        WXAPIFactory.lastRequest = null;
    }

    /** Opens the share dialog of the first item of the list and taps one of its buttons. */
    private static void share(AdapterView<?> list, int button) {
        // Clicks position 0 with a null view and id 0. The second popup() call reads the popup
        // that tv_send leaves showing.
        list.performItemClick(null, 0, 0);
        MainTest.popup().findViewById(R.id.tv_send).performClick();
        MainTest.popup().findViewById(button).performClick();
    }

    private static Bundle sharedToQq() {
        // The params are taken and the field is nulled, so the next share's wait cannot pass on
        // stale data.
        assertTrue(AppHost.idleUntil(() -> Tencent.lastShareParams != null));
        Bundle params = Tencent.lastShareParams;
        Tencent.lastShareParams = null;
        return params;
    }

    private static SendMessageToWX.Req sentToWeixin() {
        assertTrue(AppHost.idleUntil(() -> WXAPIFactory.lastRequest != null));
        SendMessageToWX.Req req = WXAPIFactory.lastRequest;
        WXAPIFactory.lastRequest = null;
        return req;
    }

    @Test
    public void serverImageIsDownloadedFirst() throws Exception {
        MainActivity main = MainTest.startMain();
        AdapterView<?> grid = MainTest.list(main, 0, R.id.gridview);
        // Waits for the grid to hold 40 items before the first item is shared.
        AppHost.idleUntil(() -> MainTest.count(grid) == 40);
        byte[] served = Files.readAllBytes(new File("stubs/server/files/green.png").toPath());

        share(grid, R.id.tv_qq);
        Bundle qq = sharedToQq();
        // QQ gets req_type 5 and cflag 0. The zone button differs only in cflag 1.
        assertEquals(5, qq.getInt("req_type"));
        // The image is saved as a .png in the image dir with exactly the served bytes, so the
        // download finishes before the SDK call.
        File saved = new File(qq.getString("imageLocalUrl"));
        assertEquals(new File(FileUtils.getImageDir()), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        assertEquals(0, qq.getInt("cflag"));

        share(grid, R.id.tv_qqzone);
        assertEquals(1, sharedToQq().getInt("cflag"));

        share(grid, R.id.tv_weixin);
        SendMessageToWX.Req chat = sentToWeixin();
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        // Chat gets the downloaded bytes as emoji data, and moments gets them as image data,
        // rather than a path.
        assertArrayEquals(served, ((WXEmojiObject) chat.message.mediaObject).emojiData);

        share(grid, R.id.tv_circle);
        SendMessageToWX.Req moments = sentToWeixin();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertArrayEquals(served, ((WXImageObject) moments.message.mediaObject).imageData);
    }

    @Test
    public void localFileGoesStraightToTheSdk() throws Exception {
        String path = FileUtils.getSaveDir() + "/made.png";
        // A 200×100 PNG registered with addMake becomes the made list's first item.
        BitmapUtil.savePng(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), path);
        ImageDao.getInstance().addMake(app, path);
        MineImagesActivity mine = Robolectric.buildActivity(MineImagesActivity.class).setup().get();
        AdapterView<?> grid = (AdapterView<?>) mine.findViewById(R.id.gridview);

        share(grid, R.id.tv_qq);
        assertEquals(path, sharedToQq().getString("imageLocalUrl"));
        share(grid, R.id.tv_qqzone);
        Bundle zone = sharedToQq();
        assertEquals(path, zone.getString("imageLocalUrl"));
        assertEquals(1, zone.getInt("cflag"));

        share(grid, R.id.tv_weixin);
        SendMessageToWX.Req chat = sentToWeixin();
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        // For a local file, both scenes get the path, as emojiPath for chat and imagePath for
        // moments, instead of bytes.
        assertEquals(path, ((WXEmojiObject) chat.message.mediaObject).emojiPath);

        share(grid, R.id.tv_circle);
        SendMessageToWX.Req moments = sentToWeixin();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(path, ((WXImageObject) moments.message.mediaObject).imagePath);
    }
}
