/*
 * OpenGL camera that copies its settings from a TileCamera through bindCamera and releases its
 * resources through dispose.
 */
package app.map;

import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;

/**
 * @class GLCamera
 *
 * OpenGL用カメラ
 */
public final class GLCamera extends NTNvGLCamera
{
    /*
     * 内部参照解放処理
     */
    public final void dispose()
    {
        super.destroy();
    }

    /** 
     * カメラ同期
     */
    public final void bindCamera(final TileCamera camera)
    {
        super.set(camera);
    }
}
