/*
 * Runs the end-of-game score screen. onCreate applies the saved language to the resources and goes
 * fullscreen. It then inflates the layout with language-specific ribbon and share images and sets
 * up analytics, the coin SoundPool and the three button handlers. Finally it hides the stars and
 * calls updateScoreDisplay. That method draws GameState.correctCount and wrongCount as digit
 * images and, two seconds later, picks zero to three stars and posts DelayedScoreAction runnables
 * 750 ms apart. ScoreButtonListener reaches firebaseAnalytics through getAnalytics, and every view
 * lookup goes through getCachedView and the shared viewCache.
 */
package com.evletia.kidswordpluspro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.slides.DebouncedClickListener;
import app.slides.GameState;
import app.slides.SlideSettings;
import app.resources.StringUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

import unnamed.DelayedScoreAction;

public final class GameScoreActivity extends AppCompatActivity {

    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int ZERO;
    /**
     * Built in onCreate and released in onDestroy; stays null if onCreate's try block fails before
     * it is built, and playCoinSound then throws.
     */
    public SoundPool coinSoundPool;
    /**
     * Read for the language and the sounds switch; built first thing in onCreate so the locale is
     * known before any resource is loaded.
     */
    public SlideSettings gameProgress;
    /**
     * Set inside onCreate's try block; getAnalytics throws when it was never set.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created lazily by getCachedView and keyed by boxed view id.
     */
    public HashMap viewCache;

    // Back navigation is disabled on the score screen.
    @Override
    public void onBackPressed() {
    }


    /**
     * Wraps listener in a ClickCallbackWrapper behind a DebouncedClickListener; like any
     * setOnClickListener call, it replaces whatever click listener the view already had.
     */
    public final void setClickHandler(View view, final Function1<? super View, Unit> listener) {
        ClickCallbackWrapper callbackWrapper = new ClickCallbackWrapper(listener);
        view.setOnClickListener(new DebouncedClickListener(0, callbackWrapper, 1));

    }

