/*
 * Runs the home screen. It applies the stored language before super.onCreate, picks a tablet or
 * phone layout, saves the required ButtonType extra in GameState.category, and attaches debounced
 * click actions. Navigation buttons log a select_content analytics event and then either finish or
 * open SlidesActivity or GameActivity; navigationLocked blocks a second launch until onResume
 * clears it. The language flag toggles a panel and its overlay through langPanelVisible, and
 * choosing a language calls applyLocale and then recreate, so onCreate runs again with the new
 * language. Each view is looked up once and kept in viewCache.
 */
package com.evletia.kidswordpluspro;

import app.resources.StringUtils;
import app.slides.DebouncedClickListener;
import app.slides.GameState;
import app.slides.SlideSettings;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Locale;

public final class HomePageMySchoolActivity extends AppCompatActivity {

    /**
     * Set in onCreate; click handlers read it through getFirebaseAnalytics.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds the current language code; it must exist before applyLocale runs, because applyLocale
     * writes the chosen code back into it.
     */
    public SlideSettings localeManager;
    public String buttonType;
    /**
     * Created lazily by findViewCached and maps layout ids to views.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Set to true when a button launches another activity and cleared in onCreate and onResume, so
     * quick repeated taps cannot start the same screen twice; as a boxed Boolean it is compared
     * through Intrinsics.areEqual.
     */
    public Boolean navigationLocked = false;
    /**
     * Tracks whether the language panel and overlay are currently shown; a recreated instance
     * starts again at false.
     */
    public Boolean langPanelVisible = false;

