/*
 * Feedback screen: inflates activity_feedback into a FeedbackBinding and wires the back and submit
 * views to FeedbackClickListener kinds 0 and 1, which do the work.
 */
package com.solvovia.tiaoseyxq.protocol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.FeedbackClickListener;

import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.ScreenStarter;

import databinding.FeedbackBinding;

/** The feedback page: a text field, a back button (kind 0) and a submit button (kind 1). */
public final class FeedbackActivity extends AppCompatActivity {
    public static final ScreenStarter Companion = new ScreenStarter(1);
    public FeedbackBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the root view's own layout_ attributes are not applied.
        binding = new FeedbackBinding(getLayoutInflater().inflate(R.layout.activity_feedback, null));
        setContentView(binding.root);
        findViewById(R.id.back_iv).setOnClickListener(new FeedbackClickListener(this, 0));
        findViewById(R.id.submit_btn).setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
