/*
 * Shows the result of a drive. It inflates activity_score through data binding, then copies the
 * score, the start time and the speed samples from the starting intent into the score text and the
 * graph.
 */
package com.jallebex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jallebex.R;
import com.jallebex.credentials.DrivingCredentials;
import com.jallebex.databinding.ActivityScoreBinding;

public class ScoreActivity extends AppCompatActivity {

    ActivityScoreBinding activityScoreBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityScoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_score);
        // The extras are put by DrivingActivity.showScore.
        Intent intent = getIntent();
        // The score is written with two decimals in the default locale, so -7.9313 shows as
        // "-7.93"; a missing extra shows "0.00".
        activityScoreBinding.txtScore.setText(String.format("%.2f", intent.getDoubleExtra(DrivingCredentials.SP_SCORE, 0)));
        activityScoreBinding.customGraph.setInitialTime(intent.getLongExtra(DrivingCredentials.SP_INITIAL_TIME, System.currentTimeMillis()));
        activityScoreBinding.customGraph.setValues(intent.getIntegerArrayListExtra(DrivingCredentials.SP_SPEED_DATA));
    }
}
