package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the message that rafting stored under "tables" before opening this screen: the wallpaper
 * was set, or where the download was saved.
 */
public class panmoli extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // With nothing stored under "tables", the screen shows an empty text.
        text.setText(getSharedPreferences("gamecube", MODE_PRIVATE).getString("tables", ""));
        setContentView(text);
    }
}