    /**
     * Shows correctCount in the "Correct" digit views and wrongCount in the "Wrong" digit
     * views, then reveals the stars two seconds later. Counts are handled up to three digits only;
     * with four or more digits, that row's views stay invisible.
     */
    public final void updateScoreDisplay() {
        // Decimal strings whose length picks a branch below, e.g. 42 has length 2, so two digit
        // views are used.
        String str = String.valueOf(GameState.correctCount);
        String str2 = String.valueOf(GameState.wrongCount);

        // Reset pass: each setVisibilityAndFind call receives a view, its name, INVISIBLE and the
        // id of the next view, and its result feeds the next call, walking Correct 1 to 3 and then
        // Wrong 1 to 2; Wrong 3, the last result, is hidden directly below. The branches after
        // this only turn visible the views a count needs.
        ImageView imageViewWrongNumber3 =
            (ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewCorrectNumber1),
                    "imageViewCorrectNumber1",
                    View.INVISIBLE, this, R.id.imageViewCorrectNumber2),
                    "imageViewCorrectNumber2",
                    View.INVISIBLE, this, R.id.imageViewCorrectNumber3),
                    "imageViewCorrectNumber3",
                    View.INVISIBLE, this, R.id.imageViewWrongNumber1),
                    "imageViewWrongNumber1",
                    View.INVISIBLE, this, R.id.imageViewWrongNumber2),
                    "imageViewWrongNumber2",
                    View.INVISIBLE, this, R.id.imageViewWrongNumber3);
        // Throws if findViewById found no such view, which ends updateScoreDisplay; when called
        // from onCreate the exception is caught and logged there.
        Intrinsics.checkExpressionValueIsNotNull(imageViewWrongNumber3, "imageViewWrongNumber3");
        imageViewWrongNumber3.setVisibility(View.INVISIBLE);

        // Digits are laid out right to left: the last digit goes into the first view.
        // Start index for the first-digit substrings in every branch below.
        int digit100corr = 0;
        // One digit: a correctCount of 7 sets drawable "number7" on Correct 1 and leaves Correct 2
        // and 3 as the reset left them.
        if (str.length() == 1) {
            ImageView imageViewCorrectNumber1 = (ImageView) getCachedView(R.id.imageViewCorrectNumber1);
            Intrinsics.checkExpressionValueIsNotNull(imageViewCorrectNumber1, "imageViewCorrectNumber1");
            imageViewCorrectNumber1.setVisibility(View.VISIBLE);

            String firstDigit = str.substring(digit100corr, 1);
            Intrinsics.checkExpressionValueIsNotNull(firstDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
            ImageView numberView = (ImageView) getCachedView(R.id.imageViewCorrectNumber1);
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // then clears the background instead of failing.
            int digitId = this.getResources()
                    .getIdentifier("number" + firstDigit, "drawable",
                            this.getApplicationInfo().packageName);
            numberView.setBackgroundResource(digitId);
        } else {
            // Two digits, reversed into the views: 42 gives firstDigit "4" and secondDigit "2", so
            // Correct 1 shows number2 and Correct 2 shows number4.
            if (str.length() == 2) {
                ImageView imageViewCorrectNumber2 = (ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewCorrectNumber1),
                        "imageViewCorrectNumber1",
                        View.VISIBLE, this, R.id.imageViewCorrectNumber2);
                Intrinsics.checkExpressionValueIsNotNull(imageViewCorrectNumber2, "imageViewCorrectNumber2");
                imageViewCorrectNumber2.setVisibility(View.VISIBLE);
                String firstDigit = str.substring(digit100corr, 1);
                Intrinsics.checkExpressionValueIsNotNull(firstDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                String secondDigit = str.substring(1, 2);
                Intrinsics.checkExpressionValueIsNotNull(secondDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                int digit2corr = this.getResources()
                        .getIdentifier("number" + firstDigit, "drawable",
                                this.getApplicationInfo().packageName);
                int digit10corr = this.getResources()
                        .getIdentifier("number" + secondDigit, "drawable",
                                this.getApplicationInfo().packageName);
                ((ImageView) getCachedView(R.id.imageViewCorrectNumber1))
                        .setBackgroundResource(digit10corr);
                ((ImageView) getCachedView(R.id.imageViewCorrectNumber2))
                        .setBackgroundResource(digit2corr);
            } else {
                // Three digits: 105 puts number5 in Correct 1, number0 in Correct 2 and number1 in
                // Correct 3. A count of 1000 or more matches no branch at all.
                if (str.length() == 3) {
                        ImageView imageViewCorrectNumber3 = (ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewCorrectNumber1),
                            "imageViewCorrectNumber1",
                            View.VISIBLE, this, R.id.imageViewCorrectNumber2),
                            "imageViewCorrectNumber2",
                            View.VISIBLE, this, R.id.imageViewCorrectNumber3);
                Intrinsics.checkExpressionValueIsNotNull(imageViewCorrectNumber3, "imageViewCorrectNumber3");
                imageViewCorrectNumber3.setVisibility(View.VISIBLE);
                String firstDigit = str.substring(digit100corr, 1);
                Intrinsics.checkExpressionValueIsNotNull(firstDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                String secondDigit = str.substring(1, 2);
                Intrinsics.checkExpressionValueIsNotNull(secondDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                String thirdDigit = str.substring(2, 3);
                Intrinsics.checkExpressionValueIsNotNull(thirdDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                int digit3corr = this.getResources()
                        .getIdentifier("number" + firstDigit, "drawable",
                                this.getApplicationInfo().packageName);
                int digit2corr = this.getResources()
                        .getIdentifier("number" + secondDigit, "drawable",
                                this.getApplicationInfo().packageName);
                int digit10corr = this.getResources()
                        .getIdentifier("number" + thirdDigit, "drawable",
                                this.getApplicationInfo().packageName);
                ((ImageView) getCachedView(R.id.imageViewCorrectNumber1))
                        .setBackgroundResource(digit10corr);
                ((ImageView) getCachedView(R.id.imageViewCorrectNumber2))
                        .setBackgroundResource(digit2corr);
                ((ImageView) getCachedView(R.id.imageViewCorrectNumber3))
                        .setBackgroundResource(digit3corr);
                }
            }
        }

        // Same right-to-left layout for wrongCount in the "Wrong" views. Number1 again holds the
        // last digit.
        if (str2.length() == 1) {
                ImageView imageViewWrongNumber1 = (ImageView) getCachedView(R.id.imageViewWrongNumber1);
            Intrinsics.checkExpressionValueIsNotNull(imageViewWrongNumber1, "imageViewWrongNumber1");
            imageViewWrongNumber1.setVisibility(View.VISIBLE);

            String firstDigit = str2.substring(digit100corr, 1);
            Intrinsics.checkExpressionValueIsNotNull(firstDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
            ImageView numberView = (ImageView) getCachedView(R.id.imageViewWrongNumber1);
            int digit10corr = this.getResources()
                    .getIdentifier("number" + firstDigit, "drawable",
                            this.getApplicationInfo().packageName);
            numberView.setBackgroundResource(digit10corr);
        } else {
            // Two digits: a wrongCount of 13 puts number3 in Wrong 1 and number1 in Wrong 2.
            if (str2.length() == 2) {
                    ImageView imageViewWrongNumber2 = (ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewWrongNumber1),
                        "imageViewWrongNumber1",
                        View.VISIBLE, this, R.id.imageViewWrongNumber2);
                Intrinsics.checkExpressionValueIsNotNull(imageViewWrongNumber2, "imageViewWrongNumber2");
                imageViewWrongNumber2.setVisibility(View.VISIBLE);
                String firstDigit = str2.substring(digit100corr, 1);
                Intrinsics.checkExpressionValueIsNotNull(firstDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                String secondDigit = str2.substring(1, 2);
                Intrinsics.checkExpressionValueIsNotNull(secondDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                int digit2corr = this.getResources()
                        .getIdentifier("number" + firstDigit, "drawable",
                                this.getApplicationInfo().packageName);
                int digit10corr = this.getResources()
                        .getIdentifier("number" + secondDigit, "drawable",
                                this.getApplicationInfo().packageName);
                ((ImageView) getCachedView(R.id.imageViewWrongNumber1))
                        .setBackgroundResource(digit10corr);
                ((ImageView) getCachedView(R.id.imageViewWrongNumber2))
                        .setBackgroundResource(digit2corr);

            } else {
                // Three digits: 250 puts number0 in Wrong 1, number5 in Wrong 2 and number2 in
                // Wrong 3.
                if (str2.length() == 3) {
                    // Reuses the variable from the reset pass; this chain passes VISIBLE for Wrong
                    // 1 and 2, and Wrong 3 is made visible below.
                    imageViewWrongNumber3 = (ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewWrongNumber1),
                            "imageViewWrongNumber1",
                            View.VISIBLE, this, R.id.imageViewWrongNumber2),
                            "imageViewWrongNumber2",
                            View.VISIBLE, this, R.id.imageViewWrongNumber3);
                    Intrinsics.checkExpressionValueIsNotNull(imageViewWrongNumber3, "imageViewWrongNumber3");
                    imageViewWrongNumber3.setVisibility(View.VISIBLE);

                    String firstDigit = str2.substring(digit100corr, 1);
                    Intrinsics.checkExpressionValueIsNotNull(firstDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                    String secondDigit = str2.substring(1, 2);
                    Intrinsics.checkExpressionValueIsNotNull(secondDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                    String thirdDigit = str2.substring(2, 3);
                    Intrinsics.checkExpressionValueIsNotNull(thirdDigit, "(this as java.lang.String…ing(startIndex, endIndex)");
                    int digit3corr = this.getResources()
                            .getIdentifier("number" + firstDigit, "drawable",
                                    this.getApplicationInfo().packageName);
                    int digit2corr = this.getResources()
                            .getIdentifier("number" + secondDigit, "drawable",
                                    this.getApplicationInfo().packageName);
                    int digit10corr = this.getResources()
                            .getIdentifier("number" + thirdDigit, "drawable",
                                    this.getApplicationInfo().packageName);
                    ((ImageView) getCachedView(R.id.imageViewWrongNumber1))
                            .setBackgroundResource(digit10corr);
                    ((ImageView) getCachedView(R.id.imageViewWrongNumber2))
                            .setBackgroundResource(digit2corr);
                    ((ImageView) getCachedView(R.id.imageViewWrongNumber3))
                            .setBackgroundResource(digit3corr);

                }
            }
        }

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs on the thread that created the Handler, the main thread when reached from
                // onCreate, two seconds after updateScoreDisplay returns.
                int questionCount = GameState.questionCount;
                // Band edges come from integer division of questionCount by 6. With questionCount
                // 12 they are 2, 6 and 10. Then correctCount 1..2 gives 0 stars, 3..6 gives 1,
                // 7..10 gives 2 and 11..12 gives 3.
                int sixthLength = questionCount / 6;
                // The edges are multiples of the truncated sixth, so they can fall below the true
                // fractions: with questionCount 10, sixthLength is 1 and the edges are 1, 3 and 5,
                // so 6 correct out of 10 already earns 3 stars.
                int halfLength = sixthLength * 3;
                int fiveSixthsLength = sixthLength * 5;
                // Read when the runnable fires, not when updateScoreDisplay drew the digits, so a
                // change to GameState in those two seconds affects only the stars.
                int correctCount = GameState.correctCount;
                // Stars depend on which sixth-based band the score falls into.
                byte starsInt = 0;
                // If correctCount is 0 or above questionCount, no band matches and starsInt stays
                // 0. If questionCount is below 6, all three edges are 0, so any correctCount from 1
                // to questionCount gives 3 stars.
                if (1 <= correctCount && sixthLength >= correctCount) {
                    starsInt = 0;
                } else {
                    if (correctCount > sixthLength && halfLength >= correctCount) {
                        starsInt = 1;
                    } else if (correctCount > halfLength && fiveSixthsLength >= correctCount) {
                        starsInt = 2;
                    } else {
                        if (correctCount > fiveSixthsLength && questionCount >= correctCount) {
                            starsInt = 3;
                        }
                    }
                }

                // Star reset, chained the same way as the digit reset: left and center are passed
                // INVISIBLE and right is hidden below, so every star level starts from hidden
                // stars.
                ImageView imageViewRightStar = (ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewLeftStar), "imageViewLeftStar", View.INVISIBLE, GameScoreActivity.this, R.id.imageViewCenterStar), "imageViewCenterStar", View.INVISIBLE, GameScoreActivity.this, R.id.imageViewRightStar);
                Intrinsics.checkExpressionValueIsNotNull(imageViewRightStar, "imageViewRightStar");
                imageViewRightStar.setVisibility(View.INVISIBLE);


                // Reused by the two- and three-star cases for their last post.
                Handler handler;
                DelayedScoreAction delayedScoreAction;
                // One runnable per star, posted at 750 ms steps from this point. Each level uses
                // its own DelayedScoreAction ids (0; 1 and 2; 3 to 5), so no id is shared between
                // levels. With 3 stars the last one fires at 2250 ms here, 4250 ms after
                // updateScoreDisplay.
                switch (starsInt) {
                    case 1:
                        (new Handler()).postDelayed(new DelayedScoreAction(0, GameScoreActivity.this), 750L);
                        break;
                    // Two runnables, at 750 ms and 1500 ms.
                    case 2:
                        (new Handler()).postDelayed(new DelayedScoreAction(1, GameScoreActivity.this), 750L);
                        handler = new Handler();
                        delayedScoreAction = new DelayedScoreAction(2, GameScoreActivity.this);
                        handler.postDelayed(delayedScoreAction, 1500L);
                        break;
                    case 3:
                        (new Handler()).postDelayed(new DelayedScoreAction(3, GameScoreActivity.this), 750L);
                        (new Handler()).postDelayed(new DelayedScoreAction(4, GameScoreActivity.this), 1500L);
                        handler = new Handler();
                        delayedScoreAction = new DelayedScoreAction(5, GameScoreActivity.this);
                        handler.postDelayed(delayedScoreAction, 2250L);
                        break;
                    // Zero stars, which includes a correctCount of 0 or above questionCount:
                    // nothing is posted and the stars are hidden once more.
                    default:
                        ImageView imageViewRightStar1 = (ImageView) StringUtils.setVisibilityAndFind((ImageView) StringUtils.setVisibilityAndFind((ImageView) getCachedView(R.id.imageViewLeftStar),
                                "imageViewLeftStar",
                                View.INVISIBLE, GameScoreActivity.this, R.id.imageViewCenterStar),
                                "imageViewCenterStar",
                                View.INVISIBLE, GameScoreActivity.this, R.id.imageViewRightStar);
                        Intrinsics.checkExpressionValueIsNotNull(imageViewRightStar1, "imageViewRightStar");
                        imageViewRightStar1.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }, 2000L);
    }

    /**
     * Order matters: the locale goes into the base context's resources before super.onCreate and
     * setContentView, so the inflated layout and its strings use the saved language.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.gameProgress = new SlideSettings(this);
        // A null language makes toString throw here, outside the try block below, so the exception
        // is not caught.
        String language = this.gameProgress.language.toString();
        Locale locale = StringUtils.setDefaultLocale(language);
        Configuration config = new Configuration();
        config.locale = locale;
        Context baseContext = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
        Resources resources = baseContext.getResources();
        Context displayContext = this.getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(displayContext, "baseContext");
        Resources displayResources = displayContext.getResources();
        Intrinsics.checkExpressionValueIsNotNull(displayResources, "baseContext.resources");
        // Changes the base context's resources in place, keeping the current display metrics.
        resources.updateConfiguration(config, displayResources.getDisplayMetrics());
        SlideSettings settings = this.gameProgress;
        if (settings == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        settings.setLanguage(language);
        super.onCreate(savedInstanceState);
        // Android requires this to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide the action bar
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, and then there
        // is nothing to hide.
        if (actionBar != null) {
            actionBar.hide();
        }

        Window window = this.getWindow();
        // Hides the status bar from the start; onWindowFocusChanged later adds the immersive
        // flags.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views can only be found after this call. The ribbon and share images are then looked up
        // by name with the language appended, e.g. "en" gives "panel_ribbon_scoreboard_en"; a name
        // with no matching drawable yields 0, which leaves that view without a background.
        this.setContentView(R.layout.activity_game_score);
        ((ImageView) this.getCachedView(R.id.ivRibbonScoreboard))
                .setBackgroundResource(this
                        .getDrawableId("panel_ribbon_scoreboard_" + (gameProgress != null ? gameProgress.language : null)));
        ((ImageButton) this.getCachedView(R.id.imageButtonShare))
                .setBackgroundResource(this
                        .getDrawableId("button_share_winner_" + (gameProgress != null ? gameProgress.language : null)));

        // Any exception from here on, including one from updateScoreDisplay, is logged and
        // swallowed, so the screen stays up with only the steps done before the failure; if
        // FirebaseAnalytics.getInstance throws, no button gets a handler.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkExpressionValueIsNotNull(firebaseAnalytics, "FirebaseAnalytics.getInstance(this)");
            this.firebaseAnalytics = firebaseAnalytics;
            // At most one stream plays at a time, on the music stream type.
            this.coinSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
            // The sound id returned by load is not kept; playCoinSound uses the literal 1.
            // SoundPool loads asynchronously, so a play before loading finishes may be silent.
            coinSoundPool.load(this, R.raw.effect_coin, 1);
            ImageButton imageButtonScoreMain = (ImageButton) getCachedView(R.id.imageButtonScoreMain);
            Intrinsics.checkExpressionValueIsNotNull(imageButtonScoreMain, "imageButtonScoreMain");
            // Action 0 finishes the activity, 1 restarts GameActivity and 2 opens a share chooser,
            // as coded in ScoreButtonListener.
            ScoreButtonListener listener1 = new ScoreButtonListener(0, this);
            setClickHandler(imageButtonScoreMain, listener1);

            ImageButton imageButtonScoreRefresh = (ImageButton) getCachedView(R.id.imageButtonScoreRefresh);
            Intrinsics.checkExpressionValueIsNotNull(imageButtonScoreRefresh, "imageButtonScoreRefresh");
            ScoreButtonListener listener2 = new ScoreButtonListener(1, this);
            setClickHandler(imageButtonScoreRefresh, listener2);

            ImageButton imageButtonShare = (ImageButton) getCachedView(R.id.imageButtonShare);
            Intrinsics.checkExpressionValueIsNotNull(imageButtonShare, "imageButtonShare");
            ScoreButtonListener listener3 = new ScoreButtonListener(2, this);
            setClickHandler(imageButtonShare, listener3);


            // Hidden before updateScoreDisplay so no star shows during its two-second delay.
            ImageView imageViewLeftStar = (ImageView) getCachedView(R.id.imageViewLeftStar);
            Intrinsics.checkExpressionValueIsNotNull(imageViewLeftStar, "imageViewLeftStar");
            imageViewLeftStar.setVisibility(View.INVISIBLE);
            ImageView imageViewCenterStar = (ImageView) getCachedView(R.id.imageViewCenterStar);
            Intrinsics.checkExpressionValueIsNotNull(imageViewCenterStar, "imageViewCenterStar");
            imageViewCenterStar.setVisibility(View.INVISIBLE);
            ImageView imageViewRightStar = (ImageView) getCachedView(R.id.imageViewRightStar);
            Intrinsics.checkExpressionValueIsNotNull(imageViewRightStar, "imageViewRightStar");
            imageViewRightStar.setVisibility(View.INVISIBLE);

            // With both GameState counts at 0, each row shows number0 in its first view and no
            // star runnable is posted.
            updateScoreDisplay();


        } catch (Exception e) {
            // Only the exception's text goes into the Crashlytics log; no exception is recorded.
            String errorMessage = e.toString();
            FirebaseCrashlytics.getInstance().log(errorMessage);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when onCreate failed before the pool was built.
        if (coinSoundPool != null) {
            coinSoundPool.release();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplied each time the window regains focus, such as after the share chooser closes;
        // losing focus changes nothing.
        if (!hasFocus) {
            return;
        }

        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Sticky immersive mode: a swipe shows the bars briefly and they hide again without
        // further calls, while the LAYOUT flags keep the content laid out behind them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Looks up a drawable in this app's package by the name StringUtils.nameWithoutExtension
     * returns for name. Returns 0 if none matches.
     */
    public final int getDrawableId(String name) {
        String fileName = StringUtils.nameWithoutExtension(name);
        return this.getResources()
                .getIdentifier(fileName, "drawable", this.getApplicationInfo().packageName);
    }

    // Caches findViewById lookups by id.
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A stored null reads back as a miss, so an id with no view is searched again on every
        // call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called by ScoreButtonListener for each button's analytics event; throws
     * UninitializedPropertyAccessException if onCreate never set firebaseAnalytics.
     */
    public static final FirebaseAnalytics getAnalytics(GameScoreActivity activity) {
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        return analytics;
    }

    /**
     * Plays the coin effect, muted unless sounds are switched on.
     */
    public static final void playCoinSound(GameScoreActivity activity) {
        // Throws UninitializedPropertyAccessException if onCreate never got as far as building the
        // pool.
        SoundPool soundPool = activity.coinSoundPool;
        if (soundPool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundPoolCoin");
            throw null;
        }
        soundPool.stop(1);
        SlideSettings settings = activity.gameProgress;
        // Only the exact string "Open" plays at full volume. Any other value, or a null
        // gameProgress, still plays the sound but at volume 0 on both channels. The remaining
        // arguments are priority 1, no loop and normal rate.
        if (Intrinsics.areEqual(settings != null ? settings.sounds : null, "Open")) {
            soundPool.play(1, 1.0F, 1.0F, 1, 0, 1.0F);
        } else {
            soundPool.play(1, 0.0F, 0.0F, 1, 0, 1.0F);
        }
    }

    /**
     * Pops the view in from nothing: scale goes from 0 to 1.2 in 250 ms, then from 1.2 back to 1
     * in 250 ms, 500 ms in all.
     */
    public static final void playScaleAnimation(GameScoreActivity activity, ImageView view) {
        //Grow past full size
        ObjectAnimator animatorXOut = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.2f);
        Intrinsics.checkExpressionValueIsNotNull(animatorXOut, "animatorXOut");
        animatorXOut.setDuration(250);
        ObjectAnimator animatorYOut = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.2f);
        Intrinsics.checkExpressionValueIsNotNull(animatorYOut, "animatorYOut");
        animatorYOut.setDuration(250);
        AnimatorSet animatorSetOut = new AnimatorSet();
        animatorSetOut.playTogether(animatorXOut, animatorYOut);

        //Settle back to full size
        ObjectAnimator animatorXIn = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f);
        Intrinsics.checkExpressionValueIsNotNull(animatorXIn, "animatorXIn");
        animatorXIn.setDuration(250);
        ObjectAnimator animatorYIn = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f);
        Intrinsics.checkExpressionValueIsNotNull(animatorYIn, "animatorYIn");
        animatorYIn.setDuration(250);
        AnimatorSet animatorSetIn = new AnimatorSet();
        animatorSetIn.playTogether(animatorXIn, animatorYIn);


        AnimatorSet animatorSet = new AnimatorSet();
        // The settle pair starts only after the grow pair ends; played together, both pairs would
        // drive scaleX and scaleY at once.
        animatorSet.playSequentially(animatorSetOut, animatorSetIn);
        animatorSet.start();


    }

    static {
        ZERO = 0;
    }
}
