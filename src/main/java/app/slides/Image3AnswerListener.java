/*
 * Handles a tap on the third answer image: it rejects a null tag or answer, logs a select_content
 * analytics event that names this button, then passes the tag, the correct answer and "button3" to
 * the activity's answer handler.
 */
package app.slides;

import android.os.Bundle;

import com.evletia.kidswordpluspro.GameActivity;
import kotlin.jvm.internal.Intrinsics;

public final class Image3AnswerListener implements SlideAdapter.OnThirdButtonListener {
    @Override
    public void onAnswer(String tag, String correctAnswer) {
        // Both checks run before any logging, so a null argument throws without recording an
        // event.
        if(tag == null) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            throw null;
        }
        if(correctAnswer == null) {
            Intrinsics.checkNotNullParameter(correctAnswer, "correctAnswer");
            throw null;
        }
        Bundle bundles = new Bundle();
        bundles.putString("button_name", "SlidePage_Image3_Button");
        GameActivity.getAnalytics(activity).logEvent("select_content", bundles);
        GameActivity.handleAnswer(activity, tag, correctAnswer,"button3");
    }

    public Image3AnswerListener(GameActivity activity) {
        this.activity = activity;
    }

    public final GameActivity activity;
}
