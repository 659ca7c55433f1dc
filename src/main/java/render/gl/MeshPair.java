package render.gl;

import org.jetbrains.annotations.Nullable;

/**
 * Mutable holder for two optional meshes, both starting as null.
 */
public final class MeshPair {
	@Nullable
	public Mesh first;

	@Nullable
	public Mesh second;

	public MeshPair() {
		this.first = null;
		this.second = null;
	}
}
