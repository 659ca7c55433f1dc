package app.map

/**
 * What a map layer draws in: the renderer (NavMapRenderer) that holds the camera, the datum and
 * the layers. Layers get it in every draw call and cast it to the renderer where they need one.
 */
interface Environment
