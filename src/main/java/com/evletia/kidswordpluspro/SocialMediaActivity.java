/*
 * Shows a full-screen page with no title bar or action bar. Its main button closes it through a
 * DebouncedClickListener.
 */
package com.evletia.kidswordpluspro;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.slides.DebouncedClickListener;

import kotlin.Unit;

/**
 * Info screen opened by the home menu's info button: the app's name and a main button that
 * closes it.
 */
public final class SocialMediaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, because a window feature must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_social_media);
        findViewById(R.id.imageButtonMain).setOnClickListener(new DebouncedClickListener(0, new ClickCallbackAdapter(view -> {
            finish();
            return Unit.INSTANCE;
        }), 1));
    }
}
