/*
 * Intent extra keys for handing results to the score screen, plus signed integer constants
 * labelled for braking and acceleration levels.
 */
package com.jallebex.credentials;

public interface DrivingCredentials {
    String SP_SCORE = "SP_SCORE";
    String SP_SPEED_DATA = "SP_SPEED_DATA";
    String SP_INITIAL_TIME = "SP_INITIAL_TIME";
    int SUDDEN_BREAK = -4;
    int GRADUAL_BREAK = -2;
    int GRADUAL_ACCELERATION = 2;
    int SUDDEN_ACCELERATION = 4;
}
