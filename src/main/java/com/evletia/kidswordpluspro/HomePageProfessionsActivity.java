/*
 * Shows the home page for one category, passed in as the ButtonType extra, with buttons that close
 * it, open that category's slides, open the game and switch between English and Turkish. onCreate
 * must first build the SlideSettings and apply its saved language before super.onCreate and
 * setContentView, so the layout inflates with that locale. It then picks a tablet or phone layout,
 * stores the category in GameState, sets which language buttons show and attaches a ClickAction to
 * each button. The click handlers share the view cache and the isNavigating and isLangPanelOpen
 * flags with the activity, and onResume clears isNavigating so navigation works again after
 * returning.
 */
package com.evletia.kidswordpluspro;

import app.slides.DebouncedClickListener;
import app.slides.GameState;
import app.slides.SlideSettings;
import app.resources.StringUtils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Locale;

public final class HomePageProfessionsActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Read for the current language in onCreate and updateButtonBackgrounds, and updated by
     * setLocale; it must exist before the first setLocale call.
     */
    public SlideSettings localeManager;
    /**
     * Non-null once onCreate passes its null check; it names the category button's drawable and is
     * sent to SlidesActivity.
     */
    public String buttonType;
    // Views already looked up by id
    public HashMap viewCache;
    /**
     * TRUE while a navigation started from here is in flight; ClickAction sets it, and onCreate
     * and onResume clear it.
     */
    public Boolean isNavigating = Boolean.FALSE;
    /**
     * Tracks whether rlLangPanel is shown; ClickAction cases 3 and 4 and the overlay's click
     * listener keep the two in step.
     */
    public Boolean isLangPanelOpen = Boolean.FALSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setLocale below calls localeManager, so this assignment has to come first.
        localeManager = new SlideSettings(this);
        String language = this.localeManager.language.toString();
        setLocale(language);

        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView or the platform throws; the support
        // action bar is hidden separately just below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both layouts must define every id looked up below; otherwise findViewCached returns
        // null, a cast or setVisibility throws inside the try, and the remaining setup is skipped.
        int layoutId = localeManager.isTablet(this.getBaseContext())
                ? R.layout.activity_home_page_professions_tablet : R.layout.activity_home_page_professions;
        setContentView(layoutId);

        // A missing extra throws here, outside the try block, so the activity fails without the
        // error going to Crashlytics.
        buttonType = getIntent().getStringExtra("ButtonType");
        if (buttonType == null) {
            throw new NullPointerException();
        }
        // Stored in the static GameState.category, where code outside this class can read it.
        GameState.category = buttonType;

        try {

            // ClickAction reads this through getFirebaseAnalytics, so it is assigned before any
            // button listener below is attached.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            ((ConstraintLayout) findViewCached(R.id.rlLangPanel)).setVisibility(View.INVISIBLE);
            ((ImageView) findViewCached(R.id.ivOverlay)).setVisibility(View.INVISIBLE);
            // When the saved language is tr, the header shows the tr button and the panel offers
            // only the English option and label; any other value, null included, gives the
            // reverse.
            if ("tr".equals(localeManager != null ? localeManager.language : null)) {
                ((ImageButton) findViewCached(R.id.ibLangEn)).setVisibility(View.INVISIBLE);
                ((ImageButton) findViewCached(R.id.ibLangTr)).setVisibility(View.VISIBLE);
                ((ImageButton) findViewCached(R.id.ibLangPanelEn)).setVisibility(View.VISIBLE);
                ((ImageButton) findViewCached(R.id.ibLangPanelTr)).setVisibility(View.INVISIBLE);
                ((TextView) findViewCached(R.id.textViewLangPanelEn)).setVisibility(View.VISIBLE);
                ((TextView) findViewCached(R.id.textViewLangPanelTr)).setVisibility(View.INVISIBLE);
            }
            else {
                ((ImageButton) findViewCached(R.id.ibLangEn)).setVisibility(View.VISIBLE);
                ((ImageButton) findViewCached(R.id.ibLangTr)).setVisibility(View.INVISIBLE);
                ((ImageButton) findViewCached(R.id.ibLangPanelEn)).setVisibility(View.INVISIBLE);
                ((ImageButton) findViewCached(R.id.ibLangPanelTr)).setVisibility(View.VISIBLE);
                ((TextView) findViewCached(R.id.textViewLangPanelEn)).setVisibility(View.INVISIBLE);
                ((TextView) findViewCached(R.id.textViewLangPanelTr)).setVisibility(View.VISIBLE);
            }

            // Applied here and again each time the window regains focus in onWindowFocusChanged.
            hideSystemUi();
            isNavigating = Boolean.FALSE;

            // Needs buttonType and localeManager, which are both set above.
            updateButtonBackgrounds();

            //-----------------------------------
            //Buttons
            //-----------------------------------
            setDebouncedClickListener(findViewCached(R.id.imageButtonMain), new ClickAction(0, this));
            setDebouncedClickListener(findViewCached(R.id.imageButtonProfessions), new ClickAction(1, this));
            setDebouncedClickListener(findViewCached(R.id.imageButtonGame), new ClickAction(2, this));
            setDebouncedClickListener(findViewCached(R.id.ibLangEn), new ClickAction(3, this));
            setDebouncedClickListener(findViewCached(R.id.ibLangTr), new ClickAction(4, this));
            setDebouncedClickListener(findViewCached(R.id.ibLangPanelEn), new ClickAction(5, this));
            setDebouncedClickListener(findViewCached(R.id.textViewLangPanelEn), new ClickAction(6, this));
            setDebouncedClickListener(findViewCached(R.id.ibLangPanelTr), new ClickAction(7, this));
            setDebouncedClickListener(findViewCached(R.id.textViewLangPanelTr), new ClickAction(8, this));

            ((ImageView) findViewCached(R.id.ivOverlay)).setOnClickListener(view -> {
                ((ConstraintLayout) findViewCached(R.id.rlLangPanel)).setVisibility(View.INVISIBLE);
                ((ImageView) findViewCached(R.id.ivOverlay)).setVisibility(View.INVISIBLE);
                // Clearing the flag here means the next header tap opens the panel rather than
                // closing it.
                isLangPanelOpen = Boolean.FALSE;
            });
        } catch (Exception ex) {
            // A failure only logs its message to Crashlytics; the activity stays open, and
            // listeners after the failing step are never attached.
            FirebaseCrashlytics.getInstance().log(ex.toString());
        }
    }

    /**
     * Static accessor used by ClickAction; it returns null if FirebaseAnalytics.getInstance threw
     * in onCreate.
     */
    public static final FirebaseAnalytics getFirebaseAnalytics(HomePageProfessionsActivity activity) {
        return activity.firebaseAnalytics;
    }

    public final void setDebouncedClickListener(View view, Function1<? super View, Unit> onClick) {
        findViewCached(R.id.imageButtonProfessions);
        // The adapter lets a Function1 taking a View stand in as the debouncer's callback.
        view.setOnClickListener(new DebouncedClickListener(0, new ClickCallbackAdapter(onClick), 1));
    }

    /**
     * Strips any extension from the name and looks it up as a drawable in this app's package;
     * getIdentifier returns 0 when nothing matches, and setBackgroundResource treats 0 as no
     * background.
     */
    public final int getDrawableId(String materialName) {
        String materialImageName = StringUtils.nameWithoutExtension(materialName);
        int id = getResources().getIdentifier(
                materialImageName,
                "drawable", getApplicationInfo().packageName);
        return id;
    }

    /**
     * The name is button_main_, then the category, an underscore and the language; for example,
     * category professions and language en give button_main_professions_en. The game button uses
     * button_main_game_ plus the language.
     */
    public final void updateButtonBackgrounds() {
        ((ImageButton) findViewCached(R.id.imageButtonProfessions)).setBackgroundResource(
                getDrawableId(StringUtils.startBuilder("button_main_" + buttonType + "_").append(localeManager.language).toString()));
        ((ImageButton) findViewCached(R.id.imageButtonGame)).setBackgroundResource(
                getDrawableId(StringUtils.startBuilder("button_main_game_").append(localeManager.language).toString()));
    }

    /**
     * Creates the map lazily, then caches each findViewById result keyed by the boxed id. A null
     * result is stored but reads back as a miss, so ids absent from the layout are looked up again
     * on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Empty, so the system back button does nothing; ClickAction case 0 is the way to leave this
     * screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from SlidesActivity or GameActivity, this re-enables the buttons that
        // set the flag.
        isNavigating = Boolean.FALSE;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Immersive mode is reapplied each time the window regains focus, since the bars can
        // reappear; when focus is lost, nothing runs.
        if (!hasFocus) return;
        hideSystemUi();
        super.onWindowFocusChanged(hasFocus);
    }

    public final void hideSystemUi() {
        // Enables sticky immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                // Hide the nav bar and status bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public final void setLocale(String lang) {
        Locale locale = StringUtils.setDefaultLocale(lang);

        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getBaseContext().getResources();
        // updateConfiguration changes only the resources; views already inflated keep their text,
        // which is why the language choices call recreate afterward.
        resources.updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Hands lang to SlideSettings.setLanguage; onCreate and the background names read
        // localeManager.language.
        localeManager.setLanguage(lang);
    }

}
