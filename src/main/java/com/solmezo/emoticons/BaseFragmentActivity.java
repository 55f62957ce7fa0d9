package com.solmezo.emoticons;

import android.support.v4.app.FragmentActivity;

/**
 * Base for screens that host support fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
