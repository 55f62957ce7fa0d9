/*
 * About screen: onCreate sets the layout, fills in the version, and wires the back, copy and
 * contact views to listeners that each get this activity. showContact builds a QQ deep link ending
 * in the given key and starts it, showing a toast when no app can open it.
 */
package com.solmezo.emoticons.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        showVersion();
        findViewById(R.id.iv_back).setOnClickListener(new AboutCloseClickListener(this));
        findViewById(R.id.tv_copy).setOnClickListener(new CopyAccountClickListener(this));
        findViewById(R.id.tv_qq).setOnClickListener(new ContactClickListener(this));
    }

    private void showVersion() {
        try {
            // The version is read from this app's own package info; if the lookup throws, the
            // version text keeps whatever the layout gives it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开联系方式：用QQ加入key对应的群
     * @param key 群的key
     */
    final void showContact(String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The key is appended as it is, as the last parameter of the percent-encoded inner url, so
        // it lands in the k parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }
}
