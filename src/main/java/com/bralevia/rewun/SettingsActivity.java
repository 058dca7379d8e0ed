/*
 * Shows the settings screen: SettingsFragment inside a toolbar activity themed the same way as the
 * main screen, with the up button closing it.
 */
package com.bralevia.rewun;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.bralevia.rewun.fragment.SettingsFragment;
import com.bralevia.rewun.util.ThemeUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class SettingsActivity extends AppCompatActivity {
    private final String tag = "SettingsActivity";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme type must be stored and the settings theme applied before super.onCreate, so
        // the layout inflates with it.
        if (getResources().getInteger(R.integer.themetype) == 0)
            ThemeUtils.setThemeType(this, 0);
        else if (getResources().getInteger(R.integer.themetype) == 1)
            ThemeUtils.setThemeType(this, 1);

        ThemeUtils.applySettingsTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The action bar title is set to blank spaces, and the visible text is then put on the
            // toolbar itself.
            getSupportActionBar().setTitle("   ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setTitle(R.string.drawer_settings);

        // API 19 and below get a translucent status bar tinted with the primary color, as on the
        // main screen.
        if (Build.VERSION.SDK_INT <= 19) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            WindowManager.LayoutParams attrs = w.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(attrs);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.primary);
        }

        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // SettingsFragment, so the fragment is added once.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(
                    R.id.content_frame, new SettingsFragment()).commit();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        final int itemId = item.getItemId();
        switch (itemId) {
            // The up arrow closes this activity, returning to whichever screen opened it.
            case android.R.id.home:
                finish();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
