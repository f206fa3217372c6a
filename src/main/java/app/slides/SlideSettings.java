/*
 * Reads the slide preferences once, at construction, from the default shared preferences into
 * public string fields, with a default for each missing key, and reduces the device language to
 * one of two locales. The setters write back to preferences without updating the cached fields, so
 * a new instance is needed to see a change.
 */
package app.slides;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SlideSettings {
    public final SharedPreferences prefs;
    public String swipeSound;
    public String sounds;
    public String order;
    public String language;
    public String swipeType;
    public String openingCount;
    public String locale;
    public String swipeTime;

    // large or extra-large screen layouts count as tablets
    public final boolean isTablet(Context context) {
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Masks screenLayout down to its size bits before comparing, because the field also
            // carries other layout flags.
            boolean isXLarge = (resources.getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
            resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            boolean isLarge = (resources.getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
            return isXLarge || isLarge;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    public final void setSwipeType(String swipeType) {

        // apply writes asynchronously, and this.swipeType keeps its old value.
        this.prefs.edit().putString("SlideSwipeType", swipeType).apply();
    }

    public final void setLanguage(String language) {
        // Stored under the key "en", the same key the constructor reads language from, with "en"
        // as its default.
        this.prefs.edit().putString("en", language).apply();
    }

    public SlideSettings(Context paramContext) {
        // A null context throws before any preference is read.
        if (paramContext != null) {


            this.prefs = PreferenceManager.getDefaultSharedPreferences(paramContext);
            this.swipeSound = this.prefs.getString("SlideSwipeSound", "Open");
            this.sounds = this.prefs.getString("SlideSounds", "Open");
            this.order = this.prefs.getString("SlideOrder", "Ordered");
            this.swipeType = this.prefs.getString("SlideSwipeType", "Manual");
            this.openingCount = this.prefs.getString("GameOpeningCount", "0");
            // Stored as a string, with a default of "3".
            this.swipeTime = this.prefs.getString("SlideSwipeTime", String.valueOf(3));
            this.language = this.prefs.getString("en", "en");
            this.locale = Locale.getDefault().getLanguage();
            String locale = this.locale;
            // Only a device language of "tr" keeps "tr"; every other language, including "en",
            // falls through to "en".
            if ((!Intrinsics.areEqual(locale, "en")) && (Intrinsics.areEqual(locale, "tr"))) {
                this.locale = "tr";
                return;
            }
        } else {
            Intrinsics.checkNotNullParameter(paramContext, "context");
            throw null;
        }
        this.locale = "en";

    }
}
