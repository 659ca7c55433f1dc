/*
 * Null-object data source: every add call discards its input, every query reports absence, and
 * clear and destroy do nothing. INSTANCE hands out the shared NATIVE object from getNative, so
 * callers get a non-null native handle whose counts are 0 and whose instance handle is 0. Neither
 * class holds state, so calling destroy on them any number of times changes nothing.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable;

import org.jetbrains.annotations.NotNull;

public final class EmptyRenderableDataSource implements RenderableDataSource {

    /**
     * Shared singleton; with no state, one instance serves every caller.
     */
    public static final EmptyRenderableDataSource INSTANCE = new EmptyRenderableDataSource();

    /**
     * Native-side counterpart returned by getNative, also one shared stateless instance.
     */
    public static final EmptyNativeDataSource NATIVE = new EmptyNativeDataSource();

    @SuppressWarnings("EmptyMethod")
    @Override
    public void clear() {

    }

    @Override
    public boolean hasRenderable(@NotNull String identifier) {
        // Always false, even right after addRenderable with the same identifier.
        return false;
    }

    /**
     * Discards the renderable; nothing is stored, so hasRenderable still answers false.
     */
    @Override
    public void addRenderable(@NotNull String identifier, @NotNull Renderable renderable) {

    }

    @Override
    public void addCollidable(@NotNull String identifier, @NotNull CollidableRenderable renderable) {

    }

    @Override
    public void addLabel(@NotNull LabelInfo labelInfo) {

    }

    @Override
    @NotNull
    public NativeIDataSource getNative() {
        return NATIVE;
    }

    /**
     * Nothing is released, so INSTANCE and NATIVE stay usable afterwards.
     */
    @Override
    public void destroy() {

    }

    /**
     * Stores nothing, so both counts stay 0 however many add calls are made.
     */
    public static final class EmptyNativeDataSource implements NativeIDataSource {

        @Override
        public void addRenderable(@NotNull String nameSpace, @NotNull NativeIRenderable renderable) {
            // Do nothing.
        }

        @Override
        public boolean hasRenderable(@NotNull String nameSpace) {
            return false;
        }

        @Override
        public int getRenderableCount() {
            return 0;
        }

        @Override
        public void removeRenderable(@NotNull String nameSpace) {
            // Do nothing.
        }

        @Override
        public void addCollidable(@NotNull String nameSpace, @NotNull NativeICollidable collidable) {
            // Do nothing.
        }

        @Override
        public boolean hasCollidable(@NotNull String nameSpace) {
            return false;
        }

        @Override
        public int getCollidableCount() {
            return 0;
        }

        @Override
        public void removeCollidable(@NotNull String nameSpace) {
            // Do nothing.
        }

        @Override
        public void clear() {
            // Do nothing.
        }

        @Override
        public synchronized void destroy() {
            // Do nothing.
        }

        /**
         * Reports 0 as the native instance handle, the same on every call.
         */
        @Override
        public long getInstance() {
            return 0;
        }
    }
}
