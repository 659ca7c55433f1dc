/*
 * Reads a zipped response body entry by entry and parses each entry whose name contains ".json"
 * into a TrafficMapIcInOut with Moshi, pairing it with a code taken from the file name. Other
 * entries are closed and skipped. Any exception inside becomes a failed Result through
 * runCatching.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOut
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File
import java.io.InputStreamReader
import java.util.zip.ZipInputStream

private suspend fun CoroutineScope.convertInOutListFromZip(body: ResponseBody, repository: TrafficMapRepository): Result<List<Pair<String, TrafficMapIcInOut>>> =
    runCatching {
        val inOutList = mutableListOf<Pair<String, TrafficMapIcInOut>>()
        val stream = ZipInputStream(body.byteStream())
        stream.use { zipStream ->
            // エントリを順に読む
            var entry = zipStream.nextEntry
            while (entry != null) {

                // 対象ファイルか判定
                val filePath = entry.name ?: ""
                // The File is only used to strip directory parts from the entry name, and nothing
                // is written to disk.
                val file = File(repository.fileDir, filePath)
                val fileName = file.name

                // 拡張子在無い場合は除外
                val isIncludeExtension = fileName.contains(".json")

                // 対象
                if (isIncludeExtension.not()) {
                    zipStream.closeEntry()
                }

                // JSON取得
                if (isIncludeExtension) {
                    val json = InputStreamReader(zipStream).buffered(DEFAULT_BUFFER_SIZE).readText()

                    // 変換できない場合は以降のエントリを読まない
                    val list = Moshi.Builder().build().adapter(TrafficMapIcInOut::class.java).fromJson(json) ?: break
                    // For example, "A_ic.json" gives "A", while a name without that suffix, such
                    // as "b.json", is kept whole.
                    val code = fileName.replace("_ic.json", "")
                    inOutList.add(Pair(code, list))

                    // クローズ
                    zipStream.closeEntry()
                }

                // 次のエントリ
                entry = zipStream.nextEntry
            }
        }
        inOutList
    }
