/*
 * Draws a rectangle through a material supplied by the render context. Each call rewrites an
 * eight-float buffer with the rectangle's four corners and binds it as the mesh position
 * attribute, binds a sixteen-float buffer as the color attribute, configures and draws the
 * material, then hands it back to the context. Because one vertex buffer is reused, drawQuad calls
 * on the same renderer must not run at the same time.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import app.color.FloatColor;
import app.map.math.Matrix2;

import java.nio.FloatBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenQuadRenderer {

	public static final float[] UNIT_VERTICES = {
			 1.0f,  1.0f,
			 1.0f,  1.0f,
			 1.0f,  1.0f,
			 1.0f,  1.0f
	};

	public static final float[] UNIT_UVS = {
			0.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 0.0f,
			1.0f, 1.0f
	};

	/**
	 * Sixteen zeros that fill the buffer bound as the color attribute.
	 */
	public static final float[] MATRIX_STORAGE = new float[16];

	public final FloatBuffer vertexBuffer;
	public final FloatBuffer matrixBuffer;

	public ScreenQuadRenderer() {
		vertexBuffer = BufferUtils.toFloatBuffer(UNIT_VERTICES);
		BufferUtils.toFloatBuffer(UNIT_UVS);
		matrixBuffer = BufferUtils.toFloatBuffer(MATRIX_STORAGE);
	}

	public final void drawQuad(@NotNull RenderContext camera, @NotNull NTNvProjectionCamera modelViewProjection, @Nullable Matrix2 uvMatrix, float left, float top, float right, float bottom, @NotNull FloatColor blend, boolean enableStencilTest) {
        // Corner order is left-top, left-bottom, right-bottom, right-top; e.g. left 0, top 1,
        // right 2, bottom 0 writes 0,1, 0,0, 2,0, 2,1. Absolute puts leave the buffer position at
        // 0.
        this.vertexBuffer.put(0, left);
        this.vertexBuffer.put(1, top);
        this.vertexBuffer.put(2, left);
        this.vertexBuffer.put(3, bottom);
        this.vertexBuffer.put(4, right);
        this.vertexBuffer.put(5, bottom);
        this.vertexBuffer.put(6, right);
        this.vertexBuffer.put(7, top);

        UnlitColorMaterial material = camera.getRenderState();
		Mesh mesh = camera.getCamera();
		mesh.getVertexBuffer().bindPosition(new VertexBuffer.PositionAttribute(this.vertexBuffer, 2, 8));
		mesh.getVertexBuffer().bindColor(new VertexBuffer.ColorAttribute(matrixBuffer, 4, 16));
		material.setMesh(mesh);
		material.setBlend(blend);
		// Depth testing is always on; only the stencil test follows the caller's flag.
		material.setDepthTest(true);
		material.setStencilTest(enableStencilTest);
		material.setTextures(uvMatrix, modelViewProjection.getModelViewMatrix(), modelViewProjection.getProjectionMatrix());
		material.draw();

		// The configured material is passed back to the context after drawing.
		camera.setMaterial(material);
	}
}
