package com.jallebex.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.jallebex.databinding.ActivityDrivingBinding;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Takes GPS fixes, adds up the distance between them and, once a second on the main thread,
 * appends the current speed in mph to the speed list drawn by the binding's graph. It is kept in
 * the activity's bundle, so what can't be serialised is transient and set again by
 * attachBinding.
 */
public class LocationHelper implements LocationListener, Runnable, Serializable {
    private static final long GRAPH_UPDATE_INTERVAL = 1000;
    private static final double METERS_PER_SECOND_TO_MPH = 2.23694;

    private transient ActivityDrivingBinding binding;
    private transient LocationManager locationManager;
    private transient Handler handler;

    private final long initialTime = System.currentTimeMillis();
    private final ArrayList<Integer> speedDataList = new ArrayList<>();
    private double travelledDistanceInMeters;
    private float speedInMetersPerSecond;
    /** Latitude and longitude of the previous fix, null before the first. */
    private double[] lastFix;

    public LocationHelper(Context context, ActivityDrivingBinding binding) {
        attachBinding(binding);
    }

    /**
     * Carries on with the binding of a recreated activity and shows the drive so far there.
     */
    public void attachBinding(ActivityDrivingBinding binding) {
        this.binding = binding;
        // The application context's manager serves the helper across recreation.
        locationManager = (LocationManager) binding.getRoot().getContext().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        handler = new Handler(Looper.getMainLooper());
        binding.customGraph.setInitialTime(initialTime);
        binding.customGraph.setValues(speedDataList);
    }

    /**
     * MainActivity opens the driving screen only once the location permission is granted.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GRAPH_UPDATE_INTERVAL, 0, this);
        handler.postDelayed(this, GRAPH_UPDATE_INTERVAL);
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    public void stopGraphUpdateTimer() {
        handler.removeCallbacks(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (lastFix != null) {
            float[] distance = new float[1];
            Location.distanceBetween(lastFix[0], lastFix[1], location.getLatitude(), location.getLongitude(), distance);
            travelledDistanceInMeters += distance[0];
        }
        lastFix = new double[]{location.getLatitude(), location.getLongitude()};
        speedInMetersPerSecond = location.getSpeed();
    }

    /**
     * The graph update timer: samples the current speed and posts itself again.
     */
    @Override
    public void run() {
        speedDataList.add((int) (speedInMetersPerSecond * METERS_PER_SECOND_TO_MPH));
        binding.customGraph.setValues(speedDataList);
        handler.postDelayed(this, GRAPH_UPDATE_INTERVAL);
    }

    public double getTravelledDistanceInMeters() {
        return travelledDistanceInMeters;
    }

    public ArrayList<Integer> getSpeedDataList() {
        return speedDataList;
    }

    public long getInitialTime() {
        return initialTime;
    }
}
