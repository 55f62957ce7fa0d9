/*
 * Launches the app under Robolectric from its splash screen and walks through every screen it
 * reaches, printing each one. After the splash delay, each intent the current screen started is
 * built as the next activity, with its intent attached. Each screen then gets three seconds of
 * wall-clock time through AppHost before it is printed. The guide is the only screen the loop acts
 * on. The walk ends when a screen starts nothing.
 */
package com.solmezo.emoticons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.solmezo.emoticons.ui.GuideActivity;
import com.solmezo.emoticons.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric from its launcher, SplashActivity, with the server stand-in
 * running: lets the splash's delay pass, follows each activity started, lets the requests answer
 * and prints each screen reached. README: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.start();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(activity);
        // The virtual clock must pass the splash's delay before it starts anything. StartTest
        // shows nothing has started at 1400 ms and the guide has started by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next;
        // The shadow hands out each started intent once, so the loop ends on the first screen that
        // starts nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // The started class is built with its own intent, so any extras reach its onCreate.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The deadline is kept in an effectively final local so the lambda can read it. The
            // condition turns true 3000 ms of real time after this line.
            long end = System.currentTimeMillis() + 3000;
            AppHost.idleUntil(() -> System.currentTimeMillis() > end);
            print(activity);
            // Without the last page and the ticked box, the click only shows a toast and starts
            // nothing, which would end the walk at the guide.
            if (activity instanceof GuideActivity) {
                System.out.println("  (the user turns to the last page, agrees and starts)");
                ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
                ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
                activity.findViewById(R.id.btn_start).performClick();
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), activity);
        // This gives the latest dialog made anywhere in the app, so one left showing from an
        // earlier screen is printed again here.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getMessage());
        }
    }

    /**
     * Walks the tree depth first. isShown is false for any view under a hidden ancestor, so
     * returning here skips the whole hidden subtree.
     */
    private static void print(View view, Activity activity) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewPager) {
            System.out.println("  pages: " + ((ViewPager) view).getAdapter().getCount());
        }
        if (view instanceof AdapterView) {
            // A ListView with headers or footers wraps its adapter. Unwrapping it means the count
            // covers data items only.
            ListAdapter adapter = (ListAdapter) ((AdapterView<?>) view).getAdapter();
            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            // This assumes every shown AdapterView has an id resource, because looking up the name
            // of a view without one throws.
            System.out.println("  list " + activity.getResources().getResourceEntryName(view.getId())
                    + ": " + (adapter == null ? 0 : adapter.getCount()) + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
