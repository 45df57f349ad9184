/*
 * Runs a driving session. It inflates the driving layout through data binding, creates or restores
 * an accelerometer helper and a location helper that both write into that binding, and starts
 * location updates. The helpers are stored in the saved-state bundle as Serializable objects and
 * reattached to the new binding after recreation. showScore combines the helpers' results into a
 * score and hands it, with the speed data and start time, to ScoreActivity before closing this
 * screen.
 */
package com.jallebex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.jallebex.R;
import com.jallebex.credentials.DrivingCredentials;
import com.jallebex.databinding.ActivityDrivingBinding;
import com.jallebex.helper.AccelerometerHelper;
import com.jallebex.helper.LocationHelper;

public class DrivingActivity extends AppCompatActivity {

    private ActivityDrivingBinding activityDrivingBinding;
    AccelerometerHelper accelerometerHelper;
    LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initializeData must run first because it creates or restores locationHelper, which the
        // next line uses.
        initializeData(savedInstanceState);
        locationHelper.startLocationUpdates();
    }

    private void initializeData(Bundle savedInstanceState) {
        activityDrivingBinding = DataBindingUtil.setContentView(this, R.layout.activity_driving);
        // Gives the layout a reference to this activity so its click handler can call showScore.
        activityDrivingBinding.setActivity(this);
        // A fresh start builds new helpers, while a recreation reads them back under the same keys
        // that onSaveInstanceState writes.
        if (savedInstanceState == null) {
            accelerometerHelper = new AccelerometerHelper(this, activityDrivingBinding);
            locationHelper = new LocationHelper(this, activityDrivingBinding);
        } else {
            accelerometerHelper = (AccelerometerHelper) savedInstanceState.getSerializable("ACCELERATION");
            locationHelper = (LocationHelper) savedInstanceState.getSerializable("LOCATION");
            // The old binding belonged to the destroyed activity, so the restored helpers are
            // pointed at the new one.
            accelerometerHelper.attachBinding(activityDrivingBinding);
            locationHelper.attachBinding(activityDrivingBinding);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void showScore() {
        // Example: 5000 m travelled gives 5000 * 0.621371 / 1000 = 3.106855 miles, which is then
        // added to the accelerometer factor.
        double totalTravelledDistanceInMile = (locationHelper.getTravelledDistanceInMeters() * 0.621371) / 1000;
        // The score is the accelerometer factor plus the distance in miles; a factor of 2 with
        // 5000 m gives about 5.11.
        double score = accelerometerHelper.getFactor() + totalTravelledDistanceInMile;
        startActivity(new Intent(this, ScoreActivity.class)
                .putExtra(DrivingCredentials.SP_SCORE, score)
                .putIntegerArrayListExtra(DrivingCredentials.SP_SPEED_DATA, locationHelper.getSpeedDataList())
                .putExtra(DrivingCredentials.SP_INITIAL_TIME, locationHelper.getInitialTime()));
        // Finishing here means back navigation from the score screen does not return to this
        // session.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the graph timer and location updates stop whenever the activity is destroyed,
        // including on rotation, where onCreate then starts location updates again on the restored
        // helper.
        locationHelper.stopGraphUpdateTimer();
        locationHelper.stopLocationUpdates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("LOCATION", locationHelper);
        outState.putSerializable("ACCELERATION", accelerometerHelper);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }
}
