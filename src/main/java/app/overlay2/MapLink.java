/*
 * Mutable pairing of a NavMapRenderer with a Handle, an interface that declares no methods.
 */
package app.overlay2;

import app.map.NavMapRenderer;

public final class MapLink
{
	public interface Handle
	{
	}

	public NavMapRenderer map;
	public Handle handle;
}
