/*
 * Undoes the feedback icon and 125-pixel padding that SlideAdapter puts on the fourth answer. The
 * tag's name is resolved through getDrawableId and padding goes back to zero. Types 0 and 1 are
 * identical, and other values throw.
 */
package app.slides

import android.widget.ImageView

class ResetFourthButtonRunnable(private val type: Int, private val view: ImageView, private val adapter: SlideAdapter) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                view.setImageResource(adapter.getDrawableId(view.tag.toString()))
                view.setPadding(0, 0, 0, 0)
            }
            1 -> {
                view.setImageResource(adapter.getDrawableId(view.tag.toString()))
                view.setPadding(0, 0, 0, 0)
            }
            else -> throw IllegalStateException()
        }
    }
}
