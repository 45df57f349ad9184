/*
 * Runs DrivingActivity under Robolectric through a whole drive. Each test starts with the location
 * permission granted and a shadow accelerometer registered, then builds the activity. The helpers
 * feed GPS fixes and y-axis readings through the system-service shadows, then advance the main
 * looper so that the one-second graph timer and the binding's frames run. Results are read from
 * the activity's two helpers, from the current binding's views and from the graph's private value
 * list.
 */
package com.jallebex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallebex.credentials.DrivingCredentials;
import com.jallebex.databinding.ActivityDrivingBinding;
import com.jallebex.databinding.ActivityDrivingBindingLandImpl;
import com.jallebex.util.CustomGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrivingActivityTest {
    /** Two fixes 0.001 degrees of latitude apart, at the equator. */
    private static final double FIX_DISTANCE = 110.57;

    private LocationManager locationManager;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ActivityController<DrivingActivity> controller;

    @Before
    public void startDriving() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the activity is built, so that getDefaultSensor in
        // AccelerometerHelper.attachBinding finds it.
        shadowOf(sensorManager).addSensor(accelerometer);
        controller = Robolectric.buildActivity(DrivingActivity.class).setup();
    }

    private DrivingActivity activity() {
        return controller.get();
    }

    private ActivityDrivingBinding binding() {
        ViewGroup content = activity().findViewById(android.R.id.content);
        // The binding is looked up from the content view's first child on each call, so after a
        // recreate it is the new screen's binding.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** A GPS fix at the given latitude, followed by one graph update. */
    private void fix(double latitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // One second runs the LocationHelper timer, posted with a 1000 ms delay, once, so each fix
        // yields one speed sample taken at that fix's speed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Readings along the y axis, then a frame for the binding to show them. */
    private void accelerate(float... readings) {
        for (float y : readings) {
            // AccelerometerHelper reads only values[1], so the other two axes do not affect the
            // counts.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, y, 9.81f}).build());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @SuppressWarnings("unchecked")
    static List<Integer> graphValues(CustomGraph graph) throws ReflectiveOperationException {
        // Reads CustomGraph's private field "values", so renaming that field or changing its type
        // breaks these tests.
        Field values = CustomGraph.class.getDeclaredField("values");
        values.setAccessible(true);
        return (List<Integer>) values.get(graph);
    }

    /** Counts as shown: sudden brake, gradual brake, sudden acceleration, gradual acceleration. */
    private void assertCounts(String... counts) {
        ActivityDrivingBinding binding = binding();
        TextView[] views = {binding.txtSuddenBreak, binding.txtGradualBreak, binding.txtSuddenAcceleration,
                binding.txtGradualAcceleration};
        // Only as many views as there are counts are checked, and more than four counts would
        // overrun the array.
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], views[i].getText().toString());
        }
    }

    @Test
    public void driveAddsUpDistanceAndSamplesSpeed() throws Exception {
        fix(0, 10);
        fix(0.001, 10);
        fix(0.002, 20);
        // The first fix has nothing before it, so three fixes make two gaps of 0.001 degrees each.
        assertEquals(2 * FIX_DISTANCE, activity().locationHelper.getTravelledDistanceInMeters(), 0.1);
        // 10 m/s is 22.37 mph and 20 m/s 44.74 mph, sampled once a second as whole mph.
        List<Integer> speeds = Arrays.asList(22, 22, 44);
        assertEquals(speeds, activity().locationHelper.getSpeedDataList());
        assertEquals(speeds, graphValues(binding().customGraph));
    }

    @Test
    public void accelerometerReadingsCountDrivingEvents() {
        // With no readings, this shows the zero counts set when the helper was attached.
        accelerate();
        assertCounts("0", "0", "0", "0");
        // Each bound belongs to the harsher kind; readings between -2 and 2 are no event.
        accelerate(-5, -4, -3.9f, -2, -1.9f, 1.9f, 2, 3.9f, 4);
        // Traced: -5 and -4 are sudden brakes, -3.9 and -2 are gradual brakes, 4 is a sudden
        // acceleration, and 2 and 3.9 are gradual accelerations, so the factor is 2 x -4 + 2 x -2
        // - 4 - 2 x 2 = -20.
        assertCounts("2", "2", "1", "2");
        // Each sudden event costs 4 and each gradual one 2.
        assertEquals(-20, activity().accelerometerHelper.getFactor());
    }

    @Test
    public void rotationKeepsTheDriveAndCarriesOn() throws Exception {
        fix(0, 10);
        fix(0.001, 10);
        accelerate(-5, 2);
        // The land qualifier makes the recreated activity inflate the landscape layout.
        RuntimeEnvironment.setQualifiers("+land");
        // The counts and samples checked below come from before the recreate, so they show that
        // the helpers survive it.
        controller.recreate();

        assertTrue(binding() instanceof ActivityDrivingBindingLandImpl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertCounts("1", "0", "0", "1");
        assertEquals(Arrays.asList(22, 22), graphValues(binding().customGraph));

        // Updates go on with the new screen, each reading counted once.
        fix(0.002, 20);
        accelerate(-5);
        // A single -5 adds one sudden brake, which shows that the accelerometer listener is
        // registered only once after the new binding is attached.
        assertCounts("2", "0", "0", "1");
        // The last fix is measured from the fix taken before the recreate, so the distance still
        // holds exactly two gaps.
        assertEquals(2 * FIX_DISTANCE, activity().locationHelper.getTravelledDistanceInMeters(), 0.1);
        assertEquals(Arrays.asList(22, 22, 44), graphValues(binding().customGraph));
    }

    @Test
    public void destroyStopsUpdates() {
        fix(0, 10);
        DrivingActivity activity = activity();
        controller.pause().stop().destroy();
        fix(0.001, 10);
        fix(0.002, 10);
        // The first fix alone adds no distance, so zero shows that the two later fixes never
        // reached the helper, and the single sample shows that the timer stopped too.
        assertEquals(0, activity.locationHelper.getTravelledDistanceInMeters(), 0);
        assertEquals(Arrays.asList(22), activity.locationHelper.getSpeedDataList());
    }

    @Test
    public void upArrowFinishes() {
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        assertTrue(activity().isFinishing());
    }

    @Test
    public void showScoreOpensScoreScreenWithTheDrive() throws Exception {
        fix(0, 10);
        fix(0.001, 10);
        // -5 is a sudden brake and 4 is a sudden acceleration, each costing 4, for a factor of -8.
        accelerate(-5, 4);
        long initialTime = activity().locationHelper.getInitialTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        binding().textView3.performClick();

        assertTrue(activity().isFinishing());
        Intent intent = shadowOf(activity()).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), intent.getComponent().getClassName());
        // The accelerometer factor, -8, plus the distance in miles.
        double score = -8 + FIX_DISTANCE / 1609.344;
        assertEquals(score, intent.getDoubleExtra(DrivingCredentials.SP_SCORE, 0), 0.001);
        assertEquals(initialTime, intent.getLongExtra(DrivingCredentials.SP_INITIAL_TIME, 0));

        // The score screen is built from the very intent that was started, as the system would
        // deliver it.
        ScoreActivity scoreActivity = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        // -8 + 110.57 / 1609.344 is about -7.931, which shows as "-7.93".
        assertEquals(String.format("%.2f", score), scoreActivity.activityScoreBinding.txtScore.getText().toString());
        // The graph shows the two samples taken before the click.
        assertEquals(Arrays.asList(22, 22), graphValues(scoreActivity.activityScoreBinding.customGraph));
    }
}
