package com.jallebex.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.jallebex.credentials.DrivingCredentials;
import com.jallebex.data.DrivingData;
import com.jallebex.databinding.ActivityDrivingBinding;

import java.io.Serializable;

/**
 * Listens to the accelerometer from the moment it is made, counts sudden and gradual brakes and
 * accelerations and shows the counts through the binding. It is kept in the activity's bundle, so
 * what can't be serialised is transient and set again by attachBinding.
 */
public class AccelerometerHelper implements SensorEventListener, Serializable {
    private transient ActivityDrivingBinding binding;

    private int suddenBrake;
    private int gradualBrake;
    private int suddenAcceleration;
    private int gradualAcceleration;

    public AccelerometerHelper(Context context, ActivityDrivingBinding binding) {
        attachBinding(binding);
    }

    /**
     * Carries on with the binding of a recreated activity and shows the counts there.
     */
    public void attachBinding(ActivityDrivingBinding binding) {
        this.binding = binding;
        // The application context's manager serves the helper across recreation; registering
        // anew after unregistering keeps one registration.
        SensorManager sensorManager = (SensorManager) binding.getRoot().getContext().getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        showDrivingData();
    }

    /**
     * Reads the y axis, the length of a device lying flat with its top to the front of the car:
     * braking gives negative values, accelerating positive ones.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float acceleration = event.values[1];
        if (acceleration <= DrivingCredentials.SUDDEN_BREAK) {
            suddenBrake++;
        } else if (acceleration <= DrivingCredentials.GRADUAL_BREAK) {
            gradualBrake++;
        } else if (acceleration >= DrivingCredentials.SUDDEN_ACCELERATION) {
            suddenAcceleration++;
        } else if (acceleration >= DrivingCredentials.GRADUAL_ACCELERATION) {
            gradualAcceleration++;
        } else {
            return;
        }
        showDrivingData();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showDrivingData() {
        binding.setDrivingData(new DrivingData(suddenBrake, gradualBrake, suddenAcceleration, gradualAcceleration));
    }

    /**
     * The accelerometer's part of the score: each event takes off the size of its bound, so a
     * sudden brake or acceleration costs 4 and a gradual one 2.
     */
    public int getFactor() {
        return suddenBrake * DrivingCredentials.SUDDEN_BREAK + gradualBrake * DrivingCredentials.GRADUAL_BREAK
                - suddenAcceleration * DrivingCredentials.SUDDEN_ACCELERATION
                - gradualAcceleration * DrivingCredentials.GRADUAL_ACCELERATION;
    }
}
