/*
 * Checks how MainActivity gets the location permission before it opens the driving screen. Each
 * test clicks the start button on a fresh activity, then reads from the activity's shadow which
 * intent was started or which permission request was made. A granted permission opens
 * DrivingActivity, and a first ask requests the permission. When a rationale is due, a dialog
 * comes before the request; otherwise a dialog leads to the app's details settings.
 */
package com.jallebex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.jallebex.databinding.ActivityMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private MainActivity activity;
    private ShadowActivity shadowActivity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowActivity = shadowOf(activity);
        // The binding sets the click listener on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks the start control, as a person would. */
    private void clickStart() {
        ActivityMainBinding binding = activity.activityMainBinding;
        // The click reaches MainActivity.startDriving through the binding's listener, which does
        // nothing while the binding's activity variable is unset.
        binding.btnStartDriving.performClick();
    }

    /** Clicks a dialog's positive button, whose handler runs on the main looper. */
    private void clickGoAhead(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStarted(Class<?> activityClass) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call consumes
        // one intent; the null checks after a request rely on this.
        assertEquals(activityClass.getName(), shadowActivity.getNextStartedActivity().getComponent().getClassName());
    }

    private void assertPermissionRequested() {
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        // 100 is the request code the activity uses, and the tests report results back with the
        // same code.
        assertEquals(100, request.requestCode);
        assertEquals(LOCATION, request.requestedPermissions[0]);
        // The system's permission screen is the activity that the request starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowActivity.getNextStartedActivity().getAction());
    }

    @Test
    public void grantedPermissionOpensDriving() {
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        clickStart();
        assertStarted(DrivingActivity.class);
    }

    @Test
    public void firstAskRequestsPermissionAndGrantGoesOn() {
        clickStart();
        assertPermissionRequested();
        assertNull(shadowActivity.getNextStartedActivity());

        activity.onRequestPermissionsResult(100, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowActivity.getNextStartedActivity());

        // The permission is granted in the shadow too, to match the result reported next.
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(100, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertStarted(DrivingActivity.class);
    }

    @Test
    public void afterDenialRationaleAsksAgain() {
        // With a rationale due, the click shows an explanation dialog instead of making a request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        clickStart();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Why need location permission?", shadowOf(dialog).getTitle().toString());
        // No request has been made yet, because the rationale dialog comes first and the request
        // follows only its positive button.
        assertNull(shadowActivity.getLastRequestedPermission());

        clickGoAhead(dialog);
        assertPermissionRequested();
    }

    @Test
    public void disabledAskingOpensAppDetailsSettings() {
        clickStart();
        assertPermissionRequested();
        // The user denied with "don't ask again": no rationale, and not the first ask.
        clickStart();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Enable Location Permissions", shadowOf(dialog).getTitle().toString());

        clickGoAhead(dialog);
        Intent settings = shadowActivity.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on this app's own entry, named by its package.
        assertEquals("package:com.jallebex", settings.getDataString());
    }
}
