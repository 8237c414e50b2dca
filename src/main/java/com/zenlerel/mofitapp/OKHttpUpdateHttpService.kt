/*
 * Routes XUpdate's GET, POST and download through one OkHttp client and answers XUpdate only
 * through its callbacks, which run on OkHttp's worker threads. asyncGet and asyncPost each build a
 * request and share request(), which reports the body text or an HTTP error. download streams the
 * body to path/fileName, reports progress, and keeps the Call in downloads until it ends so
 * cancelDownload can stop it.
 */
package com.zenlerel.mofitapp

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zenlerel.common.model.api.ServerHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * XUpdate's network side over OkHttp: the version check request and the download of the new package.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    // ServerHost: the update check and download follow the mofit.server setting like the app's other requests
    private val client = OkHttpClient.Builder().addInterceptor(ServerHost).build()

    /** Running downloads by url, so cancelDownload can stop them. */
    private val downloads = ConcurrentHashMap<String, Call>()

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val httpUrl = url.toHttpUrl().newBuilder()
        // Each value goes through toString, so an Int 3 becomes "3"; the builder encodes keys and
        // values.
        params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value.toString()) }
        request(Request.Builder().url(httpUrl.build()).build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value.toString()) }
        request(Request.Builder().url(url).post(body.build()).build(), callBack)
    }

    private fun request(request: Request, callBack: IUpdateHttpService.Callback) {
        client.newCall(request).enqueue(object : Callback {
            // Network failures and cancellations arrive here as IOException.
            override fun onFailure(call: Call, e: IOException) = callBack.onError(e)

            override fun onResponse(call: Call, response: Response) = response.use {
                // use closes the response after reading; any non-2xx code, such as 404, becomes
                // IOException("HTTP 404").
                if (it.isSuccessful) callBack.onSuccess(it.body!!.string())
                else callBack.onError(IOException("HTTP ${it.code}"))
            }
        })
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        val call = client.newCall(Request.Builder().url(url).build())
        // The call is stored before enqueue so that a cancelDownload made right after this call
        // finds it.
        downloads[url] = call
        callback.onStart()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloads.remove(url)
                callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body!!
                        // contentLength is -1 when the server sends no length; in that case no
                        // progress is reported.
                        val total = body.contentLength()
                        val file = File(path, fileName)
                        // Creates missing parent directories; an existing file is overwritten.
                        file.parentFile?.mkdirs()
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var done = 0L
                                var read = input.read(buffer)
                                while (read >= 0) {
                                    output.write(buffer, 0, read)
                                    done += read
                                    // Example: 2 MB done of 8 MB gives 0.25.
                                    if (total > 0) callback.onProgress(done.toFloat() / total, total)
                                    read = input.read(buffer)
                                }
                            }
                        }
                        // Called after both streams are closed, so the file is complete.
                        callback.onSuccess(file)
                    }
                } catch (e: IOException) {
                    // A cancel during the copy makes read throw, so it lands here rather than in
                    // onFailure.
                    callback.onError(e)
                } finally {
                    // Removal in finally covers every way out of the copy.
                    downloads.remove(url)
                }
            }
        })
    }

    override fun cancelDownload(url: String) {
        // Cancelling makes OkHttp report a failure, so that download's own callback sends onError;
        // an unknown url does nothing.
        downloads.remove(url)?.cancel()
    }
}
