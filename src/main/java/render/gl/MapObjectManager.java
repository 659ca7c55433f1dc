/*
 * Keeps Java maps of named renderables and collidables mirrored by a NativeDataSource, which is
 * what getNative hands out. Each add stores the object under its name and registers its native
 * handle under the same name. Labels are routed to the collidable named by their text, and destroy
 * empties both sides before releasing the native source.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeDataSource;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class MapObjectManager implements RenderableDataSource {
    @NotNull
    public final NativeDataSource nativeSource = new NativeDataSource();

    public final HashMap<String, Renderable> renderables = new HashMap<>();

    public final HashMap<String, CollidableRenderable> collidables = new HashMap<>();

    @Override
    public final synchronized void addLabel(@NotNull LabelInfo label) {
        // A label whose text matches no collidable name is dropped.
        CollidableRenderable collidable = collidables.get(label.text);

        if (collidable != null) {
            collidable.updateLabel(label);
        }
    }

    @Override
    public final synchronized void addRenderable(@NotNull String name, @NotNull Renderable renderable) {
        // put replaces any Java-side entry with the same name before the new native handle is
        // registered.
        renderables.put(name, renderable);

        nativeSource.addRenderable(name, renderable.getNative());
    }

    @Override
    public final synchronized void addCollidable(@NotNull String name, @NotNull CollidableRenderable collidable) {
        collidables.put(name, collidable);

        nativeSource.addCollidable(name, collidable.getNative());
    }

    @Override
    public final synchronized void clear() {
        renderables.clear();
        collidables.clear();

        nativeSource.clear();
    }

    public final void removeRenderable(@NotNull String name) {
        renderables.remove(name);
        nativeSource.removeRenderable(name);
    }

    @Override
    public final synchronized void destroy() {
        // clear runs first, emptying both maps and the native entries before the native source is
        // destroyed.
        clear();
        nativeSource.destroy();
    }

    @NotNull
    @Override
    public final NativeIDataSource getNative() {
        return nativeSource;
    }

    @Override
    public final boolean hasRenderable(@NotNull String name) {
        // Answers from the native source, not from the renderables map.
        return nativeSource.hasRenderable(name);
    }
}
