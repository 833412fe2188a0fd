package com.jaltetia.herobskins.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltetia.herobskins.R;

import io.paperdb.Paper;

/**
 * The launcher. Opens the store, then shows HomeFragment, which hosts the tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, which may restore fragments that read the store.
        Paper.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
