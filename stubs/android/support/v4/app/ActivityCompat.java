// Stand-in for the Android support library's ActivityCompat, which no registry here serves.
// It hands on to the framework's runtime-permission request.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
