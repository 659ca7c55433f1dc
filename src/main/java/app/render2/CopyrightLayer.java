package app.render2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.maptile.NTMapTileManager;
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager;
import com.sysazo.components.map3.render.manager.annotation.NTMapAnnotationManager;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import app.map.NavMapRenderer;
import app.map.Environment;
import app.map.control2.MapRefListener;
import app.map.control2.CopyrightUpdateTask;
import map.mesh.RegistryKey;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CopyrightLayer extends AbstractHandler {
    /**
     * Despite its name, this holds a copy of the renderer's visible tile list and is used to
     * detect when the tiles change.
     */
    public ArrayList copyrights;
    public NTMapAnnotationManager annotationManager;
    public NTAdditionTileManager tileManager;
    public CopyrightListener listener;
    public LinkedHashSet lastCopyrights;
    public NTMapTileManager mapManager;
    public CopyrightReceiver receiver;

    @Override
    public final void onInit() {
        NTMapGLContext glContext = this.context;
        this.mapManager = glContext.getMapManager();
        this.annotationManager = glContext.getMapAnnotationManager();
        // The addition-tile manager is looked up by name; the field stays null if nothing is
        // registered under that name, and it is then skipped.
        this.tileManager = (NTAdditionTileManager) glContext.managers.get("NTAdditionTileManager");
    }

    @Override
    public final void onResume() {
        NTMapGLContext glContext = this.context;
        CopyrightReceiver copyrightReceiver = receiver;
        RegistryKey registryKey = RegistryKey.ACTION_COPYRIGHT_REFRESH;
        glContext.addListener(copyrightReceiver, registryKey);
    }

    @Override
    public final void onPause() {
        try {
            NTMapGLContext glContext = this.context;
            CopyrightReceiver copyrightReceiver = receiver;
            // An IllegalArgumentException, such as from removing a receiver that is not
            // registered, is ignored so pausing never fails.
            glContext.removeListener(copyrightReceiver);
        }
        catch (IllegalArgumentException ignored) {}
    }

    @Override
    public final void onStateChanged(Environment environment) {
        NavMapRenderer navMapRenderer = (NavMapRenderer)environment;
        NTNvCamera camera = navMapRenderer.camera;
        List list = navMapRenderer.viewUpdater.tiles;
        synchronized (this) {
            if (this.listener != null) {
                if (!this.copyrights.equals(list)) {
                    this.copyrights.clear();
                    this.copyrights.addAll(list);
                    // The zoom level is truncated toward zero, so 14.7 asks the managers for level
                    // 14.
                    int n = (int)camera.getTileZoomLevel();
                    NTGeoLocation location = camera.getLocation();
                    // A LinkedHashSet removes duplicates and keeps first-seen order. For example,
                    // map strings A and B plus annotation strings B and an empty string give the
                    // set A, B once the empty string is removed.
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet();
                    NTMapTileManager mapManager = this.mapManager;
                    if (mapManager != null) {
                        linkedHashSet.addAll(mapManager.getMapCopyright(n, location));
                    }
                    NTMapAnnotationManager annotationManager = this.annotationManager;
                    if (annotationManager != null) {
                        linkedHashSet.addAll(annotationManager.getAnnotationCopyright(n));
                    }
                    NTAdditionTileManager tileManager = this.tileManager;
                    if (tileManager != null) {
                        linkedHashSet.addAll(tileManager.getMapCopyright(n));
                    }
                    linkedHashSet.remove("");
                    // Set equality ignores order, so the same strings in a new order do not cause
                    // a post.
                    if (!this.lastCopyrights.equals(linkedHashSet)) {

                        this.lastCopyrights.clear();
                        this.lastCopyrights.addAll(linkedHashSet);
                        MapRefListener mapRefListener = (MapRefListener)this.listener;
                        // The update runs on the map view's main handler rather than on this
                        // thread, and it receives the new set object, not lastCopyrights.
                        mapRefListener.mapView.mainHandler.post(new CopyrightUpdateTask(mapRefListener, linkedHashSet));
                    }

                }

            }
        }
    }

    public CopyrightLayer(NTMapGLContext context) {
        super(context);
    }

    public interface CopyrightListener {
    }
}
