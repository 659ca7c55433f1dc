/*
 * Chooses the EGL configuration a GLSurfaceView renders with. chooseConfig turns the required
 * entries of configSpecs into an attribute list, adds an OpenGL ES 3 renderable requirement, and
 * calls eglChooseConfig twice: first for the number of matches, then for the configs themselves.
 * Each returned config is then scored against every entry of configSpecs, and the lowest score
 * wins. A failing EGL call, no match, or no config that passes all required specs ends in
 * IllegalArgumentException.
 */
package app.bridge

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/**
 * Every entry in configSpecs is used for scoring, but only entries with required true go into the
 * eglChooseConfig query. The sample entries ask for at least 0, so any sample setting passes and
 * only adds its own size to the score.
 */
class EglConfigChooser : GLSurfaceView.EGLConfigChooser {

    // RGBA は 8 ビット完全一致、depth と stencil は最低値を必須、マルチサンプルは任意
    private val configSpecs = listOf(
        ConfigSpec(EGL10.EGL_RED_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_GREEN_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_BLUE_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_ALPHA_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_DEPTH_SIZE, 16, true, false),
        ConfigSpec(EGL10.EGL_STENCIL_SIZE, 8, true, false),
        ConfigSpec(EGL10.EGL_SAMPLE_BUFFERS, 0, false, false),
        ConfigSpec(EGL10.EGL_SAMPLES, 0, false, false)
    )

    /**
     * Each required spec becomes an attribute and value pair. The six required entries give twelve
     * ints, and the renderable pair and the terminator bring the array to fifteen.
     */
    override fun chooseConfig(egl: EGL10?, display: EGLDisplay?): EGLConfig {
        requireNotNull(egl)
        requireNotNull(display)

        // 必須の設定値のリストを取得
        val requiredConfigAttributes = configSpecs
            .filter { configSpec -> configSpec.required }
            .flatMap { listOf(it.attribute, it.value) }
            .toMutableList()

        // Open GL バージョンの設定を行う
        requiredConfigAttributes.add(EGL_RENDERABLE_TYPE)
        requiredConfigAttributes.add(EGL_OPENGL_ES3_BIT_KHR)
        // EGL reads the attribute array up to EGL_NONE, so EGL_NONE has to stay the last element
        // after every added pair.
        requiredConfigAttributes.add(EGL10.EGL_NONE)
        val attribs = requiredConfigAttributes.toIntArray()

        // 設定のリストを取得
        val numberConfigs = IntArray(1)

        // ひとまず、設定数の取得のみ行う
        // 絞り込み検索する場合は、numberConfigsを使用するので、先に取得しておく。
        if (!egl.eglChooseConfig(display, attribs, null, 0, numberConfigs)) {
            throw IllegalArgumentException("eglChooseConfig failed")
        }

        // Because the first call passed a null array and size 0, it only wrote the number of
        // matching configs into numberConfigs[0].
        val matchNumbers = numberConfigs[0]
        if (matchNumbers <= 0) {
            throw IllegalArgumentException("No configs match configSpec")
        }

        // 条件に合うすべてのディスプレイ設定を取得する
        val configs = arrayOfNulls<EGLConfig>(matchNumbers)

        // すべてのデバイスの設定を取得
        if (!egl.eglChooseConfig(display, attribs, configs, matchNumbers, numberConfigs)) {
            throw IllegalArgumentException("eglChooseConfig#2 failed")
        }

        // 有効な設定をフィルタリング
        var config: EGLConfig? = null
        var curGlConfigDiffScore = Int.MAX_VALUE // 値が小さいほど、より希望の設定値に近い

        // The second call filled configs with up to matchNumbers entries, and filterNotNull skips
        // any slot it left empty.
        configs.filterNotNull().forEach { c ->

            // 設定値の差分を取得
            var configDiffScore = 0
            for (configSpec in configSpecs) {

                var value = 0
                val valTmp = IntArray(1)
                // If an attribute cannot be read, value stays 0 and is scored as if the config
                // reported 0.
                if (egl.eglGetConfigAttrib(display, c, configSpec.attribute, valTmp)) {
                    value = valTmp[0]
                }

                // exactMatch の場合は完全一致、それ以外は要求値以上であれば条件を満たす
                val matches = if (configSpec.exactMatch) {
                    configSpec.value == value
                } else {
                    configSpec.value <= value
                }
                if (matches) {
                    // 条件を満たす場合は差分のみ加算される
                    configDiffScore += Math.abs(configSpec.value - value)
                } else if (configSpec.required) {
                    // 必須の場合には、
                    // configDiffScore は IntegerMax となる (設定が使用されることを防ぐ）
                    configDiffScore = Int.MAX_VALUE
                    // The score is already the worst possible, so the remaining specs are not read
                    // for this config.
                    break
                } else {
                    // 必須でない属性が条件を満たさない場合、
                    // ペナルティとして100が追加される
                    configDiffScore += 100
                }
            }

            // The strict comparison keeps the first of equally scored configs in EGL's order.
            // Because the score starts at Int.MAX_VALUE, a config that failed a required spec is
            // never chosen. For example, depth 24, stencil 8, one sample buffer and 4 samples
            // scores 8 + 0 + 1 + 4 = 13, while depth 16 with no multisampling scores 0 and is
            // preferred.
            if (curGlConfigDiffScore > configDiffScore) {
                curGlConfigDiffScore = configDiffScore
                config = c
            }
        }

        // This is reached when every returned config failed at least one required spec.
        if (config == null) {
            throw IllegalArgumentException("No config chosen")
        }

        EglErrorChecker.checkError(egl)
        return config!!
    }

    /**
     * A required spec is both sent to eglChooseConfig and disqualifying when a config misses it.
     * exactMatch chooses equality instead of a minimum, so RGBA must be exactly 8 while depth may
     * be 16 or more.
     */
    data class ConfigSpec(
        val attribute: Int,
        val value: Int,
        val required: Boolean,
        val exactMatch: Boolean
    )

    companion object {
        private const val EGL_RENDERABLE_TYPE = 0x3040

        // EGL_KHR_create_context
        private const val EGL_OPENGL_ES3_BIT_KHR = 0x40
    }
}
