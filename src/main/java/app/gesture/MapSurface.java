/*
 * Operations a map surface offers its owner; MapSurfaceListener is an empty marker type.
 */
package app.gesture;

public interface MapSurface {
    public void setVisibility(int vis);
    public void detach();
    public void onResume();
    public void onPause();
    public void setFrameRate(int rate);
    public void setZOrderMediaOverlay(boolean above);
    public interface MapSurfaceListener {};
}
