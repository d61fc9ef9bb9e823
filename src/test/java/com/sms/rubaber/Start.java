package com.sms.rubaber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the app's host here. Opens the activity named by -Dactivity
 * (Verify_notes by default) as the launcher would, with the notes-server stand-in serving the
 * folder named by -Dnotes, and prints what each screen shows. -Drow=N taps row N of a list; a
 * screen's fab is tapped; each activity started next is opened and printed in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Harness.startServer(new File(System.getProperty("notes", "stubs/notes-server/data")));
        try {
            String name = "com.sms.rubaber." + System.getProperty("activity", "Verify_notes");
            int row = Integer.getInteger("row", -1);
            int toasts = 0;
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            while (intent != null) {
                Activity activity = Harness.launch(Class.forName(name).asSubclass(Activity.class), intent);
                System.out.println("== " + activity.getClass().getSimpleName() + " ==");
                print(activity.getWindow().getDecorView(), "");
                ListView list = activity.findViewById(R.id.listview);
                View fab = activity.findViewById(R.id.fab);
                if (list != null && row >= 0 && row < list.getCount()) {
                    list.getAdapter().getView(row, null, list).performClick();
                } else if (fab != null) {
                    fab.performClick();
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast().trim());
                }
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null) {
                    name = intent.getComponent().getClassName();
                    System.out.println("starts " + name + " " + intent.getExtras());
                }
            }
        } finally {
            Harness.stopServer();
        }
    }

    private static void print(View view, String prefix) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), prefix + "row " + i + " ");
            }
        } else if (view instanceof WebView) {
            System.out.println(prefix + "WebView: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), prefix);
            }
        } else if (view instanceof TextView) {
            System.out.println(prefix + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof VideoView) {
            System.out.println(prefix + "VideoView: " + shadowOf((VideoView) view).getVideoURIString());
        }
    }
}
