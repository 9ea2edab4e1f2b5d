/*
 * Runs MainActivity under Robolectric and checks its bottom tabs, the mine row that opens the
 * drama screen, and both buttons of the permission dialog. Every test builds a fresh activity
 * through start, and JUnit applies the api rule around each test. A tab counts as selected when
 * its label has color_main while the other labels keep color_66. The two drama tabs are told apart
 * by finding the visible DJXSdk.Page fragment.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shix.perpetual.calendar.ui.main.MainActivity;
import shix.perpetual.calendar.ui.main.MeFragmentMVVideoActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public LocalApi api = new LocalApi();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Work that the click posts waits on the main looper until it is idled here; without this
        // the checks would still see the old tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drama page on screen, or null. */
    private Fragment shownDramaPage(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are hidden rather than removed, so a hidden page is still in this list; isShown
            // is false for it, which leaves only the page of the current tab.
            if (fragment instanceof DJXSdk.Page && fragment.getView().isShown()) {
                return fragment;
            }
        }
        return null;
    }

    private int color(MainActivity activity, int label) {
        return ((TextView) activity.findViewById(label)).getCurrentTextColor();
    }

    @Test
    public void startsOnHomeTab() {
        MainActivity activity = start();
        assertEquals(activity.getColor(R.color.color_main), color(activity, R.id.tv_home));
        assertEquals(activity.getColor(R.color.color_66), color(activity, R.id.tv_almanac));
        assertTrue(activity.findViewById(R.id.calendarView).isShown());
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity activity = start();
        tab(activity, R.id.cl_almanac);
        assertTrue(activity.findViewById(R.id.tv_fortune_lunar_date).isShown());
        assertFalse(activity.findViewById(R.id.calendarView).isShown());

        tab(activity, R.id.cl_weather);
        // Kept to prove that the featured tab shows a second Page and not this one.
        Fragment draw = shownDramaPage(activity);
        assertEquals(activity.getColor(R.color.color_main), color(activity, R.id.tv_weather));

        tab(activity, R.id.cl_qrcode);
        Fragment featured = shownDramaPage(activity);
        assertTrue(featured != null && featured != draw);
        assertEquals(activity.getColor(R.color.color_main), color(activity, R.id.tv_reg_programme));
        assertEquals(activity.getColor(R.color.color_66), color(activity, R.id.tv_weather));

        tab(activity, R.id.cl_member);
        assertTrue(activity.findViewById(R.id.rl_photo_album).isShown());
        // Leaving a drama tab hides its fragment instead of removing it.
        assertTrue(featured.isHidden());

        tab(activity, R.id.cl_home);
        assertTrue(activity.findViewById(R.id.calendarView).isShown());
        assertEquals(null, shownDramaPage(activity));
    }

    @Test
    public void mineRowOpensDramaHome() {
        MainActivity activity = start();
        tab(activity, R.id.cl_member);
        activity.findViewById(R.id.rl_photo_album).performClick();
        // Robolectric records the intent without starting anything, so the next screen is built
        // from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeFragmentMVVideoActivity.class.getName(), intent.getComponent().getClassName());

        MeFragmentMVVideoActivity drama = Robolectric.buildActivity(MeFragmentMVVideoActivity.class, intent).setup().get();
        assertFalse(drama.isFinishing());
        // The screen puts its drama page in the R.id.content container, and that page must be
        // visible.
        assertTrue(drama.getSupportFragmentManager().findFragmentById(R.id.content).getView().isShown());
    }

    @Test
    public void permissionDialogCancelClosesAndOkRequests() {
        MainActivity activity = start();
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        activity.showDialogPermission(activity, "需要定位权限", permissions);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("需要定位权限", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // A null last request means Cancel dismissed the dialog without asking for any permission.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        activity.showDialogPermission(activity, "需要定位权限", permissions);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        // OK passes the same permission array on to the request.
        assertEquals(permissions[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
