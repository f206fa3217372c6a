/*
 * Shows a fullscreen settings screen that applies a locale, picks a phone or tablet layout and
 * paints four two-button toggle pairs with drawables whose names end in the locale name. The four
 * pairs are slide sounds, swipe sound, slide order and swipe type. onCreate builds the
 * SlideSettings helper and applies its locale to the base context's resources. It then sets up the
 * window and layout and fetches Firebase Analytics, and only after that runs
 * updateRibbonBackground, updateButtonStates and the click-listener setup. Each toggle button gets
 * a SettingsClickListener that logs an event, saves the choice and recreates the activity, so
 * onCreate runs again with a new SlideSettings. The main button logs an event and finishes the
 * screen.
 */
package com.evletia.kidswordpluspro;

import app.slides.DebouncedClickListener;
import app.slides.SlideSettings;
import app.slides.ViewClickWrapperB;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.resources.StringUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Locale;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * Assigned at the start of onCreate and null before that. getSettingsHelper and every styling
     * method throw if they run earlier.
     */
    public SlideSettings settingsHelper;

    /**
     * Null-checked getter used by SettingsClickListener. The Intrinsics call throws
     * UninitializedPropertyAccessException when the field is unset, so the trailing throw null is
     * never reached and the method never returns null.
     */
    public final SlideSettings getSettingsHelper() {
        SlideSettings slideSettings = this.settingsHelper;
        if (slideSettings != null) {
            return slideSettings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsHelper");
        throw null;
    }

    /**
     * Assigned inside onCreate's try block. If getInstance throws, the field stays null and every
     * logging call through getFirebaseAnalytics throws.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Maps a boxed Integer view id to the View that findViewById returned. findCachedView creates
     * it lazily on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Click handler for the main button. onCreate wraps it in ViewClickWrapperB and
     * DebouncedClickListener; super(1) declares a lambda of one parameter.
     */
    final class MainButtonListener extends Lambda<Unit> implements Function1<View, Unit> {

        MainButtonListener() {
            super(1);
        }

        @Override
        public final Unit invoke(View view) {
            // A null view fails Kotlin's parameter check, which throws before anything is logged
            // or the screen is closed.
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            }
            // Uses the same select_content event and button_name key as the toggle listeners, with
            // this button's own name, then finishes the activity.
            Bundle createBundle = StringUtils.toBundle("button_name", "SettingsPage_Main_Button");
            getFirebaseAnalytics(SettingsActivity.this).logEvent("select_content", createBundle);
            SettingsActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. The screen is closed through finish() directly.
        finish();
    }

    /**
     * Order matters here. The locale is pushed into resources before super.onCreate and
     * setContentView. requestWindowFeature must precede setContentView. firebaseAnalytics is set
     * before any listener exists that could call getFirebaseAnalytics.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String propertyName = "settingsHelper";
        // Constructs the helper and reads its locale name. That name drives both the resource
        // Configuration and the suffix of every drawable name chosen later.
        String localeName = (this.settingsHelper = new SlideSettings(this)).locale;
        Locale locale = StringUtils.setDefaultLocale(localeName);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Context context = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "baseContext");
        Resources resources = context.getResources();
        Context metricsContext = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(metricsContext, "baseContext");
        Resources metricsResources = metricsContext.getResources();
        Intrinsics.checkExpressionValueIsNotNull(metricsResources, "baseContext.resources");
        DisplayMetrics displayMetrics = metricsResources.getDisplayMetrics();
        // Pushes the new Configuration into the base context's Resources, reusing the current
        // display metrics, so later resource lookups see the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
        SlideSettings slideSettings = this.settingsHelper;
        if (slideSettings != null) {
            // A null locale name cannot be written back to the helper, so checkNotNullParameter
            // throws and the activity fails to start.
            if (localeName != null) {
                // Writes back the same name that was read at construction.
                slideSettings.locale = localeName;
                super.onCreate(savedInstanceState);
                // Must run before setContentView, because Android rejects window feature requests
                // once content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
                // The fullscreen window flag plus the hidden action bar give the layout the whole
                // screen. applyImmersiveMode then also hides the system bars.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                SlideSettings layoutSettings = this.settingsHelper;
                if (layoutSettings != null) {
                    Context layoutContext = getBaseContext();
                    Intrinsics.checkExpressionValueIsNotNull(layoutContext, "this.baseContext");
                    // isTablet chooses between two layouts, and both must define every id looked
                    // up below. Otherwise findCachedView returns null and the next call on that
                    // view throws, which the catch block logs.
                    setContentView(layoutSettings.isTablet(layoutContext) ? R.layout.activity_settings_tablet : R.layout.activity_settings);
                    try {
                        // Fetched before any styling or listener setup, so the field is set by the
                        // time a click can call getFirebaseAnalytics.
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(this)");
                        this.firebaseAnalytics = instance;
                        // Styling runs before listeners are attached, and the ribbon and toggle
                        // drawables are chosen from the helper's current fields.
                        applyImmersiveMode();
                        updateRibbonBackground();
                        updateButtonStates();
                        ImageButton imageButton = (ImageButton) findCachedView(R.id.imageButtonMain);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton, "imageButtonMain");
                        // The toggle buttons below get SettingsClickListener indexes 0 to 7 in
                        // pairs: sound open/close, effect sound open/close, order ordered/random
                        // and swipe manual/automatic. These numbers must match the cases in that
                        // class's switch.
                        imageButton.setOnClickListener(new DebouncedClickListener(0, new ViewClickWrapperB(new MainButtonListener()), 1));
                        ((ImageButton) findCachedView(R.id.ibSlideSoundOpen)).setOnClickListener(new SettingsClickListener(0, this));
                        ((ImageButton) findCachedView(R.id.ibSlideSoundClose)).setOnClickListener(new SettingsClickListener(1, this));
                        ((ImageButton) findCachedView(R.id.ibSlideEffectSoundOpen)).setOnClickListener(new SettingsClickListener(2, this));
                        ((ImageButton) findCachedView(R.id.ibSlideEffectSoundClose)).setOnClickListener(new SettingsClickListener(3, this));
                        ((ImageButton) findCachedView(R.id.ibSlideOrderOrdered)).setOnClickListener(new SettingsClickListener(4, this));
                        ((ImageButton) findCachedView(R.id.ibSlideOrderRandom)).setOnClickListener(new SettingsClickListener(5, this));
                        ((ImageButton) findCachedView(R.id.ibSlideSwipeTypeManual)).setOnClickListener(new SettingsClickListener(6, this));
                        ((ImageButton) findCachedView(R.id.ibSlideSwipeTypeAutomatic)).setOnClickListener(new SettingsClickListener(7, this));
                        return;
                    } catch (Exception exception) {
                        // The exception text goes to the crash log and onCreate returns normally
                        // instead of rethrowing.
                        String message = exception.toString();
                        // An exception here leaves later buttons without listeners and, if it came
                        // from getInstance, firebaseAnalytics unset.
                        FirebaseCrashlytics.getInstance().log(message);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsHelper");
                    throw null;
                }
            } else {
                String paramName = "<set-?>";
                Intrinsics.checkNotNullParameter(localeName, paramName);
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
    }

    /**
     * Sets the ribbon background to the drawable named panel_ribbon_settings_ followed by the
     * locale name; for example, locale en looks up panel_ribbon_settings_en. With no matching
     * drawable the id is 0.
     */
    public final void updateRibbonBackground() {
        ImageView imageView = (ImageView) findCachedView(R.id.ivRibbonSettings);
        StringBuilder newBuilder = StringUtils.startBuilder("panel_ribbon_settings_");
        SlideSettings slideSettings = this.settingsHelper;
        if (slideSettings != null) {
            if (slideSettings != null) {
                newBuilder.append(slideSettings.locale);
                imageView.setBackgroundResource(getDrawableResId(newBuilder.toString()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingsHelper");
            throw null;
        }
    }

    /**
     * For each of four settings, compares one helper field with a single literal. The matching
     * button gets its _active_ drawable and the other button its _disabled_ drawable, both
     * suffixed with the locale. Any other value, including null, takes the else branch.
     */
    public final void updateButtonStates() {
        String propertyName = "settingsHelper";
        ImageButton activeButton;
        StringBuilder activeName;
        SlideSettings activeSettings;
        ImageButton disabledButton;
        StringBuilder disabledName;
        SlideSettings disabledSettings;

        // Slide sounds
        SlideSettings slideSettings = this.settingsHelper;
        if (slideSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
        // Intrinsics.areEqual is null-safe, so sounds of Closed, null or any value other than Open
        // all make the close button active.
        if (Intrinsics.areEqual(slideSettings.sounds, "Open")) {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideSoundOpen);
            activeName = StringUtils.startBuilder("button_open_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideSoundClose);
            disabledName = StringUtils.startBuilder("button_close_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        } else {
            // For example, with sounds Closed and locale de, ibSlideSoundClose gets
            // button_close_active_de and ibSlideSoundOpen gets button_open_disabled_de.
            activeButton = (ImageButton) findCachedView(R.id.ibSlideSoundClose);
            activeName = StringUtils.startBuilder("button_close_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideSoundOpen);
            disabledName = StringUtils.startBuilder("button_open_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        }
        // Shared tail for both branches. disabledButton, disabledName and disabledSettings come
        // from whichever branch ran.
        disabledButton.setBackgroundResource(getDrawableResId(disabledName.append(disabledSettings.locale).toString()));

        // Swipe effect sound
        slideSettings = this.settingsHelper;
        if (slideSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
        // Same pattern for the effect-sound pair, this time keyed on swipeSound.
        if (Intrinsics.areEqual(slideSettings.swipeSound, "Open")) {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideEffectSoundOpen);
            activeName = StringUtils.startBuilder("button_open_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideEffectSoundClose);
            disabledName = StringUtils.startBuilder("button_close_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        } else {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideEffectSoundClose);
            activeName = StringUtils.startBuilder("button_close_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideEffectSoundOpen);
            disabledName = StringUtils.startBuilder("button_open_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        }
        disabledButton.setBackgroundResource(getDrawableResId(disabledName.append(disabledSettings.locale).toString()));

        // Slide order
        slideSettings = this.settingsHelper;
        if (slideSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
        // Only the exact string Ordered makes the ordered button active. Random or any other value
        // shows the random button as active.
        if (Intrinsics.areEqual(slideSettings.order, "Ordered")) {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideOrderOrdered);
            activeName = StringUtils.startBuilder("button_ordered_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideOrderRandom);
            disabledName = StringUtils.startBuilder("button_random_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        } else {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideOrderRandom);
            activeName = StringUtils.startBuilder("button_random_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideOrderOrdered);
            disabledName = StringUtils.startBuilder("button_ordered_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        }
        disabledButton.setBackgroundResource(getDrawableResId(disabledName.append(disabledSettings.locale).toString()));

        // Swipe type
        slideSettings = this.settingsHelper;
        if (slideSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
        // Only Manual makes the manual button active. Automatic, null or any other value shows the
        // automatic button as active.
        if (Intrinsics.areEqual(slideSettings.swipeType, "Manual")) {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideSwipeTypeManual);
            activeName = StringUtils.startBuilder("button_manual_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideSwipeTypeAutomatic);
            disabledName = StringUtils.startBuilder("button_automatic_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        } else {
            activeButton = (ImageButton) findCachedView(R.id.ibSlideSwipeTypeAutomatic);
            activeName = StringUtils.startBuilder("button_automatic_active_");
            activeSettings = this.settingsHelper;
            if (activeSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            activeButton.setBackgroundResource(getDrawableResId(activeName.append(activeSettings.locale).toString()));
            disabledButton = (ImageButton) findCachedView(R.id.ibSlideSwipeTypeManual);
            disabledName = StringUtils.startBuilder("button_manual_disabled_");
            disabledSettings = this.settingsHelper;
            if (disabledSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        }
        disabledButton.setBackgroundResource(getDrawableResId(disabledName.append(disabledSettings.locale).toString()));
    }

    /**
     * Static accessor used by MainButtonListener and SettingsClickListener. It throws
     * UninitializedPropertyAccessException when onCreate never assigned firebaseAnalytics.
     */
    public static final FirebaseAnalytics getFirebaseAnalytics(SettingsActivity settingsActivity) {
        FirebaseAnalytics analytics = settingsActivity.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    // Hides the status and navigation bars (sticky immersive, fullscreen layout).
    public final void applyImmersiveMode() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // These flags are set on the decor view, and onWindowFocusChanged sets them again each
        // time the window regains focus.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a focus gain is handled. On focus loss, neither the flags nor
        // super.onWindowFocusChanged are applied.
        if (hasFocus) {
            applyImmersiveMode();
            super.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * The name is passed through StringUtils.nameWithoutExtension before lookup. getIdentifier
     * returns 0 when no drawable matches, and a 0 background resource leaves the view with no
     * background.
     */
    public final int getDrawableResId(String name) {
        String resourceName = StringUtils.nameWithoutExtension(name);
        // Only drawables in this app's package can match. For example, button_open_active_en
        // yields that drawable's id, or 0 if none exists.
        return getResources().getIdentifier(resourceName, "drawable", getApplicationInfo().packageName);
    }

    /**
     * Caches each lookup by id, so the repeated styling calls skip findViewById. A null result is
     * stored but reads back as null, so that search repeats on the next call. After recreate, a
     * new activity starts with an empty cache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
