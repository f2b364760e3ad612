// Not the app's: fills a gap of the host. Robolectric 4.18.1's wallpaper shadow refers to this
// API 36 class, which the SDK 35 runtime lacks; an empty class lets setWallpaper run.
package android.app.wallpaper;

/**
 * Kept in this package so the shadow's reference resolves by name.
 */
public class WallpaperDescription {
}
