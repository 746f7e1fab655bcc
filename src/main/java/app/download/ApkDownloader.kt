/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder, then emits
 * the saved file's path on a subject once the download completes. update registers a completion
 * receiver, builds and enqueues the request, and keeps the returned id so the receiver only reacts
 * to its own download. The file name is fixed when the instance is created, so repeated update
 * calls on one instance write to the same name.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date

class ApkDownloader(private val ctx: Context) : UpdateHandler {

    private lateinit var downloadRequest: DownloadManager.Request
    private val fileName = "SampleApp-" + Date().time + ".apk"
    private lateinit var receiver: BroadcastReceiver
    private val progressSubject = PublishSubject.create<String>()
    /**
     * This starts at 0 rather than null. Completion broadcasts without an id report -1, so they
     * never match.
     */
    private var downloadId: Long? = 0L


    /**
     * Does nothing if update has never built a request. Any exception is printed and swallowed.
     */
    override fun reset() {
        try{
            if (this::downloadRequest.isInitialized) {
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            }
        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun update(url: String, versionId: Int, merchantId: Int): PublishSubject<String> {
        progressSubject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())


        // Only one receiver stays registered: the one from an earlier update call is removed
        // before the new one replaces it.
        if (this::receiver.isInitialized) {
            ctx.unregisterReceiver(receiver)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == downloadId) {
                    progressSubject.onNext(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + fileName)
                }
            }
        }

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ctx.registerReceiver(receiver, filter)

        val downloadUri = Uri.parse(url)
        val downloadManager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        try{
            downloadRequest = DownloadManager.Request(downloadUri)
            downloadRequest.apply {
                setTitle("برزورسانی اپ SampleApp")
                addRequestHeader("AppMerchantId",merchantId.toString())
                addRequestHeader("AppVersionId", versionId.toString())
                // BuildTypeId carries the installed app's versionCode, read from the package
                // manager.
                addRequestHeader(
                    "BuildTypeId",
                    ctx.packageManager.getPackageInfo(
                        ctx.packageName,
                        0
                    ).versionCode.toString()
                )
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                this.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                this.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }

            downloadId = downloadManager.enqueue(downloadRequest)
        } catch (e : Exception){
            e.printStackTrace()
            // On failure, the caller gets a fresh subject that has already errored. A
            // PublishSubject passes that terminal error to anyone who subscribes afterwards.
            return PublishSubject.create<String>().apply { onError(e) }
        }

        return progressSubject
    }
}
