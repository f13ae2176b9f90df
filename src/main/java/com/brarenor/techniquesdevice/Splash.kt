package com.brarenor.techniquesdevice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.safedk.android.utils.Logger

class Splash : AppCompatActivity() {
    private var imageview: ImageView? = null
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.splash)
        imageview = findViewById(R.id.icon)
        val animation = AnimationUtils.loadAnimation(this, R.anim.textanimcode)
        imageview!!.animation = animation
        // Posted to this thread's looper and runs once after 3000 ms, unless the splash is destroyed first.
        handler.postDelayed({
            val intent = Intent(this@Splash, HomeActivity::class.java)
            safedk_Splash_startActivity(this@Splash, intent)
            // Finishing removes the splash from the back stack, so Back from HomeActivity does not
            // return here.
            finish()
        }, 3000)
    }

    // Back or rotation destroys the splash: its pending start is dropped, so only a live splash opens home.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun safedk_Splash_startActivity(splash: Splash, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brarenor/techniquesdevice/Splash;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped silently, and the caller still finishes the splash.
            if (intent == null) return
            splash.startActivity(intent)
        }
    }
}
