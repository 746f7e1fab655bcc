/*
 * Launches other apps on the device through Android intents: a browser, an app store, a mail
 * chooser, the dialer, the package installer and apps that handle given links, and it also sends
 * USSD codes. Each method builds its own Intent and starts it from the single stored context.
 * Every intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when that context is not an
 * Activity. Most methods catch start failures and print them or show a toast, but dial() and the
 * two installed-app openers do not catch. sendUssdRequest picks one of three paths by SDK level,
 * granted permission and which callbacks were given.
 */
package app.charge.core

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import java.io.File

class DefaultAppLauncher(ctx: Context):UssdSender {

   private var context: Context = ctx

    /**
     * Installation is detected by asking PackageManager for the package info:
     * NameNotFoundException means the package is absent, so the result is false.
     */
    private fun isTelegramInstalled():Boolean{
        val packageManager = context.packageManager

        var telegramInstalled = true
        try {
            packageManager.getPackageInfo("org.telegram.messenger",PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            telegramInstalled = false
        }
        return telegramInstalled
    }

    /**
     * Same check as isTelegramInstalled, for the other package name.
     */
    private fun isInstagramInstalled():Boolean{
        val packageManager = context.packageManager
        var instaInstalled = true
        try {
            packageManager.getPackageInfo("com.instagram.android",PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            instaInstalled = false
        }
       return instaInstalled
    }


    /**
     * The check only decides whether to try; the intent has no setPackage, so any app that handles
     * the URI may open it.
     */
    override fun openInstagramPage(instagramPage: String) {
        if (isInstagramInstalled()) {
            val instagram: Intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(instagramPage))
            instagram.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(instagram)
        } else {
            Toast.makeText(context, "Instagram is not Installed!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun openStore(storePackageName: String, addressUrl: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(addressUrl + packageName)
        // Restricts the intent to that store app. If it is absent, ActivityNotFoundException is
        // caught and only printed.
        intent.setPackage(storePackageName)
        // Assigning flags replaces any flags set earlier, leaving only NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Any failure, such as no app handling the URI's scheme, is caught and only printed.
     */
    override fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }    }

    override fun sendMail(mail: String) {
        // Uri.fromParts builds a mailto URI with the address as its encoded scheme-specific part,
        // and ACTION_SENDTO limits handlers to apps that accept mailto.
        val selectorIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null))
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
        selectorIntent.putExtra(Intent.EXTRA_TEXT, "Body")

        try {

            // NEW_TASK goes on the chooser, because the chooser is the activity actually started.
            val chooserIntent = Intent.createChooser(selectorIntent, "Send mail...")
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(chooserIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer, so CALL_PHONE is not needed; with no try, a missing
     * dialer throws to the caller.
     */
    override fun dial(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The three ids travel in a Bundle under the "com.android.browser.headers" extra, which
     * browsers that read it send as HTTP request headers; other apps ignore it.
     */
    override fun openUrlWithHeaders(
        url: String,
        appMerchantId: String,
        appVersionId: String,
        buildTypeId:String
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val argSpotHeaders = Bundle()
            argSpotHeaders.putString("AppVersionId", appVersionId)
            argSpotHeaders.putString("AppMerchantId", appMerchantId)
            argSpotHeaders.putString("BuildTypeId", buildTypeId)
            intent.putExtra("com.android.browser.headers", argSpotHeaders)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun installApk(path: String) {

        try {

            // Only the last path segment is kept, and the file is looked up in the public
            // Downloads directory, e.g. "/x/y/app.apk" becomes Downloads/app.apk.
            val fileName = path.substringAfterLast("/")
            val downloadedFile = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString() + "/" + fileName)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val promptInstall = Intent(Intent.ACTION_VIEW)
                promptInstall.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                promptInstall.setDataAndType(
                    FileProvider.getUriForFile(
                        context, context.applicationContext.packageName + ".provider", downloadedFile
                    ), "application/vnd.android.package-archive"
                )
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(promptInstall)

            } else {
                // Below API 24 a plain file URI can still be handed to the installer.
                val promptInstall = Intent(Intent.ACTION_VIEW)
                promptInstall.setDataAndType(
                    Uri.fromFile(downloadedFile),
                    "application/vnd.android.package-archive"
                )
                promptInstall.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(promptInstall)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun openTelegramChannel(telegramChannel: String) {
        if (isTelegramInstalled()) {
            val telegram: Intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(telegramChannel))
            telegram.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(telegram)
        } else {
            Toast.makeText(context, "Telegram is not Installed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The first path fails at once when CALL_PHONE is missing on API 23+, the second uses the
     * TelephonyManager USSD API on API 26+ when both callbacks exist, and the last places an
     * ACTION_CALL to the code.
     */
    override fun sendUssdRequest(
        USSDsString: String,
        onSuccess: ((String?, Boolean) -> Unit)?,
        onFailure: ((Exception) -> Unit)?
    ) {
        try {

            val sdk_version = Build.VERSION.SDK_INT
            // checkSelfPermission exists only from API 23; below that, permissions are granted at
            // install time.
            if (sdk_version >= 23 && context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                onFailure!!(Exception("permission required"))
            } else if (sdk_version >= 26 && onFailure != null && onSuccess != null) {

                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

               // Handler() binds to the calling thread's Looper, so the callbacks run on that
               // thread; on a thread without a Looper it throws, and the outer catch reports this
               // to onFailure.
               val ussdLooper = Handler()


                val ussdCallBack = object : TelephonyManager.UssdResponseCallback() {
                    override fun onReceiveUssdResponse(telephonyManager: TelephonyManager?, request: String?, response: CharSequence?) {
                        Log.d("PhoneUtils", " 0000 success "+ request)
                        Toast.makeText(context,"success "+request,Toast.LENGTH_LONG).show()
                        // The reply text is passed on together with true.
                        onSuccess(response!!.toString(),true)
                    }

                    override fun onReceiveUssdResponseFailed(telephonyManager: TelephonyManager?, request: String?, failureCode: Int) {
                        Log.d("PhoneUtils", " 0000 failed "+failureCode)

                        Toast.makeText(context,"ussd failed with code "+failureCode,Toast.LENGTH_LONG).show()
                        // The numeric failureCode is wrapped in an Exception so that onFailure
                        // gets one type for every error.
                        onFailure(Exception("ussd failed with code $failureCode"))
                    }
                }
                telephonyManager.sendUssdRequest(USSDsString, ussdCallBack, ussdLooper)
            } else {

                // In a tel: URI a raw '#' would start a fragment and cut off the code, so each one
                // is escaped, e.g. "*123#" becomes "tel:*123%23".
                val i = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + USSDsString.replace(Regex("#"), "%23")))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
            }

        } catch (e: Exception) {
            // Errors from any path, such as a SecurityException, are printed and passed to
            // onFailure only when one was given.
            println(e.message)
            onFailure?.invoke(e)

        }
    }




}
