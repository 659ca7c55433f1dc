package app.map.overlay3;

import app.resources2.MapSetup;

import com.sysazo.map.MapContext;

/**
 * Base class for functional map layers
 */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public abstract class MapLayer {
        // Fixed at construction; layers reach the map controller through this context.
        public final MapContext mapContext;
        public MapLayer(MapContext mapContext) {this.mapContext = mapContext;}
        // Subclasses apply the given setup to the map here.
        public abstract void update(MapSetup mapSetup);

        /**
         * Optional start hook. Nothing by default.
         */
        public void onStart() {
        }

        /**
         * Optional stop hook. Nothing by default.
         */
        public void onStop() {
        }

        /** Optional hooks for the fragment's other lifecycle steps. Nothing by default. */
        public void onResume() {
        }

        public void onPause() {
        }

        public void onDestroy() {
        }

        public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        }
    }
