/*
 * Shows a category of picture slides in a ViewPager with their recorded word sounds, optionally
 * flipping pages on a countdown. onCreate loads the slide list and builds three SoundPools. It
 * then starts a SoundLoader thread that queues each slide's sounds and posts progress back to the
 * UI thread through a Handler. The post for the last slide builds the pager, wires the listener
 * classes and, in Automatic mode, starts the countdown. isLoading is true while this runs and
 * blocks both the main button and releasing the pools. The timer restarts itself after each flip,
 * and onPause and onResume stop and resume it through secondsLeft.
 */
package com.evletia.kidswordpluspro

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.resources.StringUtils
import app.slides.CategorySlideLoader
import app.slides.DebouncedClickListener
import app.slides.ImageSlideAdapter
import app.slides.Slide
import app.slides.SlideBackListener
import app.slides.SlideNextListener
import app.slides.SlidePageChangeListener
import app.slides.SlideSettings
import app.slides.SlideSoundPlayer
import app.slides.TimerButtonClickHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import unnamed.DelayedRunnable

class SlidesActivity : AppCompatActivity() {
    @JvmField var isRunning = false
    var timer: CountDownTimer? = null
    lateinit var loaderThread: Thread
    /**
     * Set by the loader thread once it starts queuing sounds and cleared in the final UI post
     * after the pager is ready; while it is true, the main button does nothing and
     * releaseSoundPools skips the release.
     */
    var isLoading : Boolean = false
    /**
     * Word sounds, one per slide, loaded in slide order; object sounds go to soundPoolObjectSounds
     * and are loaded only when the swipe type is not Automatic.
     */
    private lateinit var soundPool: SoundPool
    lateinit var soundPoolObjectSounds: SoundPool
    private lateinit var soundPoolEffect: SoundPool


    /**
     * Whole seconds left as last reported by onTick; onResume restarts the countdown from this
     * value after onPause has cancelled it.
     */
    var secondsLeft = 0
    // Streams now playing, as SoundPool.play returned them; stop takes these, not sound IDs.
    private var wordStreamId = 0
    @JvmField var objectStreamId = 0
    fun playSlideSound(slideId: Int) {
        // Stopping the previous stream first keeps two words from overlapping when pages change
        // quickly.
        soundPool.stop(wordStreamId)
        // The loader queues one word sound per slide in list order, and this call takes page index
        // + 1 as the sound ID that matches that order, so page 0 plays the first sound loaded.
        wordStreamId = soundPool.play(pager!!.getCurrentItem()+1, 1f, 1f, 1, 0, 1f)
    }

    fun playEffectSound() {
        // Sound ID 1 is the single effect loaded into this pool in onCreate, and the pool is built
        // for one stream.
        soundPoolEffect.stop(1)
        soundPoolEffect.play(1, 1f, 1f, 1, 0, 1f)
    }

    fun pauseObjectSound(slideId: Int) {
        soundPoolObjectSounds.pause(objectStreamId)
        soundPoolObjectSounds.stop(objectStreamId)
    }

