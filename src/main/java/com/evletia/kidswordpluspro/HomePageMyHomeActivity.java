/*
 * Runs the home screen: it applies the saved language before inflating a phone or tablet layout,
 * requires a "ButtonType" intent extra, and wires each button to a
 * HomePageMyHomeActivityClickHandler chosen by a numeric id. Taps reach those handlers through
 * setDebouncedClick, which wraps each one in a ClickListenerAdapter inside a
 * DebouncedClickListener. The handlers read and write this activity's clickLocked and
 * langPanelOpen fields and get analytics through getFirebaseAnalytics, so those fields are state
 * shared between the two classes. All view lookups go through findCachedView, and
 * updateButtonImages picks category images by language. The window stays full screen, and the
 * immersive flags are set again whenever focus returns.
 */
package com.evletia.kidswordpluspro;

import app.slides.DebouncedClickListener;
import app.slides.GameState;
import app.slides.SlideSettings;
import app.resources.StringUtils;

import android.content.Context;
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
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

public final class HomePageMyHomeActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public FirebaseAnalytics firebaseAnalytics;

    /* Set while another screen is being opened, so further taps are ignored. */
    public Boolean clickLocked = Boolean.FALSE;

    /**
     * Created at the start of onCreate; setAppLocale, updateButtonImages and the language check
     * all throw if it is still null, so it must be assigned before any of them run.
     */
    public SlideSettings slideSettings;

    /* Whether the language panel is currently shown. */
    public Boolean langPanelOpen = Boolean.FALSE;
    /**
     * Holds the "ButtonType" intent extra; onCreate copies it into GameState.category and throws
     * when it is absent.
     */
    public String st;
    /**
     * View cache for findCachedView, keyed by view id. It is filled lazily and kept for the
     * life of this instance.
     */
    public HashMap viewCache;

    /**
     * Back presses are swallowed because super is not called, so the activity is not finished;
     * among the shown handlers, only id 2 calls finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The settings object must exist before setAppLocale runs, because that method writes the
        // language back into it. The locale is applied before super.onCreate and setContentView,
        // so the inflated layout resolves strings and drawables in that language.
        SlideSettings slideSettings = new SlideSettings(this);
        this.slideSettings = slideSettings;
        setAppLocale(slideSettings.language.toString());
        super.onCreate(bundle);
        // The platform requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the title feature removed and the support action bar hidden, the layout fills the
        // whole window.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // FLAG_FULLSCREEN hides the status bar at window level; hideSystemUi later also hides the
        // navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SlideSettings slideSettings2 = this.slideSettings;
        if (slideSettings2 != null) {
            Context baseContext = getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(baseContext, "this.baseContext");
            // isTablet chooses between the tablet and phone layout. Both layouts must contain
            // every view id looked up below, since each lookup is null-checked.
            setContentView(slideSettings2.isTablet(baseContext) ? R.layout.activity_home_page_my_home_tablet : R.layout.activity_home_page_my_home);
            this.st = getIntent().getStringExtra("ButtonType");
            String str = this.st;
            // A missing "ButtonType" extra skips all setup and throws from throwNpe, so callers
            // must always supply it.
            if (str != null) {
                // GameState.category is static, so the value outlives this activity instance.
                GameState.category = str;
                // Any exception in this block is only logged. Setup after the failing step is
                // skipped, and firebaseAnalytics may stay unset, so later category taps would
                // throw from getFirebaseAnalytics.
                try {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                    Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(this)");
                    this.firebaseAnalytics = instance;
                    // Each lookup goes through findCachedView and is null-checked, so a missing id
                    // throws into the catch below.
                    ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.rlLangPanel);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "rlLangPanel");
                    // The panel and overlay start hidden, which matches langPanelOpen being false.
                    constraintLayout.setVisibility(View.INVISIBLE);
                    ImageView imageView = (ImageView) findCachedView(R.id.ivOverlay);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "ivOverlay");
                    imageView.setVisibility(View.INVISIBLE);
                    SlideSettings slideSettings3 = this.slideSettings;
                    String language2 = slideSettings3 != null ? slideSettings3.language : null;
                    // Only the exact string "tr" takes this branch: the header shows the Turkish
                    // flag and the panel offers English. Any other language, say "de", falls to
                    // the else branch, which shows the English flag and offers Turkish.
                    if (Intrinsics.areEqual(language2, (Object) "tr")) {
                        ImageButton imageButton = (ImageButton) findCachedView(R.id.ibLangEn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton, "ibLangEn");
                        imageButton.setVisibility(View.INVISIBLE);
                        ImageButton imageButton2 = (ImageButton) findCachedView(R.id.ibLangTr);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton2, "ibLangTr");
                        imageButton2.setVisibility(View.VISIBLE);
                        ImageButton imageButton3 = (ImageButton) findCachedView(R.id.ibLangPanelEn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton3, "ibLangPanelEn");
                        imageButton3.setVisibility(View.VISIBLE);
                        ImageButton imageButton4 = (ImageButton) findCachedView(R.id.ibLangPanelTr);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton4, "ibLangPanelTr");
                        imageButton4.setVisibility(View.INVISIBLE);
                        TextView textView = (TextView) findCachedView(R.id.textViewLangPanelEn);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "textViewLangPanelEn");
                        textView.setVisibility(View.VISIBLE);
                        TextView textView2 = (TextView) findCachedView(R.id.textViewLangPanelTr);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "textViewLangPanelTr");
                        textView2.setVisibility(View.INVISIBLE);
                    } else {
                        ImageButton imageButton5 = (ImageButton) findCachedView(R.id.ibLangEn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton5, "ibLangEn");
                        imageButton5.setVisibility(View.VISIBLE);
                        ImageButton imageButton6 = (ImageButton) findCachedView(R.id.ibLangTr);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton6, "ibLangTr");
                        imageButton6.setVisibility(View.INVISIBLE);
                        ImageButton imageButton7 = (ImageButton) findCachedView(R.id.ibLangPanelEn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton7, "ibLangPanelEn");
                        imageButton7.setVisibility(View.INVISIBLE);
                        ImageButton imageButton8 = (ImageButton) findCachedView(R.id.ibLangPanelTr);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton8, "ibLangPanelTr");
                        imageButton8.setVisibility(View.VISIBLE);
                        TextView textView3 = (TextView) findCachedView(R.id.textViewLangPanelEn);
                        Intrinsics.checkExpressionValueIsNotNull(textView3, "textViewLangPanelEn");
                        textView3.setVisibility(View.INVISIBLE);
                        TextView textView4 = (TextView) findCachedView(R.id.textViewLangPanelTr);
                        Intrinsics.checkExpressionValueIsNotNull(textView4, "textViewLangPanelTr");
                        textView4.setVisibility(View.VISIBLE);
                    }
                    hideSystemUi();
                    // Clearing the lock here lets the first category tap after creation through.
                    this.clickLocked = Boolean.FALSE;
                    // The category images depend on the language that setAppLocale applied at the
                    // start of onCreate.
                    updateButtonImages();
                    ImageButton imageButton9 = (ImageButton) findCachedView(R.id.imageButtonMain);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton9, "imageButtonMain");
                    // Handler ids map to actions in HomePageMyHomeActivityClickHandler: 2 finishes
                    // this screen, 3 to 5 open slides, 6 opens the game, 7 and 8 toggle the
                    // language panel, 9 and 10 switch to English, and 0 and 1 switch to Turkish.
                    setDebouncedClick(imageButton9, new HomePageMyHomeActivityClickHandler(2, this));
                    ImageButton imageButton10 = (ImageButton) findCachedView(R.id.imageButtonHouseholdGoods);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton10, "imageButtonHouseholdGoods");
                    setDebouncedClick(imageButton10, new HomePageMyHomeActivityClickHandler(3, this));
                    ImageButton imageButton11 = (ImageButton) findCachedView(R.id.imageButtonOfficeStuff);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton11, "imageButtonOfficeStuff");
                    setDebouncedClick(imageButton11, new HomePageMyHomeActivityClickHandler(4, this));
                    ImageButton imageButton12 = (ImageButton) findCachedView(R.id.imageButtonClothes);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton12, "imageButtonClothes");
                    setDebouncedClick(imageButton12, new HomePageMyHomeActivityClickHandler(5, this));
                    ImageButton imageButton13 = (ImageButton) findCachedView(R.id.imageButtonGame);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton13, "imageButtonGame");
                    setDebouncedClick(imageButton13, new HomePageMyHomeActivityClickHandler(6, this));
                    // Both header flags toggle the panel, so whichever flag is visible works.
                    ImageButton imageButton14 = (ImageButton) findCachedView(R.id.ibLangEn);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton14, "ibLangEn");
                    setDebouncedClick(imageButton14, new HomePageMyHomeActivityClickHandler(7, this));
                    ImageButton imageButton15 = (ImageButton) findCachedView(R.id.ibLangTr);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton15, "ibLangTr");
                    setDebouncedClick(imageButton15, new HomePageMyHomeActivityClickHandler(8, this));
                    // Each panel language can be picked by its icon or by its label, so each
                    // language gets two handlers with the same effect.
                    ImageButton imageButton16 = (ImageButton) findCachedView(R.id.ibLangPanelEn);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton16, "ibLangPanelEn");
                    setDebouncedClick(imageButton16, new HomePageMyHomeActivityClickHandler(9, this));
                    TextView textView5 = (TextView) findCachedView(R.id.textViewLangPanelEn);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "textViewLangPanelEn");
                    setDebouncedClick(textView5, new HomePageMyHomeActivityClickHandler(10, this));
                    ImageButton imageButton17 = (ImageButton) findCachedView(R.id.ibLangPanelTr);
                    Intrinsics.checkExpressionValueIsNotNull(imageButton17, "ibLangPanelTr");
                    setDebouncedClick(imageButton17, new HomePageMyHomeActivityClickHandler(0, this));
                    TextView textView6 = (TextView) findCachedView(R.id.textViewLangPanelTr);
                    Intrinsics.checkExpressionValueIsNotNull(textView6, "textViewLangPanelTr");
                    setDebouncedClick(textView6, new HomePageMyHomeActivityClickHandler(1, this));
                    ((ImageView) findCachedView(R.id.ivOverlay)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Tapping the overlay closes the language panel
                            ConstraintLayout panel = (ConstraintLayout) HomePageMyHomeActivity.this.findCachedView(R.id.rlLangPanel);
                            Intrinsics.checkExpressionValueIsNotNull(panel, "rlLangPanel");
                            panel.setVisibility(View.INVISIBLE);
                            ImageView overlay = (ImageView) HomePageMyHomeActivity.this.findCachedView(R.id.ivOverlay);
                            Intrinsics.checkExpressionValueIsNotNull(overlay, "ivOverlay");
                            overlay.setVisibility(View.INVISIBLE);
                            HomePageMyHomeActivity.this.langPanelOpen = Boolean.FALSE;
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a slides or game screen resumes this activity, so the lock set by
        // handlers 3 to 6 is released here and taps work again.
        this.clickLocked = Boolean.FALSE;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // On focus loss it returns before calling super; on focus gain it sets the immersive flags
        // again, so they are applied each time the window regains focus.
        if (!z) {
            return;
        }
        hideSystemUi();
        super.onWindowFocusChanged(z);
    }

    /**
     * Static accessor that the click handlers use for analytics; while firebaseAnalytics is unset
     * it throws an uninitialized-property exception instead of returning null.
     */
    public static final FirebaseAnalytics getFirebaseAnalytics(HomePageMyHomeActivity homePageMyHomeActivity) {
        FirebaseAnalytics firebaseAnalytics2 = homePageMyHomeActivity.firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            return firebaseAnalytics2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    /* Sets the category button images for the current language. */
    public final void updateButtonImages() {
        // Each image name is a fixed prefix followed by the current language, so with language
        // "en" the clothes button looks up a name built from "button_main_clothes_" and "en". The
        // four lookups run in order, and each one checks slideSettings again and throws if it is
        // null.
        ImageButton imageButton = (ImageButton) findCachedView(R.id.imageButtonHouseholdGoods);
        StringBuilder sb = StringUtils.startBuilder("button_main_household_goods_");
        SlideSettings slideSettings = this.slideSettings;
        if (slideSettings != null) {
            // getIdentifier returns 0 when no drawable matches, and setBackgroundResource(0) then
            // leaves the button without a background, so each supported language needs all four
            // drawables.
            imageButton.setBackgroundResource(getDrawableId(sb.append(slideSettings.language).toString()));
            ImageButton imageButton2 = (ImageButton) findCachedView(R.id.imageButtonOfficeStuff);
            StringBuilder sb2 = StringUtils.startBuilder("button_main_office_stuff_");
            SlideSettings slideSettings2 = this.slideSettings;
            if (slideSettings2 != null) {
                imageButton2.setBackgroundResource(getDrawableId(sb2.append(slideSettings2.language).toString()));
                ImageButton imageButton3 = (ImageButton) findCachedView(R.id.imageButtonClothes);
                StringBuilder sb3 = StringUtils.startBuilder("button_main_clothes_");
                SlideSettings slideSettings3 = this.slideSettings;
                if (slideSettings3 != null) {
                    imageButton3.setBackgroundResource(getDrawableId(sb3.append(slideSettings3.language).toString()));
                    ImageButton imageButton4 = (ImageButton) findCachedView(R.id.imageButtonGame);
                    StringBuilder sb4 = StringUtils.startBuilder("button_main_game_");
                    SlideSettings slideSettings4 = this.slideSettings;
                    if (slideSettings4 != null) {
                        imageButton4.setBackgroundResource(getDrawableId(sb4.append(slideSettings4.language).toString()));
                        return;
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
     * The handler receives the tapped view after passing through ClickListenerAdapter and
     * DebouncedClickListener; setting the listener replaces any earlier one on that view.
     */
    public final void setDebouncedClick(View view, Function1<? super View, Unit> function1) {
        view.setOnClickListener(new DebouncedClickListener(0, new ClickListenerAdapter(function1), 1));
    }

    /* Immersive sticky full screen with hidden navigation and status bars. */
    public final void hideSystemUi() {
        // The LAYOUT_ flags let content extend under the bars, so it does not shift when they
        // appear; IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public final void setAppLocale(String str) {
        // The returned locale goes into a fresh Configuration that is pushed into the base
        // context's resources, so later resource lookups use it. Views that are already inflated
        // only change once the activity is recreated, which is why the language handlers call
        // recreate.
        Locale a = StringUtils.setDefaultLocale(str);
        Configuration configuration = new Configuration();
        configuration.locale = a;
        Context baseContext = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
        Resources resources = baseContext.getResources();
        Context baseContext2 = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext2, "baseContext");
        Resources resources2 = baseContext2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "baseContext.resources");
        resources.updateConfiguration(configuration, resources2.getDisplayMetrics());
        // The language is then stored in slideSettings, which onCreate and updateButtonImages
        // read; a null slideSettings throws, so this may run only after it is assigned.
        SlideSettings slideSettings = this.slideSettings;
        if (slideSettings != null) {
            slideSettings.setLanguage(str);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /* Looks up a view by id once and caches it. */
    public View findCachedView(int i) {
        // The map is created on first use and maps each boxed id to its view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored too, but a stored null still fails this check, so ids missing
        // from the layout are searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Passes the name through StringUtils.nameWithoutExtension and resolves it among this app's
     * drawables, returning 0 when nothing matches.
     */
    public final int getDrawableId(String name) {
        String resourceName = StringUtils.nameWithoutExtension(name);
        return getResources().getIdentifier(resourceName, "drawable", getApplicationInfo().packageName);
    }
}
