/*
 * Only displays the activity_add_pass_word layout; the activity has no other behavior.
 */
package com.synoria.hcx.ui.password;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.synoria.hcx.R;

public class AddPassWordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pass_word);
    }
}
