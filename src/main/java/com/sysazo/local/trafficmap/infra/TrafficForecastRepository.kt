/*
 * Downloads a zipped traffic forecast archive into fileDir, extracts it into a subdirectory, and
 * parses four JSON files with Moshi into in-memory fields that the getters return.
 * downloadForecastFile runs the chain in order: write the zip, extract it, call loadData, then
 * signal completion or error. loadData can also be called on its own for files that are already
 * extracted. Any failure inside it wipes both the cached fields and the files on disk through
 * clearLocalData. Prediction entries are trimmed to those from the current hour onward, and a
 * prediction with fewer than 25 such entries counts as a failure.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.compare.ResponseCompare
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.majorjamsection.ResponseMajorJamSection
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.prediction.ResponsePrediction
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.status.ResponseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.ui2.dispose
import app.ui2.disposeWithError
import app.ui2.toCalendar
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import io.reactivex.rxjava3.core.Completable

@Suppress("SpellCheckingInspection")
private const val ZIP_FILE = "trafficforecast.zip"

private const val DIRECTORY              = "trafficforecast"
private const val MAJOR_JAM_SECTION_JSON = "major_jam_section.json"
private const val COMPARE_JSON           = "compare.json"
private const val PREDICTION_JSON        = "prediction.json"
private const val STATUS_JSON            = "status.json"

/**
 * 渋滞予測に関するDataを取り扱うクラス
 */