    public static final int INITIAL_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView so that the inflated
        // layout and its strings resolve in the saved language.
        localeManager = new SlideSettings(this);
        applyLocale(localeManager.language.toString());

        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the support action bar
        // is also hidden in case one exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) mActionBar.hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(localeManager.isTablet(getBaseContext())
                ? R.layout.activity_home_page_my_school_tablet
                : R.layout.activity_home_page_my_school);

        // A missing ButtonType extra throws here, before the try block, so the catch below does
        // not log it and onCreate stops.
        buttonType = getIntent().getStringExtra("ButtonType");
        if (buttonType == null) {
            throw new NullPointerException();
        }

        // The category goes into the static GameState field, where it outlives this activity
        // instance.
        GameState.category = buttonType;

        // Any exception during view setup is logged to Crashlytics and swallowed, so any handlers
        // after the failing step stay unattached.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            findViewCached(R.id.rlLangPanel).setVisibility(View.INVISIBLE);
            findViewCached(R.id.ivOverlay).setVisibility(View.INVISIBLE);

            // language buttons
            if (Intrinsics.areEqual(localeManager.language, "tr")) {
                findViewCached(R.id.ibLangEn).setVisibility(View.INVISIBLE);
                findViewCached(R.id.ibLangTr).setVisibility(View.VISIBLE);
                findViewCached(R.id.ibLangPanelEn).setVisibility(View.VISIBLE);
                findViewCached(R.id.ibLangPanelTr).setVisibility(View.INVISIBLE);

                findViewCached(R.id.textViewLangPanelEn).setVisibility(View.VISIBLE);
                findViewCached(R.id.textViewLangPanelTr).setVisibility(View.INVISIBLE);
            } else {
                findViewCached(R.id.ibLangEn).setVisibility(View.VISIBLE);
                findViewCached(R.id.ibLangTr).setVisibility(View.INVISIBLE);
                findViewCached(R.id.ibLangPanelEn).setVisibility(View.INVISIBLE);
                findViewCached(R.id.ibLangPanelTr).setVisibility(View.VISIBLE);

                findViewCached(R.id.textViewLangPanelEn).setVisibility(View.INVISIBLE);
                findViewCached(R.id.textViewLangPanelTr).setVisibility(View.VISIBLE);
            }

            hideSystemUi();
            navigationLocked = false;

            updateMainButtonIcons();

            // The menu button finishes the activity instead of launching one, so it leaves
            // navigationLocked unset.
            setClickAction(findViewCached(R.id.imageButtonMain), it -> {
                if (Intrinsics.areEqual(navigationLocked, false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("button_name", "HomePage_Menu_Button");
                    getFirebaseAnalytics(this).logEvent("select_content", bundle);
                    finish();
                }
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.imageButtonAlphabet), it -> {
                if (Intrinsics.areEqual(navigationLocked, false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("button_name", "Homepage_Alphabet_Button");
                    getFirebaseAnalytics(this).logEvent("select_content", bundle);
                    // The lock is set before startActivity so that a second tap arriving during
                    // the scene transition is ignored.
                    navigationLocked = true;
                    Intent intent = new Intent(this, SlidesActivity.class);
                    intent.putExtra("SlideType", "alphabet");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.imageButtonMathematics), it -> {
                if (Intrinsics.areEqual(navigationLocked, false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("button_name", "Homepage_Mathematics_Button");
                    getFirebaseAnalytics(this).logEvent("select_content", bundle);
                    navigationLocked = true;
                    Intent intent = new Intent(this, SlidesActivity.class);
                    intent.putExtra("SlideType", "mathematics");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.imageButtonColors), it -> {
                if (Intrinsics.areEqual(navigationLocked, false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("button_name", "Homepage_Colors_Button");
                    getFirebaseAnalytics(this).logEvent("select_content", bundle);
                    navigationLocked = true;
                    Intent intent = new Intent(this, SlidesActivity.class);
                    intent.putExtra("SlideType", "colors");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.imageButtonGame), it -> {
                if (Intrinsics.areEqual(navigationLocked, false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("button_name", "Homepage_Game_Button");
                    getFirebaseAnalytics(this).logEvent("select_content", bundle);
                    navigationLocked = true;
                    // Unlike the three slide buttons, the game screen gets no SlideType extra.
                    Intent intent = new Intent(this, GameActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                }
                return Unit.INSTANCE;
            });

            // Toggle language panel on language buttons
            setClickAction(findViewCached(R.id.ibLangEn), it -> {
                // Intrinsics.areEqual(x, false) flips the flag: false becomes true and true
                // becomes false. ibLangEn and ibLangTr share this toggle because only one of them
                // is visible at a time.
                langPanelVisible = Intrinsics.areEqual(langPanelVisible, false);
                View panelLayout = findViewCached(R.id.rlLangPanel);
                View overlay = findViewCached(R.id.ivOverlay);
                // INVISIBLE, not GONE, so hidden views keep their place in the layout.
                int visibility = langPanelVisible ? View.VISIBLE : View.INVISIBLE;

                panelLayout.setVisibility(visibility);
                overlay.setVisibility(visibility);
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.ibLangTr), it -> {
                langPanelVisible = Intrinsics.areEqual(langPanelVisible, false);
                View panelLayout = findViewCached(R.id.rlLangPanel);
                View overlay = findViewCached(R.id.ivOverlay);
                int visibility = langPanelVisible ? View.VISIBLE : View.INVISIBLE;

                panelLayout.setVisibility(visibility);
                overlay.setVisibility(visibility);
                return Unit.INSTANCE;
            });

            // Language selection buttons
            setClickAction(findViewCached(R.id.ibLangPanelEn), it -> {
                // recreate builds a new instance whose onCreate reads the language just saved by
                // applyLocale, which refreshes the button icons, the flags and the layout strings.
                applyLocale("en");
                recreate();
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.textViewLangPanelEn), it -> {
                applyLocale("en");
                recreate();
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.ibLangPanelTr), it -> {
                applyLocale("tr");
                recreate();
                return Unit.INSTANCE;
            });

            setClickAction(findViewCached(R.id.textViewLangPanelTr), it -> {
                applyLocale("tr");
                recreate();
                return Unit.INSTANCE;
            });

            // The overlay uses a plain listener, not a debounced one, so a tap outside the panel
            // closes both views and resets the flag straight away.
            findViewCached(R.id.ivOverlay).setOnClickListener(v -> {
                findViewCached(R.id.rlLangPanel).setVisibility(View.INVISIBLE);
                findViewCached(R.id.ivOverlay).setVisibility(View.INVISIBLE);
                langPanelVisible = false;
            });

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(ex.toString());
        }
    }

    /**
     * Each drawable name is built from the language, so "tr" looks up button_main_alphabet_tr. If
     * no drawable matches, the id is 0 and setBackgroundResource(0) removes the background.
     */
    public final void updateMainButtonIcons() {
        findViewCached(R.id.imageButtonAlphabet).setBackgroundResource(
                getDrawableResId("button_main_alphabet_" + localeManager.language));
        findViewCached(R.id.imageButtonMathematics).setBackgroundResource(
                getDrawableResId("button_main_mathematics_" + localeManager.language));
        findViewCached(R.id.imageButtonColors).setBackgroundResource(
                getDrawableResId("button_main_colors_" + localeManager.language));
        findViewCached(R.id.imageButtonGame).setBackgroundResource(
                getDrawableResId("button_main_game_" + localeManager.language));
    }

    /**
     * getIdentifier resolves the name at runtime against this package's drawables and returns 0
     * when nothing matches.
     */
    public final int getDrawableResId(String resourceName) {
        String fileName = StringUtils.nameWithoutExtension(resourceName);
        return getResources().getIdentifier(fileName, "drawable", getApplicationInfo().packageName);
    }

    /**
     * The default locale is set first, then the base context's resources are updated, and the code
     * is saved in localeManager last so that later reads of localeManager.language see the new
     * value.
     */
    public final void applyLocale(String langCode) {
        Locale locale = StringUtils.setDefaultLocale(langCode);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        localeManager.setLanguage(langCode);
    }

    /**
     * Back presses are ignored, so this screen is left only through the menu button's finish.
     */
    @Override
    public void onBackPressed() {
        // Disabled back button
    }

    /**
     * Returning from a launched activity clears the lock and re-enables the navigation buttons.
     */
    @Override
    public void onResume() {
        super.onResume();
        navigationLocked = false;
    }

    /**
     * On regaining focus the system bars are hidden again; on losing focus the method returns
     * before calling super.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) return;
        hideSystemUi();
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Static accessor used by the click lambdas to reach the analytics instance.
     */
    public static final FirebaseAnalytics getFirebaseAnalytics(HomePageMySchoolActivity activity) {
        return activity.firebaseAnalytics;
    }

    public final void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars and lets them reappear only
        // briefly after a swipe. The layout flags keep content drawn full screen so it does not
        // shift when the bars show.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * A view that was not found is stored as null, so the next call finds no entry and repeats
     * findViewById.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View foundView = viewCache.get(id);
        if (foundView == null) {
            foundView = findViewById(id);
            viewCache.put(id, foundView);
        }
        return foundView;
    }

    public final void setClickAction(View view, Function1<? super View, Unit> action) {
        // The action is wrapped twice: ClickDelegate makes it an invocable lambda, and
        // DebouncedClickListener decides when that lambda is called on a click.
        view.setOnClickListener(new DebouncedClickListener(0, new ClickDelegate(action), 1));
    }
}