    fun releaseSoundPools() {
        // Skipped while the loader thread is still queuing sounds, so it never loads into pools
        // that have already been released.
        if (!isLoading) {
            soundPool.release()
            soundPoolEffect.release()
            soundPoolObjectSounds.release()
        }
    }
    override fun onPause() {
        super.onPause()
        Log.i("onPause", "onPause")
        // Only Automatic mode runs a timer; secondsLeft keeps the last tick for onResume.
        if (settings?.swipeType == "Automatic"){
            if (timer != null) {
               timer!!.cancel()
           }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("onResume", "onResume")
        // Until the slides are loaded (slideCount 0), the pager setup starts the countdown.
        if (settings?.swipeType == "Automatic" && slideCount > 0){
            startCountdown(secondsLeft)
        }
        hideSystemUi()

    }

    fun cancelCountdown() {
        // Runs only when a timer exists, so the counter text is reset to "0" only after a
        // countdown was started.
        if (timer != null) {
            if (timer != null) {
                timer!!.cancel()
            }
            timer = null
            val textView = findViewById<TextView>(R.id.textViewTimerCounter)
            textView.text = "0"
        }
    }
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var slides: ArrayList<Slide>? = null
    var slidePagerAdapter: ImageSlideAdapter? = null
    @JvmField var slideType : String? = null
    @JvmField var pager: ViewPager? = null
    @JvmField var currentSlide: Int = 0
    @JvmField var slideCount: Int = 0
    @JvmField var settings: SlideSettings? = null
    private fun hideSystemUi() {
        val decorView = window.decorView
        // Immersive-sticky full screen: system bars appear on an edge swipe and then hide again;
        // the call is repeated on resume and whenever focus returns.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                   or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                 or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
               or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
    /**
     * Each click handler on this screen is wrapped in DebouncedClickListener; the lambda receives
     * the clicked view.
     */
    private fun setSafeClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(0, { listener(it as View) }, 1))
    }