internal class TrafficForecastRepository(
    private val fileDir: String,
    private val trafficForecastApi: TrafficForecastApi
) {

    /**
     * Null until loadData succeeds; clearLocalData sets it back to null, while the lists go back
     * to empty rather than null.
     */
    private var status : ResponseStatus? = null

    private var comparisons : List<ResponseCompare>? = emptyList()

    private var predictions : List<ResponsePrediction>? = emptyList()

    private var majorJamSections : List<ResponseMajorJamSection>? = emptyList()

    /**
     * trafficForecastDir is the extraction target and trafficForecastZip the download location,
     * both resolved lazily under fileDir.
     */
    private val trafficForecastDir: File by lazy {
        File(fileDir, DIRECTORY)
    }

    @Suppress("SpellCheckingInspection")
    private val trafficForecastZip: File by lazy {
        File(fileDir, ZIP_FILE)
    }

    /**
     * Builds a List<R> adapter from a fresh Moshi instance on each call and parses the whole file
     * as text; a missing or malformed file throws, and loadData catches it.
     */
    private inline fun <reified R> loadForecastData(fileName: String): List<R>? {
        val parameterizedType = Types.newParameterizedType(List::class.java, R::class.java)
        val adapter: JsonAdapter<List<R>?> = Moshi.Builder().build()
                .adapter(parameterizedType)
        return adapter.fromJson(
                File(trafficForecastDir, fileName)
                        .absoluteFile
                        .bufferedReader()
                        .use { it.readText() }
        )
    }

    /**
     * Same as loadForecastData, but parses a single object of type R instead of a list.
     */
    private inline fun <reified R> loadStatusData(fileName: String): R? {
        val adapter: JsonAdapter<R?> = Moshi.Builder().build()
                .adapter(R::class.java)
        return adapter.fromJson(
                File(trafficForecastDir, fileName)
                        .absoluteFile
                        .bufferedReader()
                        .use { it.readText() }
        )
    }

    /**
     * zip(圧縮ファイル)を解凍する
     */
    private fun readZipFile() {
        // Extracts the archive's entries into trafficForecastDir; any exception propagates to the
        // catch in downloadForecastFile.
        net.lingala.zip4j.core.ZipFile(trafficForecastZip).extractAll(trafficForecastDir.path)
    }

    /**
     * zip(圧縮ファイル)を作成する
     */
    private fun writeZipFile(responseBody: ResponseBody): Boolean {
        // Removes the previous archive before writing, so each download starts from an empty
        // target file.
        trafficForecastZip.delete()
        // Any stream error becomes false instead of an exception; the caller converts false into
        // an IOException.
        return runCatching {
            responseBody.byteStream().buffered().use { input ->
                FileOutputStream(trafficForecastZip).use { output ->
                    val readBytes = input.readBytes()
                    output.write(readBytes)
                    output.flush()
                }
            }
        }.isSuccess
    }

    /**
     * 端末内にある渋滞予測に関するデータを削除する
     */
    fun clearLocalData() {
        // Besides the fields, this deletes the zip and the whole extracted directory, so a later
        // loadData finds no files and fails.
        status        = null
        comparisons      = emptyList()
        majorJamSections = emptyList()
        predictions      = emptyList()
        trafficForecastZip.delete()
        trafficForecastDir.deleteRecursively()
    }

    /**
     * 渋滞予測ファイルをダウンロードする
     */
    fun downloadForecastFile(): Completable {
        // The download subscription is started inside create; its success path writes, extracts
        // and loads before the emitter is finished.
        return Completable.create { emitter ->
            trafficForecastApi.downloadForecastFile()
                .subscribe({ response ->
                    try {
                        if (!writeZipFile(response)) {
                            throw IOException()
                        }
                        readZipFile()
                        // The Boolean from loadData is not checked here; a parse failure has
                        // already cleared the data by the time this returns.
                        loadData()
                    } catch (e: Exception) {
                        // A failure in writing, extracting or loading goes to the emitter's error
                        // path, and the return skips the success call.
                        emitter.disposeWithError(e)
                        return@subscribe
                    }
                    emitter.dispose()
                }, {
                    // An error from the download is passed on only while the emitter is not yet
                    // disposed.
                    if (!emitter.isDisposed) {
                        emitter.disposeWithError(it)
                    }
                })
        }
    }

    fun getStatus(): ResponseStatus? {
        return status
    }

    fun getComparisonsData(): List<ResponseCompare>? {
        return comparisons
    }

    fun getMajorJamSectionsData(): List<ResponseMajorJamSection>? {
        return majorJamSections
    }

    fun getPredictionsData(): List<ResponsePrediction>? {
        return predictions
    }

    /**
     * ローカルにダウンロードしている渋滞予測データを読み込む
     */
    fun loadData() : Boolean {
        try {
            // The !! turns a null parse result into an exception, which leads to clearLocalData
            // and false.
            status = loadStatusData<ResponseStatus>(
                fileName = STATUS_JSON
            )!!

            predictions = loadForecastData<ResponsePrediction>(
                fileName = PREDICTION_JSON
            )?.map { response ->
                ResponsePrediction(
                    id        = response.id,
                    area      = response.area,
                    upDown    = response.upDown,
                    predictionData = response.predictionData
                        .filter {
                            // Both times are truncated to the hour, so earlier entries from the
                            // current hour are kept. At 14:40, an entry at 14:10 becomes 14:00,
                            // which is not less than 14:00, so it is kept; 13:50 becomes 13:00 and
                            // is dropped. An unparsable datetime gives null and is kept.
                            val time = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN_MILLI_SEC.toDate(it.datetime)?.toCalendar()?.apply {
                                    clear(Calendar.MINUTE)
                                    clear(Calendar.SECOND)
                                    clear(Calendar.MILLISECOND)
                                }
                            val now = Calendar.getInstance().apply {
                                clear(Calendar.MINUTE)
                                clear(Calendar.SECOND)
                                clear(Calendar.MILLISECOND)
                            }
                            if (time != null && time < now) false else true
                        }
                        .take(COUNT_PREDICTION_VIEW_DATA)
                        .let {
                            // If any single prediction has fewer than 25 remaining entries, the
                            // whole load fails and local data is cleared; larger sets are cut to
                            // their first 25.
                            if (it.size < COUNT_PREDICTION_VIEW_DATA)
                                throw Exception("No Accurate Forecast Data")
                            it
                        }
                )
            } ?: emptyList()

            // Comparisons and major jam sections are stored as parsed, with no filtering, and may
            // be null.
            comparisons = loadForecastData<ResponseCompare>(
                fileName = COMPARE_JSON
            )

            majorJamSections = loadForecastData<ResponseMajorJamSection>(
                fileName = MAJOR_JAM_SECTION_JSON
            )

            return true
        } catch (e: Exception) {
            clearLocalData()
            return false
        }
    }

    companion object {
        /**
         * The exact number of forecast entries kept for each prediction.
         */
        private const val COUNT_PREDICTION_VIEW_DATA = 25
    }
}
