/*
 * Holds four driving event counts as strings, so the driving layout can show them directly in text
 * views.
 */
package com.jallebex.data;

public class DrivingData {
    public String suddenBrake;
    public String gradualBrake;
    public String suddenAcceleration;
    public String gradualAcceleration;

    /**
     * Each count is converted with String.valueOf, so 3 becomes "3"; the fields are public so
     * binding expressions can read them without getters.
     */
    public DrivingData(int suddenBrake, int gradualBrake, int suddenAcceleration, int gradualAcceleration) {
        this.suddenBrake = String.valueOf(suddenBrake);
        this.gradualBrake = String.valueOf(gradualBrake);
        this.suddenAcceleration = String.valueOf(suddenAcceleration);
        this.gradualAcceleration = String.valueOf(gradualAcceleration);
    }
}
