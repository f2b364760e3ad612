package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Shown before an ad. It shows the "andersen" text for "endurance" milliseconds, then returns
 * RESULT_OK so that the caller's onActivityResult goes on to chest.onOfficeResult. Leaving it with
 * Back returns no result, and no ad is shown.
 */
public class office extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("andersen"));
        setContentView(text);

        // A missing "endurance" extra gives 0, so the screen returns on the next pass of the main
        // loop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After Back the screen is already finishing, and this keeps the delayed run from
                // setting RESULT_OK on it.
                if (isFinishing()) return;
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("endurance", 0));
    }
}
