/*
 * Hosts the main menu. It applies the saved language to the app's resources, inflates a phone or
 * tablet layout, gives each category button a drawable chosen by language, and attaches a
 * ButtonClickHandler to each button. onCreate runs in a fixed order: locale first, then
 * super.onCreate, window features and the content view, and last analytics and listeners inside
 * one try block. The public isNavigating flag is shared with the handlers, which set it when a
 * child screen starts, and onResume clears it. findCachedView keeps found views in a map, so the
 * repeated lookups in onCreate and updateButtonBackgrounds call findViewById once per id that
 * resolves.
 */
package com.evletia.kidswordpluspro;

import app.resources.StringUtils;
import app.slides.DebouncedClickListener;
import app.slides.SlideSettings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

/**
 * The menu screen whose fields the click handlers read and write directly.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Built at the start of onCreate and replaced with a fresh instance on each
     * updateButtonBackgrounds call.
     */
    public SlideSettings localeManager;
    // Set while a child screen is being opened so repeated taps start nothing else
    public Boolean isNavigating = Boolean.FALSE;
    /**
     * Assigned inside onCreate's try block. The settings and info handlers read it and throw if it
     * is still null.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created lazily by findCachedView and keyed by view id. It holds views from the content view
     * set in onCreate, so setting a different layout later would leave old entries behind.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        // The locale is applied before super.onCreate and before any layout is inflated, so
        // resources loaded afterwards use the chosen language.
        SlideSettings slideSettings = new SlideSettings(this);
        this.localeManager = slideSettings;
        // The language is read once here as a string and reused both for the Locale and for
        // setLanguage below.
        String language = slideSettings.language.toString();
        // StringUtils turns the language string into the Locale put on a new Configuration. Only
        // that Configuration's locale is set before it is applied.
        Locale defaultLocale = StringUtils.setDefaultLocale(language);
        Configuration configuration = new Configuration();
        configuration.locale = defaultLocale;
        Context baseContext = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
        Resources resources = baseContext.getResources();
        Context baseContext2 = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext2, "baseContext");
        Resources resources2 = baseContext2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "baseContext.resources");
        // Updates the base context's resources in place, reusing their current display metrics so
        // only the locale changes.
        resources.updateConfiguration(configuration, resources2.getDisplayMetrics());
        SlideSettings slideSettings2 = this.localeManager;
        // localeManager was assigned at the top of this method, so the throwNpe branch at the end
        // runs only if the field was cleared in between.
        if (slideSettings2 != null) {
            slideSettings2.setLanguage(language);
            super.onCreate(bundle);
            // requestWindowFeature must come before setContentView, which Android requires for
            // window features. Moving it after the layout call makes it throw.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The support action bar may be absent, so it is hidden only when present.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            // The fullscreen window flag hides the status bar; applyImmersiveMode later adds the
            // system UI flags on the decor view.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            SlideSettings slideSettings3 = this.localeManager;
            if (slideSettings3 != null) {
                Context baseContext3 = getBaseContext();
                Intrinsics.checkExpressionValueIsNotNull(baseContext3, "this.baseContext");
                // isTablet on the base context picks between the tablet and phone layouts. Both
                // must define every id looked up below, or the casts and the not-null checks fail.
                setContentView(slideSettings3.isTablet(baseContext3) ? R.layout.activity_main_tablet : R.layout.activity_main);
                ((ScrollView) findCachedView(R.id.menuScrollView)).setVerticalScrollBarEnabled(false);
                ((ScrollView) findCachedView(R.id.menuScrollView)).setHorizontalScrollBarEnabled(false);
                // Everything from here on shares one catch. If a step throws, for example a null
                // button, it is logged and the buttons after it are left without listeners.
                try {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                    Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(this)");
                    // Set before any listener is attached, which the settings and info handlers
                    // rely on when they log.
                    this.firebaseAnalytics = instance;
                    applyImmersiveMode();
                    // Reset here as well as in onResume, so a fresh activity starts able to
                    // navigate.
                    this.isNavigating = Boolean.FALSE;
                    // Runs before the listeners are attached. On first start it runs again in
                    // onResume, since onResume follows onCreate.
                    updateButtonBackgrounds();
                    ImageButton imageButton = (ImageButton) findCachedView(R.id.imageButtonSettings);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton, "imageButtonSettings");
                    // Index 8 goes to the settings image button and index 9 to the info button.
                    // The category buttons then get 10 to 16 and 0 to 7, matching the cases in
                    // ButtonClickHandler.
                    setButtonAction(imageButton, new ButtonClickHandler(8, this));
                    ImageButton imageButton2 = (ImageButton) findCachedView(R.id.imageButtonInfo);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton2, "imageButtonInfo");
                    setButtonAction(imageButton2, new ButtonClickHandler(9, this));
                    Button button = (Button) findCachedView(R.id.buttonFruitsVegetables);
                    Intrinsics.checkExpressionValueIsNotNull(button, "buttonFruitsVegetables");
                    setButtonAction(button, new ButtonClickHandler(10, this));
                    Button button2 = (Button) findCachedView(R.id.buttonAnimalWorld);
                    Intrinsics.checkExpressionValueIsNotNull(button2, "buttonAnimalWorld");
                    setButtonAction(button2, new ButtonClickHandler(11, this));
                    Button button3 = (Button) findCachedView(R.id.buttonFarm);
                    Intrinsics.checkExpressionValueIsNotNull(button3, "buttonFarm");
                    setButtonAction(button3, new ButtonClickHandler(12, this));
                    Button button4 = (Button) findCachedView(R.id.buttonDiscoverSpace);
                    Intrinsics.checkExpressionValueIsNotNull(button4, "buttonDiscoverSpace");
                    setButtonAction(button4, new ButtonClickHandler(13, this));
                    Button button5 = (Button) findCachedView(R.id.buttonHeavyEquipments);
                    Intrinsics.checkExpressionValueIsNotNull(button5, "buttonHeavyEquipments");
                    setButtonAction(button5, new ButtonClickHandler(14, this));
                    Button button6 = (Button) findCachedView(R.id.buttonCountries);
                    Intrinsics.checkExpressionValueIsNotNull(button6, "buttonCountries");
                    setButtonAction(button6, new ButtonClickHandler(15, this));
                    Button button7 = (Button) findCachedView(R.id.buttonBuildings);
                    Intrinsics.checkExpressionValueIsNotNull(button7, "buttonBuildings");
                    setButtonAction(button7, new ButtonClickHandler(16, this));
                    Button button8 = (Button) findCachedView(R.id.buttonFlags);
                    Intrinsics.checkExpressionValueIsNotNull(button8, "buttonFlags");
                    // The flags button takes index 0. Indexes 0 to 7 are wired after the
                    // later-numbered ones; only the pairing of each button with its index matters.
                    setButtonAction(button8, new ButtonClickHandler(0, this));
                    Button button9 = (Button) findCachedView(R.id.buttonMyHome);
                    Intrinsics.checkExpressionValueIsNotNull(button9, "buttonMyHome");
                    setButtonAction(button9, new ButtonClickHandler(1, this));
                    Button button10 = (Button) findCachedView(R.id.buttonMySchool);
                    Intrinsics.checkExpressionValueIsNotNull(button10, "buttonMySchool");
                    setButtonAction(button10, new ButtonClickHandler(2, this));
                    Button button11 = (Button) findCachedView(R.id.buttonProfessions);
                    Intrinsics.checkExpressionValueIsNotNull(button11, "buttonProfessions");
                    setButtonAction(button11, new ButtonClickHandler(3, this));
                    Button button12 = (Button) findCachedView(R.id.buttonFoods);
                    Intrinsics.checkExpressionValueIsNotNull(button12, "buttonFoods");
                    setButtonAction(button12, new ButtonClickHandler(4, this));
                    Button button13 = (Button) findCachedView(R.id.buttonClocks);
                    Intrinsics.checkExpressionValueIsNotNull(button13, "buttonClocks");
                    setButtonAction(button13, new ButtonClickHandler(5, this));
                    Button button14 = (Button) findCachedView(R.id.buttonMusicalInstruments);
                    Intrinsics.checkExpressionValueIsNotNull(button14, "buttonMusicalInstruments");
                    setButtonAction(button14, new ButtonClickHandler(6, this));
                    Button button15 = (Button) findCachedView(R.id.buttonHumanBody);
                    Intrinsics.checkExpressionValueIsNotNull(button15, "buttonHumanBody");
                    setButtonAction(button15, new ButtonClickHandler(7, this));
                } catch (Exception e) {
                    // Only the exception's string form reaches Crashlytics, and the activity stays
                    // on screen with whatever was wired before the failure.
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            } else {
                // Reached only if localeManager is null at this point.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Gives each of the fifteen category buttons a background named from a per-button prefix and
     * the current language, looked up through getDrawableResId.
     */
    public final void updateButtonBackgrounds() {
        // A fresh SlideSettings is built on each call instead of reusing the one from onCreate, so
        // each call reads the language from a new instance.
        this.localeManager = new SlideSettings(this);
        Button button = (Button) findCachedView(R.id.buttonFruitsVegetables);
        // The button's prefix gets the language appended. For a language that prints as en, the
        // name built here ends in main_button_fruits_vegetables_en.
        StringBuilder builder = StringUtils.startBuilder("main_button_fruits_vegetables_");
        SlideSettings slideSettings = this.localeManager;
        // Each nested null check reads the field again, although it was assigned at the top of
        // this method. A null at any level ends in throwNpe.
        if (slideSettings != null) {
            builder.append(slideSettings.language);
            // If no drawable matches, getDrawableResId returns 0, and setBackgroundResource(0)
            // removes the button's background instead of failing.
            button.setBackgroundResource(getDrawableResId(builder.toString()));
            Button button2 = (Button) findCachedView(R.id.buttonDiscoverSpace);
            StringBuilder builder2 = StringUtils.startBuilder("main_button_discover_space_");
            SlideSettings slideSettings2 = this.localeManager;
            if (slideSettings2 != null) {
                builder2.append(slideSettings2.language);
                button2.setBackgroundResource(getDrawableResId(builder2.toString()));
                Button button3 = (Button) findCachedView(R.id.buttonAnimalWorld);
                StringBuilder builder3 = StringUtils.startBuilder("main_button_animal_world_");
                SlideSettings slideSettings3 = this.localeManager;
                if (slideSettings3 != null) {
                    builder3.append(slideSettings3.language);
                    button3.setBackgroundResource(getDrawableResId(builder3.toString()));
                    Button button4 = (Button) findCachedView(R.id.buttonHeavyEquipments);
                    StringBuilder builder4 = StringUtils.startBuilder("main_button_heavy_equipments_");
                    SlideSettings slideSettings4 = this.localeManager;
                    if (slideSettings4 != null) {
                        builder4.append(slideSettings4.language);
                        button4.setBackgroundResource(getDrawableResId(builder4.toString()));
                        Button button5 = (Button) findCachedView(R.id.buttonFarm);
                        StringBuilder builder5 = StringUtils.startBuilder("main_button_farm_");
                        SlideSettings slideSettings5 = this.localeManager;
                        if (slideSettings5 != null) {
                            builder5.append(slideSettings5.language);
                            button5.setBackgroundResource(getDrawableResId(builder5.toString()));
                            Button button6 = (Button) findCachedView(R.id.buttonCountries);
                            StringBuilder builder6 = StringUtils.startBuilder("main_button_countries_");
                            SlideSettings slideSettings6 = this.localeManager;
                            if (slideSettings6 != null) {
                                builder6.append(slideSettings6.language);
                                button6.setBackgroundResource(getDrawableResId(builder6.toString()));
                                Button button7 = (Button) findCachedView(R.id.buttonMySchool);
                                StringBuilder builder7 = StringUtils.startBuilder("main_button_my_school_");
                                SlideSettings slideSettings7 = this.localeManager;
                                if (slideSettings7 != null) {
                                    builder7.append(slideSettings7.language);
                                    button7.setBackgroundResource(getDrawableResId(builder7.toString()));
                                    Button button8 = (Button) findCachedView(R.id.buttonProfessions);
                                    StringBuilder builder8 = StringUtils.startBuilder("main_button_professions_");
                                    SlideSettings slideSettings8 = this.localeManager;
                                    if (slideSettings8 != null) {
                                        builder8.append(slideSettings8.language);
                                        button8.setBackgroundResource(getDrawableResId(builder8.toString()));
                                        Button button9 = (Button) findCachedView(R.id.buttonBuildings);
                                        StringBuilder builder9 = StringUtils.startBuilder("main_button_buildings_");
                                        SlideSettings slideSettings9 = this.localeManager;
                                        if (slideSettings9 != null) {
                                            builder9.append(slideSettings9.language);
                                            button9.setBackgroundResource(getDrawableResId(builder9.toString()));
                                            Button button10 = (Button) findCachedView(R.id.buttonHumanBody);
                                            StringBuilder builder10 = StringUtils.startBuilder("main_button_human_body_");
                                            SlideSettings slideSettings10 = this.localeManager;
                                            if (slideSettings10 != null) {
                                                builder10.append(slideSettings10.language);
                                                button10.setBackgroundResource(getDrawableResId(builder10.toString()));
                                                Button button11 = (Button) findCachedView(R.id.buttonMyHome);
                                                StringBuilder builder11 = StringUtils.startBuilder("main_button_my_home_");
                                                SlideSettings slideSettings11 = this.localeManager;
                                                if (slideSettings11 != null) {
                                                    builder11.append(slideSettings11.language);
                                                    button11.setBackgroundResource(getDrawableResId(builder11.toString()));
                                                    Button button12 = (Button) findCachedView(R.id.buttonMusicalInstruments);
                                                    StringBuilder builder12 = StringUtils.startBuilder("main_button_musical_instruments_");
                                                    SlideSettings slideSettings12 = this.localeManager;
                                                    if (slideSettings12 != null) {
                                                        builder12.append(slideSettings12.language);
                                                        button12.setBackgroundResource(getDrawableResId(builder12.toString()));
                                                        Button button13 = (Button) findCachedView(R.id.buttonFlags);
                                                        StringBuilder builder13 = StringUtils.startBuilder("main_button_flags_");
                                                        SlideSettings slideSettings13 = this.localeManager;
                                                        if (slideSettings13 != null) {
                                                            builder13.append(slideSettings13.language);
                                                            button13.setBackgroundResource(getDrawableResId(builder13.toString()));
                                                            Button button14 = (Button) findCachedView(R.id.buttonClocks);
                                                            StringBuilder builder14 = StringUtils.startBuilder("main_button_clocks_");
                                                            SlideSettings slideSettings14 = this.localeManager;
                                                            if (slideSettings14 != null) {
                                                                builder14.append(slideSettings14.language);
                                                                button14.setBackgroundResource(getDrawableResId(builder14.toString()));
                                                                Button button15 = (Button) findCachedView(R.id.buttonFoods);
                                                                StringBuilder builder15 = StringUtils.startBuilder("main_button_foods_");
                                                                SlideSettings slideSettings15 = this.localeManager;
                                                                if (slideSettings15 != null) {
                                                                    builder15.append(slideSettings15.language);
                                                                    button15.setBackgroundResource(getDrawableResId(builder15.toString()));
                                                                    // The buttons are painted in a fixed order, and the
                                                                    // method returns only after the foods button, the
                                                                    // fifteenth.
                                                                    return;
                                                                }
                                                                // The throwNpe branches unwind in reverse order of
                                                                // the checks above, each for one level's null
                                                                // localeManager.
                                                                Intrinsics.throwNpe();
                                                                throw null;
                                                            }
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Left empty without calling super, so the back key neither closes this menu nor goes
     * anywhere.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Runs on first start and each time a child screen is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Repaints the backgrounds first, so a language chosen while away shows on return.
        updateButtonBackgrounds();
        // Clearing the flag here reopens navigation: a tap handler sets it to TRUE and nothing
        // else resets it while this activity lives.
        this.isNavigating = Boolean.FALSE;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only on gaining focus, for example after a child screen or a dialog had it, are the
        // immersive flags applied again. On losing focus neither that nor super runs.
        if (hasFocus) {
            applyImmersiveMode();
            super.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * The name passes through StringUtils.nameWithoutExtension and is then looked up as a drawable
     * in this app's own package. The result is 0 when nothing matches.
     */
    public final int getDrawableResId(String name) {
        // Returns 0 when the name has no matching drawable.
        String resourceName = StringUtils.nameWithoutExtension(name);
        Resources resources = getResources();
        return resources.getIdentifier(resourceName, "drawable", getApplicationInfo().packageName);
    }

    /**
     * Returns the view for an id, looking it up only when the map has no entry yet.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The id is boxed to an Integer key. A view that findViewById did not find is stored as
        // null, so it is looked up again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Sets the decor view's system UI flags for sticky immersive fullscreen. It is called from
     * onCreate and again whenever the window regains focus.
     */
    public final void applyImmersiveMode() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Immersive sticky fullscreen with hidden navigation and stable layout
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Every button's handler passes through ViewClickAdapter and DebouncedClickListener before it
     * runs. The handler's isNavigating check is a separate guard on top of that.
     */
    public final void setButtonAction(View view, Function1<? super View, Unit> function1) {
        view.setOnClickListener(new DebouncedClickListener(0, new ViewClickAdapter(function1), 1));
    }
}
