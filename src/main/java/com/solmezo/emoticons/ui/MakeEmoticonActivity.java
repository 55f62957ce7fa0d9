/*
 * Lets the user lay text layers over a picture named by the "url" extra and save the result.
 * onCreate finds the views, attaches listeners, loads the picture with Glide and adds a first text
 * layer from the "content" extra. textLayouts holds the layers in the order they were added, and
 * EmoticonBuildThread walks it by index alongside the parallel bitmap list from textBitmaps(),
 * drawing onto a freshly downloaded copy of the picture and saving a PNG. GifBuildThread instead
 * decodes the picture as a GIF and hands the decoder to GifBuildRunnable. Results return to the UI
 * thread through runOnUiThread.
 */
package com.solmezo.emoticons.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.gif.GifFrameDecoder;
import com.solmezo.emoticons.ui.widget.MakeTextLayout;
import com.solmezo.emoticons.util.BitmapUtil;
import com.solmezo.emoticons.util.FileUtils;
import com.solmezo.emoticons.volley.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MakeEmoticonActivity extends BaseActivity {

    /**
     * Set from the intent in initData and read again by both build threads, which fetch the
     * picture from it themselves rather than use the one shown on screen.
     */
    String url = null;
    RelativeLayout relativeLayout;
    ImageView imageView;
    MakeTextLayout currentTextLayout;
    View colorView;
    LinearLayout configLayout;
    private SeekBar sizeSeekBar;
    View rectView;
    /**
     * Layers in the order they were added; index i here matches index i of textBitmaps() and sets
     * the order in which the build draws them.
     */
    List<MakeTextLayout> textLayouts = new ArrayList<MakeTextLayout>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make);
        // initViews must run first because bindListeners and initData use the view fields it
        // fills; initData runs after the seek bar listener is attached, so its setProgress(50) can
        // reach that listener.
        initViews();
        bindListeners();
        initData();
        String content = getIntent().getStringExtra("content");

        addTextLayout(content);
    }

    private void initViews() {
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        imageView = (ImageView) findViewById(R.id.imageView);
        colorView = findViewById(R.id.viewColor);
        configLayout = (LinearLayout) findViewById(R.id.ll_config);

        sizeSeekBar = (SeekBar) findViewById(R.id.seekBar);
        rectView = findViewById(R.id.v_rect);
    }

    private void bindListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new MakeEmoticonBackListener(this));
        findViewById(R.id.tv_build).setOnClickListener(new SaveEmoticonClickListener(this));
        findViewById(R.id.tv_add).setOnClickListener(new AddTextClickListener(this));
        findViewById(R.id.tv_config).setOnClickListener(new ToggleViewClickListener(this));
        colorView.setOnClickListener(new ColorPickClickListener(this));
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

        // A global layout listener fires after layout passes of the view tree, when the image
        // view's size and position are known; CenterTextLayoutListener is given the activity for
        // that.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new CenterTextLayoutListener(this));

    }

    private void initData() {
        sizeSeekBar.setProgress(50);

        url = getIntent().getStringExtra("url");
        // DiskCacheStrategy.SOURCE keeps the original downloaded data in Glide's disk cache, and
        // default_pic shows until the load finishes.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.default_pic).into(imageView);
    }

    class EmoticonBuildThread extends Thread {
        final MakeEmoticonActivity activity = MakeEmoticonActivity.this;
        // the picture's width on screen and the text layers' pictures, taken on the UI thread
        // that starts the build
        final int viewWidth = imageView.getWidth();
        final List<Bitmap> textBitmaps = textBitmaps();
        boolean success = false;
        String savedPath = null;

        @Override
        public void run() {
            Bitmap bitmap = null;
            Bitmap output = null;
            try {
                bitmap = BitmapUtil.downloadBitmap(url);

                // ratio between the original image width and its on-screen width
                float percent = (float)bitmap.getWidth()/viewWidth;

                // the first layer is drawn over the picture; with no text layers it is kept as it is
                output = bitmap;
                for(int i =0;i<textLayouts.size();i++){

                    // Subtracting the image view's x and y turns the layer's text position into an
                    // offset from the image view's left and top edges.
                    float textBitmapX = textLayouts.get(i).getTextX() - imageView.getX();
                    float textBitmapY = textLayouts.get(i).getTextY() - imageView.getY();

                    // The layer picture and its offset are both scaled by percent: with a
                    // 900-pixel-wide original shown 300 pixels wide, percent is 3, so a layer at
                    // 40, 20 on screen is enlarged three times and drawn at 120, 60 in the
                    // original.
                    output = BitmapUtil.overlay(output,
                            BitmapUtil.scaleBy(textBitmaps.get(i), percent),
                            textBitmapX * percent, textBitmapY * percent);

                }

                // The file name is the current time in milliseconds plus .png, inside the save
                // directory.
                savedPath = FileUtils.getSaveDir() + File.separator + System.currentTimeMillis() + ".png";
                // success turns true only when savePng reports it; any exception above leaves it
                // false.
                success = BitmapUtil.savePng(output, savedPath);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs on this worker thread; showToast posts the message to the
                // UI thread, and only a saved file leads on to ResultNavigateRunnable, which
                // receives this thread and with it savedPath.
                showToast(success ? "制作成功" : "制作失败");
                if (success) {
                    runOnUiThread(new ResultNavigateRunnable(this));
                }
            }
        }
    }

    class GifBuildThread extends Thread {
        final MakeEmoticonActivity activity = MakeEmoticonActivity.this;
        // the picture's width on screen and the text layers' pictures, taken on the UI thread
        // that starts the build
        final int viewWidth = imageView.getWidth();
        final List<Bitmap> textBitmaps = textBitmaps();
        String savedPath = null;

        @Override
        public void run() {
            GifFrameDecoder decoder = new GifFrameDecoder();

            // decoder.read runs here on this worker thread; only after it returns is
            // GifBuildRunnable started on another thread, given this object, with its viewWidth
            // and textBitmaps, and the decoder.
            decoder.read(BitmapUtil.openUrlStream(url));
            new Thread(new GifBuildRunnable(this, decoder)).start();
        }
    }

    final void addTextLayout(String text) {
        MakeTextLayout textLayout = new MakeTextLayout(this);
        // Each new layer takes the size of the dp_200 by dp_80 dimension resources, read as pixels
        // for this screen.
        textLayout.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_200), getResources().getDimensionPixelSize(R.dimen.dp_80)));

        textLayout.setX(0);
        textLayout.setY(0);
        relativeLayout.addView(textLayout);
        textLayouts.add(textLayout);

        textLayout.setText(text);

        // Each layer gets its own TextLayoutCallback, built with this activity and that layer.
        textLayout.setListener(new TextLayoutCallback(this, textLayout));

    }

    /** Each text layer's picture as it is drawn now, or null where it has none yet. */
    final List<Bitmap> textBitmaps() {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (MakeTextLayout layout : textLayouts) {
            Bitmap text = layout.getTextBitmap();
            // copy(ARGB_8888, false) makes a separate immutable bitmap, so a build thread works on
            // a snapshot that later redraws of the layer leave untouched; a layer with no picture
            // keeps its slot as null so indexes still match textLayouts.
            bitmaps.add(text == null ? null : text.copy(Bitmap.Config.ARGB_8888, false));
        }
        return bitmaps;
    }

    final void showToast(final String message) {
        // Posts the toast to the UI thread, so the build threads may call it.
        runOnUiThread(new ShowToastRunnable(this, message));
    }

    final void addTemplateCount(String id) {
        // Sends the template id to the server; TemplateCountCallback takes no action on the reply
        // or on an error.
        ApiClient.addTemplateCount(new TemplateCountCallback(this), id);
    }

    final void addHotTemplateCount(String id) {
        // Same as addTemplateCount but for hot templates, through HotTemplateCountCallback, which
        // also takes no action on the outcome.
        ApiClient.addHotTemplateCount(new HotTemplateCountCallback(this), id);
    }
}
