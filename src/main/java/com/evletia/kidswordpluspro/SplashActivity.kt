/*
 * Shows the splash screen. onCreate builds a full-screen immersive layout chosen for tablet or
 * phone, updates the offline opening counter in the SlideSettings preferences, and sets the title
 * banner image while keeping it invisible. Each time the window gains focus, the banner slides
 * down into place, and SplashAnimationListener receives the animation's events. Exceptions during
 * setup are logged to Crashlytics and not rethrown.
 */
package com.evletia.kidswordpluspro

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.slides.SlideSettings
import app.slides.SplashAnimationListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

class SplashActivity : AppCompatActivity() {
    @JvmField var settings : SlideSettings? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = SlideSettings(this)
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        val flag =  WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, flag)


        try {

            if (settings!!.isTablet(baseContext)){
                setContentView(R.layout.activity_splash_tablet)
            } else {
                setContentView(R.layout.activity_splash)
            }

            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            settings = SlideSettings(this)

updateOpeningCount()

            // File.nameWithoutExtension strips any extension before the name is looked up as a
            // drawable; getIdentifier returns 0 if no drawable has that name.
            val sGameBannerImgPath = File("game_title_banner").nameWithoutExtension
            val mDrawableName = sGameBannerImgPath
            val resID: Int = resources
                .getIdentifier(mDrawableName, "drawable", applicationInfo.packageName)
                      findViewById<ImageView>(R.id.ivGameTitleBanner).setBackgroundResource(resID)
            // Hidden until the drop-in animation runs.
            findViewById<ImageView>(R.id.ivGameTitleBanner).visibility = View.INVISIBLE
        } catch (e1: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().log(e1.toString())
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        // Moves the banner from 400 px above its place down into it over 1250 ms, overshooting
        // slightly before settling; this repeats on every focus gain.
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            -400f,  // fromYDelta
            0f
        ) // toYDelta
        animate.duration = 1250L
        animate.interpolator = OvershootInterpolator(1f)
        val ivGameTitleBanner: ImageView = findViewById<ImageView>(R.id.ivGameTitleBanner)

                ivGameTitleBanner.startAnimation(animate)
        animate.setAnimationListener(SplashAnimationListener(this))
        super.onWindowFocusChanged(hasFocus)
    }

    fun updateOpeningCount() // DB : No internet connection : +1
    // DB : data connection : 0
    {
        val connectivityManager =
            baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // Any connected active network resets the stored count, so it counts consecutive launches
        // without a connection.
        if (networkInfo != null && networkInfo.isConnected()) {
            // Everytime internet connection established, reset it to 0
            settings?.prefs?.edit()?.putString("GameOpeningCount", "0")
                ?.apply()
        } else {
            // Offline, the stored string count is parsed and incremented, so "2" becomes "3"; a
            // non-numeric value throws NumberFormatException, which onCreate catches and logs.
            val countBefore = settings!!.openingCount!!.toInt()
            val newCountBefore = countBefore + 1
            settings?.prefs?.edit()?.putString("GameOpeningCount", newCountBefore.toString())
                ?.apply()
        }
    }
}
