// Host fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type, which android-all 15 lacks.
package android.app.wallpaper; public final class WallpaperDescription {}
