/*
 * Builds the start screen. The grid and the start button each get their click listener, then
 * FetchProfilesTask runs with the URL from the apps_url string resource. onCreate sets no adapter
 * on the grid, and items and gridAdapter start empty.
 */
package com.beltevan.profilevisitor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.beltevan.profilevisitor.helpers.AppGridAdapter;

import java.util.ArrayList;

/**
 * The start screen: a grid of apps fetched from the apps URL setting, and the Start button.
 */
public class Lisa_StartActivity extends AppCompatActivity {

    ArrayList items = new ArrayList();
    AppGridAdapter gridAdapter;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        gridView = (GridView) findViewById(R.id.start_grid);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        findViewById(R.id.start_button).setOnClickListener(new StartButtonClickListener(this));
        // The fetch starts last, after both listeners are in place.
        new FetchProfilesTask(this).execute(getString(R.string.apps_url));
    }
}