    /**
     * Runs on loaderThread. All view work is posted to handler, which onCreate creates on the main
     * thread, so those blocks run on the UI thread. counter and done are boxes shared between the
     * loop and the blocks it posts.
     */
    internal class SoundLoader(private val activity: SlidesActivity, private val counter: Ref.IntRef, private val handler: android.os.Handler, private val done: Ref.BooleanRef) : Runnable {
        override fun run() {
                      println("foreach ın dışı")
            // Sounds are queued in list order, and playSlideSound relies on this order when it
            // maps a page index to a sound ID.
            activity.slides!!.forEach { slide ->
                                 counter.element++
                                          activity.isLoading = true
                  val wordSound = slide.wordSound
                  println(wordSound)
                activity.soundPool.load(
                 activity,
                activity.getRawResourceId(slide.wordSound),
                1
                 )
                // Object sounds are loaded only for manual swiping.
                if (activity.settings?.swipeType != "Automatic"){
                    activity.soundPoolObjectSounds.load(activity, activity.getRawResourceId(slide.objectSound), 1)
                }
                        println("foreach ın içi: "+ counter.element.toString())
                                              try {
                                                         // Sleeps 10 ms per slide, so 30 slides add about 300
                                                         // ms before the last post.
                                                         Thread.sleep(10)
                                            } catch (e: InterruptedException) {
                                                         e.printStackTrace()
                                            }
                                            // Copied to a local so each posted block sees this
                                            // slide's count, not a later value of the shared
                                            // counter.
                                            val loaded = counter.element
                                            handler.post {
                                                     activity.findViewById<ProgressBar>(R.id.progress_bar).progress = loaded
                                                     // The max is set to the slide count on every post,
                                                     // so with 12 slides the bar fills by one twelfth per
                                                     // slide.
                                                     activity.findViewById<ProgressBar>(R.id.progress_bar).max = activity.slides!!.size
                                                     activity.findViewById<TextView>(R.id.textViewProgressCount).text =
                                                        loaded.toString()

                                                             // The posted block uses the count taken when it
                                                             // was posted, after that slide's loads, so only
                                                             // the last slide's post runs the pager setup;
                                                             // done makes it run only once.
                                                             if (activity.slides!!.size == loaded) {
                                                              if (done.element)
                                                                      return@post

                                                           done.element = true
                                                        // From here on, the UI thread hides the progress
                                                        // overlay and attaches the adapter, or refreshes an
                                                        // existing one. It then gives the adapter next, back
                                                        // and sound listeners that call back into this
                                                        // activity.
                                                        activity.findViewById<ConstraintLayout>(R.id.clProggressBar).visibility = View.INVISIBLE
                                                       activity.pager = activity.findViewById<View>(R.id.pager) as ViewPager
                                                            if (activity.slidePagerAdapter == null) {
 activity.slidePagerAdapter = ImageSlideAdapter(activity, activity.slides!!)
activity.pager?.adapter = activity.slidePagerAdapter
        }
        else {
            activity.slidePagerAdapter!!.notifyDataSetChanged()
        }
                           val adapter = activity.slidePagerAdapter!!
                           adapter.nextListener = SlideNextListener(activity)
                               adapter.backListener = SlideBackListener(activity)
                                   adapter.soundListener = SlideSoundPlayer(activity)
                                activity.pager?.addOnPageChangeListener(SlidePageChangeListener(activity))
                                 // slideCount becomes nonzero only here; onResume and the
                                 // countdown's wrap-around depend on it.
                                 activity.slideCount = activity.slides!!.size
                                                                      if (activity.settings?.swipeType == "Automatic") {

                                                                            activity.findViewById<ImageView>(R.id.imageViewTimerCounter).visibility = View.VISIBLE
                                                                            activity.findViewById<TextView>(R.id.textViewTimerCounter).visibility =  View.VISIBLE

                                                                            // Begin a fake drag on the pager
                                                                            activity.pager?.beginFakeDrag()
                                                                                // Starts the first countdown from swipeTime, a
                                                                                // string setting parsed as seconds.
                                                                                activity.startCountdown(activity.settings!!.swipeTime!!.toInt())
                                                                       }else {
                                                                           activity.findViewById<ImageView>(R.id.imageViewTimerCounter).visibility = View.INVISIBLE
                                                                           activity.findViewById<TextView>(R.id.textViewTimerCounter).visibility =  View.INVISIBLE


                                                                                                                                                      }

                                                                               activity.setSafeClickListener(activity.findViewById<ImageButton>(R.id.imageButtonTimer), TimerButtonClickHandler(activity))
                                                                                                                     if (activity.settings?.swipeSound == "Open") {
                                                                                          // DelayedRunnable is given mode 0 and the activity,
                                                                                          // and runs 450 ms later when swipe sound is on.
                                                                                          Handler().postDelayed(DelayedRunnable(0, activity), 450)
                                                                                                                              }
                                                                             if (activity.settings?.sounds == "Open") {
                                             // This MediaPlayer is created only to read the
                                             // current word sound's length in milliseconds, and is
                                             // released at once.
                                             val mp = MediaPlayer.create(activity, activity.getRawResourceId(activity.slides!![activity.pager!!.currentItem].wordSound))
                                    val duration = mp.duration
                                    mp.release()
                        var duration2 = 0
                            if (activity.settings?.swipeSound == "Open") {
                               val mp2 = MediaPlayer.create(activity, R.raw.effect_ringtone_bonuses)
     duration2 = mp2.duration
     mp2.release()
               }
                             // The delay covers the word and, with swipe sound on, the effect: for
                             // example, a 1200 ms word plus an 800 ms effect posts
                             // DelayedRunnable(1) after 2000 ms.
                             Handler().postDelayed(DelayedRunnable(1, activity), duration.toLong() + duration2)
                                                }
        // Cleared only after the final setup, so the main button stays inert until the pager is
        // ready.
        activity.isLoading = false
                                                         }
                          }
            }
        }

    }
/**
 * The name is passed through StringUtils.nameWithoutExtension and then looked up as a raw
 * resource. getIdentifier returns 0 when no resource has that name.
 */
fun getRawResourceId(fileName: String): Int {
    val fileName2 = StringUtils.nameWithoutExtension(fileName)
    val resourceId = resources.getIdentifier(fileName2, "raw", applicationInfo.packageName)
    return resourceId
}
    override fun onCreate(savedInstanceState: Bundle?) {
         settings = SlideSettings(this)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, flag)
        // The layout is chosen by SlideSettings.isTablet, and both layouts need every view ID used
        // in this class.
        setContentView(   if (settings!!.isTablet(baseContext)) {
            R.layout.activity_slides_tablet
        } else {
            R.layout.activity_slides
        }
        )


