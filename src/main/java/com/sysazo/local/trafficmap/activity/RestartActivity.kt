/*
 * Restarts the app from outside its running process. A caller starts the intent from createIntent,
 * which records the caller's process ID; onCreate kills that process, reopens RootActivity in a
 * new task, then finishes and kills its own process.
 */
package com.sysazo.local.trafficmap.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.sysazo.local.trafficmap.activity.root.RootActivity

/**
 * アプリを再起動するためのアクティビティ.
 */
class RestartActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_MAIN_PID = "RestartActivity.main_pid"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity.
         */
        fun createIntent(context: Context): Intent = Intent().apply {
            setClassName(context.packageName, RestartActivity::class.java.name)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // 自身のプロセスIDをExtraに設定しておく
            putExtra(EXTRA_MAIN_PID, Process.myPid())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(intent) {
            // 設定されているプロセスIDを終了する
            Process.killProcess(getIntExtra(EXTRA_MAIN_PID, -1))

            // MainActivityを開き直す
            val packageContext: Context = applicationContext
            val mainIntent = Intent(Intent.ACTION_MAIN).apply {
                setClassName(packageContext.packageName, RootActivity::class.java.name)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Only this one extra is passed on; if it is absent the value is null.
                putExtra("deviceTagAppRestarted", intent.getStringExtra("deviceTagAppRestarted"))
            }
            packageContext.startActivity(mainIntent)

            // 自身のアクティビティを終了しプロセスIDも終了する
            finish()
            Process.killProcess(Process.myPid())
        }
    }
}
