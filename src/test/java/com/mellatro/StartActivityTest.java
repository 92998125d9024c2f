/*
 * Robolectric tests that launch StartActivity and check what it leaves behind: the loading view's
 * background, the stored icon preference, the MyGlobal statics, the fullscreen window flag, the
 * chenhlech field, finishing on stop and a manifest permission. Each test reaches the activity
 * through launch(), so every check sees an activity that has been created, resumed and given
 * window focus.
 */
package com.mellatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.mellatro.english_business.Manifest;
import com.mellatro.english_business.R;

import controlvariable.MyGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static StartActivity launch() {
        // setup() runs the activity through create, start, resume and visible;
        // windowFocusChanged(true) then fires its focus handler.
        return Robolectric.buildActivity(StartActivity.class).setup().windowFocusChanged(true).get();
    }

    @Test
    public void launchShowsLoadingScreenWithStoredIcon() {
        View loading = launch().findViewById(R.id.llLoading);
        assertTrue(loading.isShown());
        // Starting sets the background from the "pref_icon" value, so the drawable must come from
        // icon192.
        assertEquals(R.drawable.icon192, shadowOf(loading.getBackground()).getCreatedFromResId());
    }

    @Test
    public void onCreateStoresFlavourSettings() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(launch());
        assertEquals(R.drawable.icon192, settings.getInt("pref_icon", 0));
        assertEquals("english_business", MyGlobal.end_name);
        assertEquals(31, MyGlobal.cate_icon.length);
        assertEquals(R.drawable.feature4, MyGlobal.cate_icon[3]);
        assertEquals("test-english_business-3", MyGlobal.pack_list[2]);
        assertEquals(MyGlobal.flashcard_keyword.length, MyGlobal.flashcard_keyword_show.length);
        assertEquals(5, MyGlobal.rss_links.length);
    }

    @Test
    public void fullscreenFollowsPreference() {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Masking keeps only the fullscreen bit; with no "fullscreen" preference stored, the flag
        // is expected to be set.
        assertEquals(flag, launch().getWindow().getAttributes().flags & flag);
        // commit() writes at once, so the next launch reads false.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("fullscreen", false).commit();
        assertEquals(0, launch().getWindow().getAttributes().flags & flag);
    }

    @Test
    public void focusSetsDisplayHeightLessContentHeight() {
        StartActivity activity = launch();
        View content = activity.findViewById(android.R.id.content);
        // Forcing the content height to 400 and firing focus again makes chenhlech be recomputed;
        // a display 800 high would give 400.
        content.layout(0, 0, content.getWidth(), 400);
        activity.onWindowFocusChanged(true);
        int displayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        assertEquals(displayHeight - 400, (int) ReflectionHelpers.getField(activity, "chenhlech"));
    }

    @Test
    public void stopFinishes() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Stopping the activity must leave it finishing.
        assertTrue(controller.pause().stop().get().isFinishing());
    }

    @Test
    public void manifestDeclaresC2dPermissionAsSignature() throws Exception {
        assertEquals(android.content.pm.PermissionInfo.PROTECTION_SIGNATURE, RuntimeEnvironment.getApplication()
                .getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
    }
}
