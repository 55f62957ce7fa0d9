/*
 * Main screen: a four-tab ViewPager kept in step with a radio-group tab bar, plus startup work.
 * onCreate sets up networking, builds the tabs, starts the version check, binds DownLoadService
 * through MainServiceConnection and enables push with a callback. showUpdateDialog hands a new
 * version's URL to UpdateDialogClickListener. Back must be pressed twice within 1.5 seconds to
 * exit, and onNewIntent switches tabs using an "index" extra.
 */
package com.solmezo.emoticons.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.solmezo.emoticons.BaseFragment;
import com.solmezo.emoticons.BaseFragmentActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.ViewPagerFragmentAdapter;
import com.solmezo.emoticons.service.DownLoadService;
import com.solmezo.emoticons.volley.NetworkInitializer;
import com.solmezo.emoticons.volley.ApiClient;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {

    ViewPager viewPager;
    private RadioGroup radioGroup;
    private List<BaseFragment> fragments;

    /**
     * Starts null. Nothing in this class assigns it, so other classes in the package set it.
     */
    DownLoadService downloadService;
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();

        // Because the last-press time starts at 0, the first press only shows the toast. For
        // example, presses at 0 and 1200 ms exit, while presses at 0 and 2000 ms only prompt again
        // and reset the time.
        if (now - lastBackPressTime < 1500) {
            super.onBackPressed();
        } else {
            Toast.makeText(getApplicationContext(), "再点一次退出", Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Networking is set up before checkVersion sends its request.
        NetworkInitializer.init(getApplicationContext());

        initViews();
        setListeners();
        setupFragments();
        checkVersion();
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while bound. onDestroy
        // releases the binding.
        this.bindService(new Intent(this, DownLoadService.class), serviceConnection, BIND_AUTO_CREATE);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.onAppStart();
        mPushAgent.enable(new PushRegisterCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            this.unbindService(serviceConnection);
        }
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.rg_bar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to the first tab.
        viewPager.setCurrentItem(intent.getIntExtra("index", 0));
    }

    private void setListeners() {
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    /**
     * Maps a page index to its radio button, for example 2 checks rb_taotu. Any other value leaves
     * the selection unchanged.
     */
    void selectTab(int index) {
        switch (index) {
            case 0:
                radioGroup.check(R.id.rb_remen);
                break;
            case 1:
                radioGroup.check(R.id.rb_muban);
                break;
            case 2:
                radioGroup.check(R.id.rb_taotu);
                break;
            case 3:
                radioGroup.check(R.id.rb_wode);
                break;
        }
    }

    private void setupFragments() {
        // A limit of 3 keeps every other page of the four alive, so no tab's view is rebuilt when
        // switching.
        viewPager.setOffscreenPageLimit(3);

        // Insertion order fixes the page index: 0 hot, 1 template, 2 set, 3 mine. This matches the
        // cases in selectTab.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new HotFragment());
        fragments.add(new TemplateFragment());
        fragments.add(new EmoticonSetFragment());
        fragments.add(new MineFragment());
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        radioGroup.check(R.id.rb_remen);
    }

    private void checkVersion() {
        PackageManager pm = getPackageManager();
        PackageInfo info;
        try {
            // Flag 0 is enough for the basic version fields. A lookup failure is only logged, and
            // no version request is sent.
            info = pm.getPackageInfo(getPackageName(), 0);
            ApiClient.getNewestVersionInfo(new VersionCheckCallback(this, info), getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showUpdateDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示信息");
        builder.setMessage("发现新版本，是否更新？");
        // Cancel only closes the dialog. The update button passes url to its listener.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("立刻更新", new UpdateDialogClickListener(this, url));
        builder.create().show();

    }

    /**
     * The field initialiser creates this at construction, so it exists before onCreate binds and
     * when onDestroy unbinds.
     */
    private ServiceConnection serviceConnection = new MainServiceConnection(this);

}