        // Any exception thrown during setup is logged to Crashlytics and not rethrown, so the
        // activity stays open with whatever setup had finished.
        try {
    firebaseAnalytics = FirebaseAnalytics.getInstance(this)
           slideType = intent.getStringExtra("SlideType")
            slides = CategorySlideLoader.loadSlides(slideType.toString(), this)
                       // Uses the SoundPool(maxStreams, streamType, srcQuality) constructor: one
                       // stream for the effect, and one per slide for words and object sounds.
                       soundPoolEffect = SoundPool(1, AudioManager.STREAM_MUSIC, 100)
    soundPoolEffect.load(this, R.raw.effect_ringtone_bonuses, 1)
     soundPool = SoundPool(slides!!.size, AudioManager.STREAM_MUSIC, 100)
   soundPoolObjectSounds =  SoundPool(slides!!.size, AudioManager.STREAM_MUSIC, 100)



        settings = SlideSettings(this)

        hideSystemUi()

    setSafeClickListener(findViewById<ImageButton>(R.id.imageButtonMain)) {
                        // While loading, clicks are ignored; otherwise the exit is logged together
                        // with the slide type, the timer is stopped and the pools are released
                        // before finishing.
                        if (!isLoading) {
                            val bundle = Bundle()
                           bundle.putString("button_name", "SlidePage_Main_Button:" + slideType)
                                                                          firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                           cancelCountdown()
                            releaseSoundPools()
                            finish()
                        }                  }

   // Timer views stay hidden until the loader's final post knows the swipe mode.
   findViewById<ImageView>(R.id.imageViewTimerCounter).visibility = View.INVISIBLE
    findViewById<TextView>(R.id.textViewTimerCounter).visibility = View.INVISIBLE
   var counter = 0
    val handler = android.os.Handler()
var done = false

 // counter and done start as 0 and false and are copied into new Ref boxes; the loader changes
 // only the boxes, never these locals.
 loaderThread = Thread(SoundLoader(this,
        Ref.IntRef().apply { element = counter },
        handler,
        Ref.BooleanRef().apply { element = done }))


             loaderThread.start()
    } catch (ex: Exception) {
    FirebaseCrashlytics.getInstance().log(ex.toString())
    }
    }

    /**
     * Focus loss is ignored; when focus returns, for example after a dialog, the bars are hidden
     * again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        hideSystemUi()
        super.onWindowFocusChanged(hasFocus)
    }
    /**
     * Cancels any running timer first, so only one countdown exists at a time.
     */
    fun startCountdown(seconds: Int) {
        cancelCountdown()
        // Runs for seconds + 1 whole seconds with one tick per second; with 5 that is 6000 ms, and
        // each tick shows the whole seconds left, rounded down.
        timer = object : CountDownTimer(((seconds + 1) * 1000).toLong(), 1000.toLong()) {
            override fun onFinish() {
                if (timer != null) {
                    timer!!.cancel()
                }
                timer = null
                val textView = findViewById<TextView>(R.id.textViewTimerCounter)
                // Shows the full interval until the next countdown's first tick replaces it.
                textView.text = (settings!!.swipeTime!!.toInt()+1).toString()
                        // Wraps to the first page after the last: with 4 slides, currentSlide 3
                        // becomes 0; otherwise it goes up by one.
                        if (currentSlide + 1 == slideCount){
                            currentSlide=0;
                            pager?.setCurrentItem(currentSlide, true)
                        }else {
                            currentSlide++
                            pager?.setCurrentItem(currentSlide, true)
                        }
                   // Chains the next countdown, so automatic paging continues until
                   // cancelCountdown or onPause stops it.
                   startCountdown(settings!!.swipeTime!!.toInt())
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds: Int =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                val textView = findViewById<TextView>(R.id.textViewTimerCounter)
                textView.text = seconds.toString()
                secondsLeft = seconds
            }
        }.start()
    }
    /**
     * Because super is not called, back never finishes this screen; the main button is the in-app
     * way out.
     */
    override fun onBackPressed() {
        // Disable back button functionality
    }
}
