/*
 * Pairs one speed reading with its timestamp.
 */
package com.jallebex.data;

public class SpeedData {
    public SpeedData(float speed, long timestamp) {
        this.speed = speed;
        this.timestamp = timestamp;
    }

    public float speed;
    public long timestamp;
}
