/*
 * Holds one optional GLB model for each bloom status and builds them from model resources.
 * createFromResources turns each resource that is present into NTCherryBlossom3DGlbData backed by
 * a new GlbRenderLayer, and leaves absent stages null. getModelByStatus picks the model for a
 * status. dispose and onUnload pass the call to every non-null model in the same fixed order, from
 * buds to end.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import android.content.Context
import callout.AssetGlbSource
import callout.GlbRenderLayer
import callout.ResourceSource
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossom3DModelResource
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossom3DModelResources
import render.gl.RenderContext
import java.io.File
import app.traffic.CherryBlossomBloomStatus

/**
 * GLBモデルリスト.
 */
interface NTCherryBlossom3DGlbModels {
    /**
     * Any stage can be null when no resource was given for it, so callers of getModelByStatus must
     * handle null.
     */
    val buds: NTCherryBlossom3DGlbData?
    val beginningBloom: NTCherryBlossom3DGlbData?
    val half: NTCherryBlossom3DGlbData?
    val threeQuarter: NTCherryBlossom3DGlbData?
    val full: NTCherryBlossom3DGlbData?
    val beginningFall: NTCherryBlossom3DGlbData?
    val end: NTCherryBlossom3DGlbData?

    /**
     * ステータスに対応したモデルを取得する.
     *
     * @param status ステータス
     * @return 対応するモデル、存在しない場合はnull
     */
    fun getModelByStatus(status: CherryBlossomBloomStatus): NTCherryBlossom3DGlbData? {
        // This when is used as an expression over the enum and has no else branch, so a new bloom
        // status will not compile until a branch is added here.
        return when (status) {
            CherryBlossomBloomStatus.BUDS -> buds
            CherryBlossomBloomStatus.BEGINNING_BLOOM -> beginningBloom
            CherryBlossomBloomStatus.HALF -> half
            CherryBlossomBloomStatus.THREE_QUARTER -> threeQuarter
            CherryBlossomBloomStatus.FULL -> full
            CherryBlossomBloomStatus.BEGINNING_FALL -> beginningFall
            CherryBlossomBloomStatus.END -> end
        }
    }

    /**
     * モデルの破棄.
     */
    fun dispose(graphicContext: RenderContext) {
        // Null stages are skipped, and each present model releases its own layer against the same
        // context.
        buds?.dispose(graphicContext)
        beginningBloom?.dispose(graphicContext)
        half?.dispose(graphicContext)
        threeQuarter?.dispose(graphicContext)
        full?.dispose(graphicContext)
        beginningFall?.dispose(graphicContext)
        end?.dispose(graphicContext)
    }


    fun onUnload() {
        buds?.onUnload()
        beginningBloom?.onUnload()
        half?.onUnload()
        threeQuarter?.onUnload()
        full?.onUnload()
        beginningFall?.onUnload()
        end?.onUnload()
    }

    companion object {
        /**
         * [NTCherryBlossom3DGlbModels] インスタンスを生成する.
         */
        fun createFromResources(
            context: Context,
            resources: NTCherryBlossom3DModelResources,
        ): NTCherryBlossom3DGlbModels {
            // Each present resource gets its own layer, even when two stages point to the same
            // path.
            return NTCherryBlossom3DGlbModelsEntity(
                buds = resources.buds?.let { createGlbModel(context, it) },
                beginningBloom = resources.beginningBloom?.let { createGlbModel(context, it) },
                half = resources.half?.let { createGlbModel(context, it) },
                threeQuarter = resources.threeQuarter?.let { createGlbModel(context, it) },
                full = resources.full?.let { createGlbModel(context, it) },
                beginningFall = resources.beginningFall?.let { createGlbModel(context, it) },
                end = resources.end?.let { createGlbModel(context, it) },
            )
        }

        private fun createGlbModel(
            context: Context,
            resource: NTCherryBlossom3DModelResource,
        ): NTCherryBlossom3DGlbData {
            // The path is split into folder and base name for the asset source. For example,
            // "models/sakura.glb" gives the folder "models" and the name "sakura". A bare file
            // name has no parent, so orEmpty is used in its place.
            val file = File(resource.path)
            val resourceSource = AssetGlbSource(
                context,
                file.parent.orEmpty(),
                file.nameWithoutExtension,
            )
            resourceSource.listener = object : ResourceSource.ErrorListener {
                override fun onError(sourcePath: String?, sourceName: String?, e: Exception) {
                    // resourceSourceを使うクラスでエラーハンドリングをする場合はここに実装する
                }
            }
            val glb = GlbRenderLayer(context, resourceSource, false)
            // The filter map holds exactly one entry, which maps the leaves node name to its
            // filter colour.
            return NTCherryBlossom3DGlbData(
                glb = glb,
                diffuseFilter = mapOf(resource.leavesNodeName to resource.leavesFilterColor),
            )
        }
    }
}
