/*
 * Entry screen whose startDriving action opens DrivingActivity only once fine location permission
 * is held. It passes a listener to PermissionUtil.checkPermission, which reports one of four
 * states: permission needed, previously denied, disabled, or granted. The first two lead to a
 * system permission request with code PERMISSION_LOCATION, the third sends the user to the app's
 * settings page, and the granted branch starts the driving screen. When the system reports the
 * request's outcome, onRequestPermissionsResult calls startDriving again so that the granted
 * branch can run.
 */
package com.jallebex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.jallebex.R;
import com.jallebex.databinding.ActivityMainBinding;
import com.jallebex.util.PermissionUtil;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding activityMainBinding;
    private Context context;
    /**
     * Request code that ties the permission prompt to the result check below; any value works as
     * long as both places use the same one.
     */
    final int PERMISSION_LOCATION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that the listener and dialog callbacks can reach this activity.
        context = this;
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Lets the layout call startDriving on this activity.
        activityMainBinding.setActivity(this);
    }

    public void startDriving() {
        PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtil.PermissionAskListener() {
                    @Override
                    public void onNeedPermission() {
                        // Uses MainActivity.this because the this of the anonymous listener is not
                        // an activity.
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION);
                    }

                    @Override
                    public void onPermissionPreviouslyDenied() {
                        //show a dialog explaining permission and then request permission
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Why need location permission?");
                        // The positive button asks for the permission again; the negative button
                        // only closes the dialog, so driving does not start.
                        builder.setMessage("We need to access device location to use this feature.")
                                .setPositiveButton("Go Ahead", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The cast holds because context was set to this activity
                                        // in onCreate.
                                        ActivityCompat.requestPermissions((Activity) context,
                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION);
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void onPermissionDisabled() {
                        //show a dialog explaining permission and then take user to app info to enable permission
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Enable Location Permissions");
                        builder.setMessage("Asking permissions is disabled in settings. Enable location permissions in application info.")
                                .setPositiveButton("Go Ahead", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the system details page for this package, where
                                        // the user can turn the permission on by hand; the
                                        // permission is checked again only on the next
                                        // startDriving call.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.parse("package:" + context.getPackageName());
                                        intent.setData(uri);
                                        context.startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                    // This branch runs only after the permission check has passed, so
                    // DrivingActivity starts with location access already granted.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionGranted() {
                        //permission was earlier granted
                        startActivity(new Intent(context, DrivingActivity.class));
                    }
                });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested; a denial
        // or an empty result array leads to nothing.
        if (requestCode == PERMISSION_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Calling startDriving again, instead of starting DrivingActivity directly, re-runs
            // the check, which now takes the granted branch.
            startDriving();
        }
    }
}
