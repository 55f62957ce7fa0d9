/*
 * Robolectric tests drive MakeEmoticonActivity against the EmoticonServer that AppHost.start
 * returns for each test. Each maker is opened with an Intent whose "url" extra points at a file
 * under the server's /files/x/<id>/ path. Helpers collect the MakeTextLayout children over the
 * picture, read each layer's plain TextView, and wait for the BuildSuccessActivity launch, whose
 * "url" extra is the saved file. That file, or each of its GIF frames, is decoded and scanned for
 * dark opaque pixels to tell whether text was drawn. ImageDao records and the server's use counts
 * are then checked, along with layer clamping, the colour picker dialog and sharing from the
 * result screen.
 */
package com.solmezo.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.gif.GifFrameDecoder;
import com.solmezo.emoticons.ui.BuildSuccessActivity;
import com.solmezo.emoticons.ui.MakeEmoticonActivity;
import com.solmezo.emoticons.ui.MineImagesActivity;
import com.solmezo.emoticons.ui.widget.MakeTextLayout;
import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.ColorPickerView;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.slider.AlphaSlider;
import com.solmezo.emoticons.ui.widget.colorpicker.circle.slider.LightnessSlider;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.EmoticonServer;

/** Jobs 13 to 15: the maker on a picture and on a GIF, its colour picker, and the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerTest {

    /**
     * Serves as the Context for intents and ImageDao calls, and its shadow's queue yields the
     * activities that clicks start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned in setUp; its base URL is the root from which both file URLs and method URLs are
     * built.
     */
    private EmoticonServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    private MakeEmoticonActivity maker(String file, String extra, String id, String content) {
        Intent intent = new Intent(app, MakeEmoticonActivity.class)
                .putExtra("url", server.getBaseUrl().replaceAll("/Emoticons/.*", "/files/x/" + id + "/" + file))
                .putExtra("content", content)
                .putExtra(extra, id);
        return maker(intent);
    }

    private static MakeEmoticonActivity maker(Intent intent) {
        // setup() runs the lifecycle through resume. The wait that follows takes get(0), so it
        // assumes the maker always starts with one layer, even for null content, as
        // makerWithoutText does.
        MakeEmoticonActivity maker = Robolectric.buildActivity(MakeEmoticonActivity.class, intent).setup().get();
        // laid out, with the first text layer placed over the picture
        assertTrue(AppHost.idleUntil(() -> layers(maker).get(0).getX() != 0));
        return maker;
    }

    /**
     * After the click, advancing the main looper by 16 ms runs the work the click posted, so
     * dialog results are visible to the next assertion.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Children are kept in the parent's child order and everything that is not a MakeTextLayout is
     * skipped, so after tv_add the new layer is at index 1.
     */
    private static List<MakeTextLayout> layers(MakeEmoticonActivity maker) {
        List<MakeTextLayout> layers = new ArrayList<>();
        ViewGroup parent = (ViewGroup) maker.findViewById(R.id.relativeLayout);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof MakeTextLayout) {
                layers.add((MakeTextLayout) parent.getChildAt(i));
            }
        }
        return layers;
    }

    /** The layer's shown text, the one drawn on the picture. */
    private static TextView textOf(MakeTextLayout layer) {
        for (int i = 0; i < layer.getChildCount(); i++) {
            // Compares exact classes rather than using instanceof. EditText extends TextView, so
            // instanceof would also match a layer's editing field, which find() reaches
            // separately.
            if (layer.getChildAt(i).getClass() == TextView.class) {
                return (TextView) layer.getChildAt(i);
            }
        }
        // Failing here, instead of returning null, makes a layer with no display text fail at the
        // call that asked for it.
        throw new AssertionError("no text view");
    }

    private Intent built() {
        // The result is held in a one-element array so the lambda can assign it, since captured
        // locals must be effectively final.
        Intent[] result = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so polling keeps calling it until
        // the build's launch, which may come after background saving, appears.
        assertTrue(AppHost.idleUntil(() -> (result[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(BuildSuccessActivity.class.getName(), result[0].getComponent().getClassName());
        return result[0];
    }

    /**
     * Sends a GET to the base URL plus the method name and decodes the whole body as UTF-8. IO
     * failures propagate, and the polling lambdas wrap them because a predicate cannot throw
     * checked exceptions.
     */
    private String serverAnswer(String method) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + method).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean hasDarkText(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as text only if all three channels are below 90 and alpha is
                // above 200. The red background rgb(220,40,40) fails on red, white fails on every
                // channel, and a fresh ARGB_8888 bitmap, which is transparent with alpha 0, fails
                // on alpha.
                if (Color.red(c) < 90 && Color.green(c) < 90 && Color.blue(c) < 90 && Color.alpha(c) > 200) {
                    return true;
                }
            }
        }
        // Reached only after every pixel has been visited, so a clean picture costs width × height
        // reads.
        return false;
    }

    @Test
    public void buildWritesThePictureWithItsTextAndRecordsIt() throws Exception {
        MakeEmoticonActivity maker = maker("red.png", "template_id", "1", "好的");
        MakeTextLayout layer = layers(maker).get(0);
        assertEquals("好的", textOf(layer).getText().toString());

        // tv_add appends a second layer. Its text must have a measured width before a click on it
        // can select it.
        maker.findViewById(R.id.tv_add).performClick();
        assertEquals(2, layers(maker).size());
        assertTrue(AppHost.idleUntil(() -> textOf(layers(maker).get(1)).getWidth() > 0));
        // Clicking selects the second layer, so the seek bar acts on that layer alone. The
        // assertions that follow show progress 30 becomes a text size of exactly 30 and that the
        // first layer keeps its size.
        layers(maker).get(1).performClick();
        ((SeekBar) maker.findViewById(R.id.seekBar)).setProgress(30);
        assertEquals(30f, textOf(layers(maker).get(1)).getTextSize(), 0);
        assertNotEquals(30f, textOf(layer).getTextSize(), 0);

        // tv_config toggles ll_config, so two clicks bring it back to GONE.
        maker.findViewById(R.id.tv_config).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.ll_config).getVisibility());
        maker.findViewById(R.id.tv_config).performClick();
        assertEquals(View.GONE, maker.findViewById(R.id.ll_config).getVisibility());

        // Taken before building because ImageDao's use count is keyed by the source URL, not by
        // the saved path.
        String url = maker.getIntent().getStringExtra("url");
        maker.findViewById(R.id.tv_build).performClick();
        String saved = built().getStringExtra("url");
        Bitmap picture = BitmapFactory.decodeFile(saved);
        // The corner keeps the source red and dark pixels appear elsewhere, so the text is drawn
        // onto the picture rather than replacing it.
        assertEquals(120, picture.getWidth());
        assertEquals(Color.rgb(220, 40, 40), picture.getPixel(0, 0));
        assertTrue(hasDarkText(picture));

        // One build yields a use count of 1 for the source URL, and the saved path heads the made
        // list.
        assertEquals(1, ImageDao.getInstance().getCommonCount(app, url));
        assertEquals(saved, ImageDao.getInstance().getMakeImages(app).get(0).getUrl());
        assertTrue(AppHost.idleUntil(() -> {
            try {
                return serverAnswer("getTemplateList").contains("\"count\":1");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    @Test
    public void buildOnAGifDrawsTheTextOnEveryFrame() throws Exception {
        // The id travels under "hotId" here, so the server's hot-template count is the one that
        // changes.
        MakeEmoticonActivity maker = maker("moving.gif", "hotId", "3", "冲");
        maker.findViewById(R.id.tv_build).performClick();
        String saved = built().getStringExtra("url");
        assertTrue(saved.endsWith(".gif"));

        GifFrameDecoder gif = new GifFrameDecoder();
        try (InputStream in = new FileInputStream(saved)) {
            gif.read(in);
        }
        // Every frame is checked, so text drawn on only the first frame would fail on frames 1 and
        // 2.
        assertEquals(3, gif.getFrameCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(60, gif.getFrame(i).getWidth());
            assertTrue("frame " + i, hasDarkText(gif.getFrame(i)));
        }
        // the server counts the hot template's use
        assertTrue(AppHost.idleUntil(() -> {
            try {
                // The match requires the id to be followed at once by the count, so it relies on
                // the JSON field order the server writes.
                return serverAnswer("getHotTemplateList").contains("{\"id\":\"3\",\"count\":2");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** The maker with its one text layer taken off by the layer's delete button. */
    private MakeEmoticonActivity makerWithoutText(String file) {
        // With key "none", id "0" and null content, the maker still opens with one layer, which is
        // then removed.
        MakeEmoticonActivity maker = maker(file, "none", "0", null);
        MakeTextLayout layer = layers(maker).get(0);
        for (int i = 0; i < layer.getChildCount(); i++) {
            // The delete control is taken to be whichever ImageView child has a click listener.
            // Clicking it removes the layer, and the assertion below checks that none remain.
            if (layer.getChildAt(i) instanceof ImageView && layer.getChildAt(i).hasOnClickListeners()) {
                layer.getChildAt(i).performClick();
            }
        }
        assertEquals(0, layers(maker).size());
        return maker;
    }

    @Test
    public void buildWithoutTextKeepsThePictureAndEveryFrame() throws Exception {
        // With no layers, the build keeps the width and adds no dark pixels. The GIF run below
        // checks that its three frames survive too.
        makerWithoutText("red.png").findViewById(R.id.tv_build).performClick();
        Bitmap picture = BitmapFactory.decodeFile(built().getStringExtra("url"));
        assertEquals(120, picture.getWidth());
        assertFalse(hasDarkText(picture));

        makerWithoutText("moving.gif").findViewById(R.id.tv_build).performClick();
        GifFrameDecoder gif = new GifFrameDecoder();
        try (InputStream in = new FileInputStream(built().getStringExtra("url"))) {
            gif.read(in);
        }
        assertEquals(3, gif.getFrameCount());
        assertEquals(60, gif.getFrame(2).getWidth());
    }

    @Test
    public void buildOnAMadeImageFromTheMadeList() {
        // A 100×100 white PNG written into the save dir and registered with addMake becomes the
        // first entry in the made list, which MineImagesActivity shows.
        String path = FileUtils.getSaveDir() + "/made.png";
        Bitmap made = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        made.eraseColor(Color.WHITE);
        BitmapUtil.savePng(made, path);
        ImageDao.getInstance().addMake(app, path);
        MineImagesActivity mine = Robolectric.buildActivity(MineImagesActivity.class).setup().get();
        ((AdapterView<?>) mine.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // The item's popup offers tv_build, which starts the maker with an intent that is then
        // built directly from the shadow's queue.
        MainTest.popup().findViewById(R.id.tv_build).performClick();
        MakeEmoticonActivity maker = maker(shadowOf(app).getNextStartedActivity());
        // Appending to the layer's EditText gives the layer text, which the build then draws as
        // dark pixels on the white picture.
        find(layers(maker).get(0), EditText.class).append("好");

        maker.findViewById(R.id.tv_build).performClick();
        String saved = built().getStringExtra("url");
        Bitmap picture = BitmapFactory.decodeFile(saved);
        assertEquals(Color.WHITE, picture.getPixel(0, 0));
        assertTrue(hasDarkText(picture));
        assertEquals("制作成功", ShadowToast.getTextOfLatestToast());
        // The new build is at index 1, after the registered made.png, so the made list keeps the
        // order in which entries were added.
        assertEquals(saved, ImageDao.getInstance().getMakeImages(app).get(1).getUrl());
    }

    @Test
    public void layersStayOnThePicture() {
        MakeEmoticonActivity maker = maker("red.png", "template_id", "1", "好的");
        MakeTextLayout layer = layers(maker).get(0);
        // dragged far past the picture's right and bottom edges
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layer.getLayoutParams();
        // Margins of 1000 put the layer well beyond the picture. The wait passes once the layer's
        // right and bottom edges are back inside the image, and the following check shows the
        // right edge sits flush within 1 px, clamped to the edge rather than reset.
        params.leftMargin = 1000;
        params.topMargin = 1000;
        layer.setLayoutParams(params);
        View image = maker.findViewById(R.id.imageView);
        assertTrue(AppHost.idleUntil(() -> layer.getX() + layer.getWidth() <= image.getX() + image.getWidth()
                && layer.getY() + layer.getHeight() <= image.getY() + image.getHeight()));
        assertEquals(image.getX() + image.getWidth(), layer.getX() + layer.getWidth(), 1);
    }

    private static AlertDialog openPicker(MakeEmoticonActivity maker) {
        maker.findViewById(R.id.viewColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View decor = dialog.getWindow().getDecorView();
        // Measures the dialog's decor at exactly 320 wide and at most 480 tall, then lays it out
        // at that size, so the picker views have nonzero sizes for the touch coordinates. Window
        // focus is dispatched as a shown window would receive it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        decor.dispatchWindowFocusChanged(true);
        return dialog;
    }

    /**
     * A depth-first, pre-order search that counts the root itself and returns the first match in
     * child order, or null if no view matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sends a down and an up at the same view-local point with time 0, making a tap rather than a
     * drag.
     */
    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void colourPickerColoursTheSwatchAndTheChosenLayer() {
        MakeEmoticonActivity maker = maker("red.png", "template_id", "1", "好的");
        MakeTextLayout layer = layers(maker).get(0);
        // Selects the layer so the picked colour is applied to it and not only to the swatch.
        layer.performClick();

        AlertDialog dialog = openPicker(maker);
        View decor = dialog.getWindow().getDecorView();
        ColorPickerView wheel = find(decor, ColorPickerView.class);
        // Touching the wheel's right edge at mid-height gives hue 0 at full saturation. The slider
        // midpoints then set value 0.5 and alpha 128, which is the colour expected below:
        // half-bright red at about half opacity.
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        LightnessSlider lightness = find(decor, LightnessSlider.class);
        touch(lightness, lightness.getWidth() / 2f, lightness.getHeight() / 2f);
        AlphaSlider alpha = find(decor, AlphaSlider.class);
        touch(alpha, alpha.getWidth() / 2f, alpha.getHeight() / 2f);
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        int picked = Color.HSVToColor(128, new float[] { 0, 1, 0.5f });
        assertEquals(picked, ((ColorDrawable) maker.findViewById(R.id.viewColor).getBackground()).getColor());
        assertEquals(picked, textOf(layer).getCurrentTextColor());

        dialog = openPicker(maker);
        // The preset row is the last child of the wheel's parent, and its first swatch gives blue.
        ViewGroup presets = (ViewGroup) find(dialog.getWindow().getDecorView(), ColorPickerView.class).getParent();
        presets = (ViewGroup) presets.getChildAt(presets.getChildCount() - 1);
        presets.getChildAt(0).performClick();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, textOf(layer).getCurrentTextColor());

        dialog = openPicker(maker);
        ColorPickerView again = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        touch(again, again.getWidth() - 1, again.getHeight() / 2f);
        // The negative button discards the new wheel touch, so both the text and the swatch stay
        // blue.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.BLUE, textOf(layer).getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) maker.findViewById(R.id.viewColor).getBackground()).getColor());
    }

    @Test
    public void resultScreenShowsTheImageAndSharesIt() throws Exception {
        String path = FileUtils.getSaveDir() + "/built.png";
        // A fresh ARGB_8888 bitmap is transparent. Only its path matters for the share extras
        // checked below.
        BitmapUtil.savePng(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888), path);
        BuildSuccessActivity result = Robolectric.buildActivity(BuildSuccessActivity.class,
                new Intent(app, BuildSuccessActivity.class).putExtra("url", path)).setup().get();
        ImageView image = (ImageView) result.findViewById(R.id.imageView);
        // the picture fades in over the placeholder
        assertTrue(AppHost.idleUntil(() -> image.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable));

        // Cleared so that the assertion reads the params from this click and not from an earlier
        // one.
        Tencent.lastShareParams = null;
        result.findViewById(R.id.tv_qq).performClick();
        assertEquals(path, Tencent.lastShareParams.getString("imageLocalUrl"));
        result.findViewById(R.id.tv_qqzone).performClick();
        // The zone button shares with cflag 1, while tv_circle and tv_weixin send to the timeline
        // and session scenes, passing the file path as imagePath.
        assertEquals(1, Tencent.lastShareParams.getInt("cflag"));
        result.findViewById(R.id.tv_circle).performClick();
        SendMessageToWX.Req req = WXAPIFactory.lastRequest;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(path, ((WXImageObject) req.message.mediaObject).imagePath);
        result.findViewById(R.id.tv_weixin).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneSession, WXAPIFactory.lastRequest.scene);

        // The back arrow finishes the result screen.
        result.findViewById(R.id.iv_back).performClick();
        assertTrue(result.isFinishing());
    }
}
