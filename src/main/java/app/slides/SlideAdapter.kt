/*
 * Builds the multiple-choice pages of a ViewPager, where each GameItem becomes a page with a
 * question label and four image answers. The answers' tags and the label's tag hold file names
 * without extension. A click compares these names, swaps in a tick or exit icon, posts a
 * Reset*ButtonRunnable that restores the image after a second, and reports both names to the
 * matching listener. Clicks are ignored unless that listener is set and the shared
 * GameState.buttonsEnabled flag is true. getDrawableId is public so the reset runnables can turn a
 * tag back into a drawable id.
 */
package app.slides

import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.resources.StringUtils
import com.bumptech.glide.Glide
import com.evletia.kidswordpluspro.R
import java.io.File

class SlideAdapter(private val context: Context, slides: ArrayList<GameItem>) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val slides: ArrayList<GameItem> = slides
    /**
     * The four listeners are public and may be set after pages exist, since each click handler
     * reads its field when the click happens.
     */
    var firstListener: OnFirstButtonListener? = null
    var secondListener: OnSecondButtonListener? = null
    var thirdListener: OnThirdButtonListener? = null
    var fourthListener: OnFourthButtonListener? = null
    /**
     * Created once per adapter and used here only to choose between the phone and tablet layouts.
     */
    private val settings: SlideSettings = SlideSettings(context)

    override fun getCount(): Int {
        return slides.size
    }

    /**
     * Pages are keyed by their own view, so a view matches only the object that instantiateItem
     * returned for it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the page view returned by instantiateItem, so the cast removes that page
        // from the container.
        container.removeView(`object` as View)
    }

    /**
     * Builds page i by choosing a layout, loading and tagging the four answers, composing the
     * question text and wiring one click handler per answer before adding the page to the
     * container.
     */
    override fun instantiateItem(group: ViewGroup, i: Int): Any {
        var imageView: View?
        inflater.inflate(R.layout.gameslide_layout_tablet, group, false)
        // Tablets use the tablet layout, and both layouts must contain imageButton1 to
        // imageButton4 and textViewTitle.
        imageView = if (settings.isTablet(context)) {
            inflater.inflate(R.layout.gameslide_layout_tablet, group, false)
        } else {
            inflater.inflate(R.layout.gameslide_layout, group, false)
        }
        val imageButton1 = imageView.findViewById<ImageView>(R.id.imageButton1)
        val imageButton2 = imageView.findViewById<ImageView>(R.id.imageButton2)
        val imageButton3 = imageView.findViewById<ImageView>(R.id.imageButton3)
        val imageButton4 = imageView.findViewById<ImageView>(R.id.imageButton4)
        val textView = imageView.findViewById<TextView>(R.id.textViewTitle)
        // Every image name goes through getDrawableId, so these loads and the reset runnables use
        // the same name-to-resource lookup.
        Glide.with(context).load(getDrawableId(slides[i].image1)).into(imageButton1)
        Glide.with(context).load(getDrawableId(slides[i].image2)).into(imageButton2)
        Glide.with(context).load(getDrawableId(slides[i].image3)).into(imageButton3)
        Glide.with(context).load(getDrawableId(slides[i].image4)).into(imageButton4)
        // Tags hold the image names so a clicked answer can be compared with the correct one
        imageButton1.tag = File(slides[i].image1).nameWithoutExtension
        imageButton2.tag = File(slides[i].image2).nameWithoutExtension
        imageButton3.tag = File(slides[i].image3).nameWithoutExtension
        imageButton4.tag = File(slides[i].image4).nameWithoutExtension
        // The label's tag holds the correct answer's name in the same extension-free form, so
        // handlers can compare tags as plain strings. For example, cat.png and cat.jpg both reduce
        // to cat and count as a match.
        textView.tag = File(slides[i].correctAnswer).nameWithoutExtension
        val sb = StringBuilder()
        // For every category except clocks, the shared question prefix and a space come first.
        // With prefix Where is and question cat the label reads Where is cat?, while a clocks
        // question shows only the question and a question mark.
        if (GameState.category != "clocks") {
            sb.append(GameState.questionPrefix + " ")
        }
        sb.append(slides[i].question + "?")
        textView.text = sb.toString()
        // Nothing happens, not even visual feedback, unless firstListener is set and
        // GameState.buttonsEnabled is true.
        imageButton1.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                if (firstListener != null) {
                    if (GameState.buttonsEnabled)
                    {
                        // A match shows the tick icon and a mismatch shows the exit icon. Padding
                        // of 125 pixels on every side shrinks the icon inside the button until the
                        // posted runnable restores the image and zero padding 1000 ms later.
                        if (imageButton1.tag.toString() == textView.tag.toString()) {
                            imageButton1.setImageResource(R.drawable.button_tick)
                            imageButton1.setPadding(125, 125, 125, 125)
                            // Handler() binds to the looper of the current thread, which during a
                            // click is the UI thread, so the reset also runs on the UI thread.
                            Handler().postDelayed(
                                ResetFirstButtonRunnable(0, imageButton1, this@SlideAdapter),
                                1000
                            )
                        } else {
                            imageButton1.setImageResource(R.drawable.button_exit)
                            imageButton1.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetFirstButtonRunnable(1, imageButton1, this@SlideAdapter),
                                1000
                            )
                        }
                        // The listener is called after the feedback icon is set, and it receives
                        // the clicked name first and the correct name second.
                        val onFirstButtonListener = firstListener
                        onFirstButtonListener?.onAnswer(
                            imageButton1.tag.toString(),
                            textView.tag.toString()
                        )
                    }
                }
            }
        })
        // This follows the same flow as the first answer, using secondListener and
        // ResetSecondButtonRunnable.
        imageButton2.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                if (secondListener != null) {
                    if (GameState.buttonsEnabled)
                    {
                        if (imageButton2.tag.toString() == textView.tag.toString()) {
                            imageButton2.setImageResource(R.drawable.button_tick)
                            imageButton2.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetSecondButtonRunnable(0, imageButton2, this@SlideAdapter),
                                1000
                            )
                        } else {
                            imageButton2.setImageResource(R.drawable.button_exit)
                            imageButton2.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetSecondButtonRunnable(1, imageButton2, this@SlideAdapter),
                                1000
                            )
                        }
                        val onSecondButtonListener = secondListener
                        onSecondButtonListener?.onAnswer(
                            imageButton2.tag.toString(),
                            textView.tag.toString()
                        )
                    }
                }
            }
        })
        // This follows the same flow as the first answer, using thirdListener and
        // ResetThirdButtonRunnable.
        imageButton3.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                if (thirdListener != null) {
                    if (GameState.buttonsEnabled)
                    {
                        if (imageButton3.tag.toString() == textView.tag.toString()) {
                            imageButton3.setImageResource(R.drawable.button_tick)
                            imageButton3.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetThirdButtonRunnable(0, imageButton3, this@SlideAdapter),
                                1000
                            )
                        } else {
                            imageButton3.setImageResource(R.drawable.button_exit)
                            imageButton3.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetThirdButtonRunnable(1, imageButton3, this@SlideAdapter),
                                1000
                            )
                        }
                        val onThirdButtonListener = thirdListener
                        onThirdButtonListener?.onAnswer(
                            imageButton3.tag.toString(),
                            textView.tag.toString()
                        )
                    }
                }
            }
        })
        // This follows the same flow as the first answer, using fourthListener and
        // ResetFourthButtonRunnable.
        imageButton4.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                if (fourthListener != null) {
                    if (GameState.buttonsEnabled)
                    {
                        if (imageButton4.tag.toString() == textView.tag.toString()) {
                            imageButton4.setImageResource(R.drawable.button_tick)
                            imageButton4.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetFourthButtonRunnable(0, imageButton4, this@SlideAdapter),
                                1000
                            )
                        } else {
                            imageButton4.setImageResource(R.drawable.button_exit)
                            imageButton4.setPadding(125, 125, 125, 125)
                            Handler().postDelayed(
                                ResetFourthButtonRunnable(1, imageButton4, this@SlideAdapter),
                                1000
                            )
                        }
                        val onFourthButtonListener = fourthListener
                        onFourthButtonListener?.onAnswer(
                            imageButton4.tag.toString(),
                            textView.tag.toString()
                        )
                    }
                }
            }
        })

        // The page view is inserted at index 0 and returned as its own key, which is what
        // isViewFromObject and destroyItem expect.
        group.addView(imageView, 0)
        return imageView
    }

    /**
     * No adapter state is kept: restoreState ignores its input and saveState returns null.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Each answer listener gets the clicked image's name and the correct answer's name, both
     * without extension, and equal strings mean the answer was right.
     */
    interface OnFirstButtonListener {
        fun onAnswer(imageslide: String, title: String)
    }

    interface OnSecondButtonListener {
        fun onAnswer(imageslide: String, title: String)
    }

    interface OnThirdButtonListener {
        fun onAnswer(imageslide: String, title: String)
    }

    interface OnFourthButtonListener {
        fun onAnswer(imageslide: String, title: String)
    }

    // Resolves an image name to its drawable resource id
    fun getDrawableId(imageName: String): Int {
        // The name goes through StringUtils.nameWithoutExtension before the drawable lookup
        val item = StringUtils.nameWithoutExtension(imageName)
        // getIdentifier returns 0 when the app package has no drawable with that name, and that 0
        // is passed on unchanged to Glide and setImageResource callers.
        val imageId = context.resources.getIdentifier(
                item, "drawable",
                context.applicationInfo.packageName
        )
        return imageId
    }


}
