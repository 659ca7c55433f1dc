/*
 * Owns one native map-engine graphics context and acts as the factory and destroyer for its
 * meshes, textures, index buffers and material instances. Construction loads the MapEngine library
 * and creates the native context. Each public method passes the context handle held in instance,
 * plus the handles of its argument objects, to a JNI function. Any handle that comes back is
 * wrapped in the matching NativeGL3 class, and objects made here are released through the matching
 * destroy method here. Once destroy() runs, the handle is zeroed, so any later call passes 0 to
 * native code.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import render.gl.GlComponentType
import render.gl.PrimitiveType
import render.gl.Texture

class NativeGL3Context : NativeGraphicContext {

    /**
     * Returns the native context handle that every other ndk call in this class takes as its first
     * argument.
     */
    private external fun ndkCreate(): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkRefresh(inst: Long): Boolean
    private external fun ndkUnload(inst: Long): Boolean
    private external fun ndkPushDebugGroup(inst: Long, string: String): Boolean
    private external fun ndkPopDebugGroup(inst: Long): Boolean
    private external fun ndkDestroyTexture(inst: Long, texture: Long): Boolean
    private external fun ndkDestroyVertexBuffer(inst: Long, vertexBuffer: Long): Boolean
    private external fun ndkDestroyIndexBuffer(inst: Long, indexBuffer: Long): Boolean
    private external fun ndkDestroyMesh(inst: Long, mesh: Long): Boolean
    private external fun ndkWrapIndexBuffer(inst: Long, count: Int, iboPtr: Int, type: Int, coords: Int, stride: Int): Long
    private external fun ndkCreateEmptyTexture2D(inst: Long, width: Int, height: Int, wrapS: Int, wrapT: Int, minFilter: Int, magFilter: Int): Long
    private external fun ndkWrapTexture2D(inst: Long, textureId: Int, width: Int, height: Int, wrapS: Int, wrapT: Int, minFilter: Int, magFilter: Int): Long
    private external fun ndkCreateMesh(inst: Long, first: Int, count: Int, primitive: Int, vertexBuffer: Long, indexBuffer: Long): Long
    private external fun ndkCreateBlurTextureMaterialInstance(inst: Long): Long
    private external fun ndkCreateFireworksMaterialInstance(inst: Long): Long
    private external fun ndkCreateGradationTextureMaterialInstance(inst: Long): Long
    private external fun ndkCreateHeatMapMaterialInstance(inst: Long): Long
    private external fun ndkCreateHeatSpotMaterialInstance(inst: Long): Long
    private external fun ndkCreateMorphingTextureMaterialInstance(inst: Long): Long
    private external fun ndkCreateUnlitColorMaterialInstance(inst: Long): Long
    private external fun ndkCreateUnlitColorDashMaterialInstance(inst: Long): Long
    private external fun ndkCreateIlluminationMaterialInstance(inst: Long): Long
    private external fun ndkCreateUnlitTextureMaterialInstance(inst: Long): Long
    private external fun ndkCreateUnlitColorDashAnimationMaterialInstance(inst: Long): Long
    private external fun ndkCreateUnlitTextureUVAnimationMaterialInstance(inst: Long): Long
    private external fun ndkDestroyMaterialInstance(inst: Long, materialInstance: Long): Long

    /**
     * Native context handle. It is 0 until ndkCreate returns in init, and 0 again after destroy().
     */
    private var instance = 0L

    init {
        // The library must be loaded before the first external call, or ndkCreate fails with
        // UnsatisfiedLinkError, so these two lines must stay in this order.
        System.loadLibrary("MapEngine")
        instance = ndkCreate()
    }

    override fun getInstance() = instance

    /**
     * Each material factory asks native code for a new instance on this context and wraps the
     * returned handle in its typed class. Nothing is cached, so every call yields a distinct
     * native object that should later be passed to destroyMaterialInstance.
     */
    fun createBlurTextureMaterialInstance() = NativeGL3BlurTextureMaterialInstance(ndkCreateBlurTextureMaterialInstance(getInstance()))

    /**
     * Indexed overload: first is fixed at 0, both buffer handles are sent, and the primitive is
     * sent as its glValue.
     */
    fun createMesh(count: Int, primitive: PrimitiveType, vertexBuffer: NativeIVertexBuffer, indexBuffer: NativeIIndexBuffer)
            = NativeGL3Mesh(ndkCreateMesh(getInstance(), 0, count, primitive.glValue, vertexBuffer.getInstance(), indexBuffer.getInstance()))

    /**
     * Non-indexed overload: the caller chooses first, and 0L is sent in place of an index buffer
     * handle. For example, createMesh(3, 6, primitive, vbo) sends first 3, count 6 and index
     * buffer 0L.
     */
    fun createMesh(first: Int, count: Int, primitive: PrimitiveType, vertexBuffer: NativeIVertexBuffer)
            = NativeGL3Mesh(ndkCreateMesh(getInstance(), first, count, primitive.glValue, vertexBuffer.getInstance(), 0L))

    /**
     * Allocates a new texture with no id from the caller, unlike wrapTexture2D. The four
     * TextureOptions enums are flattened to their glValue ints in wrapS, wrapT, minFilter,
     * magFilter order.
     */
    fun createEmptyTexture(width: Int, height: Int, options: Texture.TextureOptions)
            = NativeGL3Texture2D(ndkCreateEmptyTexture2D(getInstance(), width, height, options.wrapS.glValue, options.wrapT.glValue, options.minFilter.glValue, options.magFilter.glValue))

    fun createFireworksMaterialInstance() = NativeGL3FireworksMaterialInstance(ndkCreateFireworksMaterialInstance(getInstance()))

    fun createGradationTextureMaterialInstance() = NativeGL3GradationTextureMaterialInstance(ndkCreateGradationTextureMaterialInstance(getInstance()))

    fun createHeatMapMaterialInstance() = NativeGL3HeatMapMaterialInstance(ndkCreateHeatMapMaterialInstance(getInstance()))

    fun createHeatSpotMaterialInstance() = NativeGL3HeatSpotMaterialInstance(ndkCreateHeatSpotMaterialInstance(getInstance()))

    fun createIlluminationMaterialInstance() = NativeGL3IlluminationMaterialInstance(ndkCreateIlluminationMaterialInstance(getInstance()))

    fun createMorphingTextureMaterialInstance() = NativeGL3MorphingTextureMaterialInstance(ndkCreateMorphingTextureMaterialInstance(getInstance()))

    fun createUnlitColorMaterialInstance() = NativeGL3UnlitColorMaterialInstance(ndkCreateUnlitColorMaterialInstance(getInstance()))

    fun createUnlitColorDashMaterialInstance() = NativeGL3UnlitColorDashMaterialInstance(ndkCreateUnlitColorDashMaterialInstance(getInstance()))

    fun createUnlitTextureMaterialInstance() = NativeGL3UnlitTextureMaterialInstance(ndkCreateUnlitTextureMaterialInstance(getInstance()))

    fun createUnlitColorDashAnimationMaterialInstance() = NativeGL3UnlitColorDashAnimationMaterialInstance(ndkCreateUnlitColorDashAnimationMaterialInstance(getInstance()))

    fun createUnlitTextureUVAnimationMaterialInstance() = NativeGL3UnlitTextureUVAnimationMaterialInstance(ndkCreateUnlitTextureUVAnimationMaterialInstance(getInstance()))

    /**
     * Releases only the context itself. Meshes, buffers, textures and materials created from it
     * are not destroyed here, so destroy them first: the destroy methods below pass getInstance(),
     * which is 0 after this runs.
     */
    fun destroy() {
        ndkDestroy(getInstance())
        instance = 0L
    }

    /**
     * The destroy methods pass both the context handle and the object's handle. The Kotlin wrapper
     * keeps its old handle value afterwards, so do not use it again.
     */
    fun destroyMesh(mesh: NativeIMesh) {
        ndkDestroyMesh(getInstance(), mesh.getInstance())
    }

    fun destroyIndexBuffer(indexBuffer: NativeIIndexBuffer) {
        ndkDestroyIndexBuffer(getInstance(), indexBuffer.getInstance())
    }

    fun destroyVertexBuffer(vertexBuffer: NativeIVertexBuffer) {
        ndkDestroyVertexBuffer(getInstance(), vertexBuffer.getInstance())
    }

    fun destroyTexture(texture: NativeITexture2D) {
        ndkDestroyTexture(getInstance(), texture.getInstance())
    }

    fun destroyMaterialInstance(materialInstance: NativeIMaterialInstance) {
        ndkDestroyMaterialInstance(getInstance(), materialInstance.getInstance())
    }

    fun refresh() {
        ndkRefresh(getInstance())
    }

    fun unload() {
        ndkUnload(getInstance())
    }

    /**
     * Push and pop are forwarded separately, so each pushDebugGroup should be matched by one
     * popDebugGroup on the same context.
     */
    fun pushDebugGroup(string: String) {
        ndkPushDebugGroup(getInstance(), string)
    }

    fun popDebugGroup() {
        ndkPopDebugGroup(getInstance())
    }

    /**
     * Sends only the caller's integers to native code. Unlike the texture calls, the component
     * type is sent as its code field rather than a glValue.
     */
    fun wrapIndexBuffer(count: Int, iboPtr: Int, type: GlComponentType, coords: Int, stride: Int)
            = NativeGL3IndexBuffer(ndkWrapIndexBuffer(getInstance(), count, iboPtr, type.code, coords, stride))

    /**
     * Wraps a texture id that the caller already has, together with its size and the sampling
     * options flattened as in createEmptyTexture. No new id is created here.
     */
    fun wrapTexture2D(textureId: Int, width: Int, height: Int, options: Texture.TextureOptions)
            = NativeGL3Texture2D(ndkWrapTexture2D(getInstance(), textureId, width, height, options.wrapS.glValue, options.wrapT.glValue, options.minFilter.glValue, options.magFilter.glValue))
}
