/*
 * Supplies the pages of a ViewPager from a list of Slide objects: each page shows the slide's
 * drawable, loaded by Glide, with its title and next, back and sound buttons. Which buttons are
 * visible depends on the swipe type from SlideSettings, the page position and the slide's
 * objectSound name. Clicks go through SlideButtonListener, which passes the page index to
 * whichever of the three public listeners is set when the click happens. No paging state is saved
 * or restored.
 */
package app.slides

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.resources.StringUtils
import com.bumptech.glide.Glide
import com.evletia.kidswordpluspro.R

class ImageSlideAdapter(private val context: Context, slides: ArrayList<Slide>) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val slides: ArrayList<Slide> = slides
    var nextListener: OnNextListener? = null
    var backListener: OnBackListener? = null
    var soundListener: OnSoundListener? = null
    private var settings: SlideSettings? = SlideSettings(context)

    override fun getCount(): Int {
        return slides.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a view matches its key only
        // when the two are equal.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view that instantiateItem returned, so casting it back to View removes
        // exactly that page.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(group: ViewGroup, i: Int): Any {
        var imageView: View
        imageView = inflater.inflate(R.layout.slidingimages_layout, group, false)
                // Tablets get their own layout, and both layouts must contain every view id looked
                // up below.
                imageView = if(settings!!.isTablet(context)) {
                inflater.inflate(R.layout.slidingimages_layout_tablet, group, false)
                } else {
                inflater.inflate(R.layout.slidingimages_layout, group, false)
                }
        val imageView1 = imageView.findViewById<ImageView>(R.id.imageViewSlide)
        val titleText = imageView.findViewById<TextView>(R.id.textViewTitle)
        // The slide's image file name loses its extension and is looked up among the app package's
        // drawables, where getIdentifier gives 0 if no drawable has that name.
        val imageName = StringUtils.nameWithoutExtension(slides[i].image)
        val imageId = context.resources.getIdentifier(
            imageName, "drawable",
            context.applicationInfo.packageName
        )
        Glide.with(context).load(imageId).into(imageView1)
        titleText.text = slides[i].title
        val objectSound = slides[i].objectSound
        val imageButton = imageView.findViewById<ImageButton>(R.id.imageButtonNext)
        val imageButton2 = imageView.findViewById<ImageButton>(R.id.imageButtonBack)
        val imageButton3 = imageView.findViewById<ImageButton>(R.id.imageButtonObjectSound)
        // A new SlideSettings replaces the field for every page, so swipeType below is read from a
        // fresh instance each time.
        settings = SlideSettings(context)
        // Type codes 0, 1 and 2 pick the next, back and sound listener, and each click listener
        // also captures the page index i.
        imageButton.setOnClickListener(SlideButtonListener(0, i, this))
        imageButton2.setOnClickListener(SlideButtonListener(1, i, this))
        imageButton3.setOnClickListener(SlideButtonListener(2, i, this))
        // In Automatic mode all three buttons are hidden. Otherwise back is hidden on the first
        // page and next on the last: with 5 slides, page 4 shows back but not next.
        if (settings!!.swipeType == "Automatic") {
            imageButton2!!.visibility = View.INVISIBLE
            imageButton!!.visibility = View.INVISIBLE
            imageButton3!!.visibility = View.INVISIBLE
        } else {
            imageButton2!!.visibility = View.VISIBLE
            imageButton!!.visibility = View.VISIBLE
            imageButton3!!.visibility = View.VISIBLE
            if (i == 0) {
                imageButton2.visibility = View.INVISIBLE
            } else {
                imageButton2.visibility = View.VISIBLE
            }
            if (i == slides.size - 1) {
                imageButton.visibility = View.INVISIBLE
            } else {
                imageButton.visibility = View.VISIBLE
            }
        }
        // This check runs after the swipe-type branch, so it alone decides the sound button. A
        // slide whose objectSound is anything other than object_sound_temp.mp3 shows the button
        // even in Automatic mode.
        if (objectSound!= "object_sound_temp.mp3") {
            imageButton3!!.visibility = View.VISIBLE
        } else {
            imageButton3!!.visibility = View.INVISIBLE
        }

        // The page is inserted at index 0 of the container, and the same view is returned as the
        // page key.
        group.addView(imageView, 0)
        return imageView
    }

    /**
     * Adapter state is not kept: restoreState ignores its input and saveState returns null.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Each of the three listener interfaces receives the index of the page whose button was
     * pressed.
     */
    interface OnNextListener {
        fun onIndexSelected(index: Int)
    }

    interface OnBackListener {
        fun onIndexSelected(index: Int)
    }

    interface OnSoundListener {
        fun onIndexSelected(index: Int)
    }

    /**
     * The adapter's listener field is read when the click happens, so a listener set or replaced
     * after a page was built still gets its clicks. A null listener makes the click do nothing.
     */
    internal class SlideButtonListener(private val type: Int, private val index: Int, private val adapter: ImageSlideAdapter) : View.OnClickListener {

        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    val onNextListener = adapter.nextListener
                    onNextListener?.onIndexSelected(index)
                }
                1 -> {
                    val onBackListener: OnBackListener? = adapter.backListener
                    onBackListener?.onIndexSelected(index)
                }
                2 -> {
                    val onSoundListener = adapter.soundListener
                    onSoundListener?.onIndexSelected(index)
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
