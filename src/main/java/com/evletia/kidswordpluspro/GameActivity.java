/*
 * Runs the picture quiz. onCreate applies the saved language, loads the questions through
 * SlideLoader and resets the score counters in GameState. It then gives the items and four answer
 * listeners to a SlideAdapter on the pager, loads three sound pools, and posts GameStartTask to
 * start the opening sounds. The static helpers take the activity as an argument so the listener
 * and task classes can call them. handleAnswer scores a choice and moves on, and the play methods
 * pick sounds by their load order in each pool. GameState.buttonsEnabled is the shared answer
 * gate, and this class only ever closes it.
 */
package com.evletia.kidswordpluspro;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources.StringUtils;
import app.slides.DebouncedClickListener;
import app.slides.GameItem;
import app.slides.GameStartTask;
import app.slides.GameState;
import app.slides.Image1AnswerListener;
import app.slides.Image2AnswerListener;
import app.slides.Image3AnswerListener;
import app.slides.Image4AnswerListener;
import app.slides.SlideAdapter;
import app.slides.SlideLoader;
import app.slides.SlidePageListener;
import app.slides.SlideSettings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Four-picture quiz over the words of GameState.category: one page per word, answered through
 * Image1..4AnswerListener. The score screen opens after the last answer.
 */
public final class GameActivity extends AppCompatActivity {
    /**
     * Read once in onCreate, for the language that sets the locale and picks the question prefix
     * sound.
     */
    public SlideSettings appSettings;
    /**
     * The questions in page order: item i is pager page i.
     */
    public ArrayList<GameItem> gameItems;
    // Length in ms of the spoken question prefix
    public long soundDuration;
    /**
     * Only read in this class, by handleAnswer, to find the page that follows the answered one.
     */
    public int currentIndex;
    public FirebaseAnalytics firebaseAnalytics;
    // Swipe effect (id 1), question prefix (id 1) and the word sounds in question order (ids 1..n)
    public SoundPool effectSoundPool;
    public SoundPool questionSoundPool;
    public SoundPool wordSoundPool;
    /**
     * Created lazily by findCachedView; it maps view ids to views.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView, as on the other screens.
        this.appSettings = new SlideSettings(this);
        String language = this.appSettings.language;
        Configuration config = new Configuration();
        // StringUtils.setDefaultLocale gives the Locale placed in the configuration. Updating the
        // base context's resources makes the getString call below read the chosen language.
        config.locale = StringUtils.setDefaultLocale(language);
        Resources resources = getBaseContext().getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);
        // Stored after the locale update, so GameState holds the prefix in the chosen language.
        GameState.questionPrefix = getString(R.string.question_prefix);

        try {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Answers start closed, and nothing in this class opens them.
            GameState.buttonsEnabled = false;
            this.gameItems = SlideLoader.INSTANCE.loadSlides(this);
            // Right answers, wrong answers and the number of questions, as GameScoreActivity
            // reads them.
            GameState.correctCount = 0;
            GameState.wrongCount = 0;
            // GameScoreActivity reads this count with the two counters above. A count of 0 still
            // lets the pager and pools be built.
            GameState.questionCount = this.gameItems.size();

            SlideAdapter adapter = new SlideAdapter(this, this.gameItems);
            adapter.setFirstListener(new Image1AnswerListener(this));
            adapter.setSecondListener(new Image2AnswerListener(this));
            adapter.setThirdListener(new Image3AnswerListener(this));
            adapter.setFourthListener(new Image4AnswerListener(this));
            ViewPager pager = (ViewPager) findCachedView(R.id.pager);
            Intrinsics.checkExpressionValueIsNotNull(pager, "pager");
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new SlidePageListener(this));

            // The effect pool and the question pool each load a single sound, so that sound's id
            // is 1. playEffectSound and playSecondaryEffect rely on this.
            this.effectSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
            this.effectSoundPool.load(this, R.raw.effect_ringtone_bonuses, 1);
            // With language "tr" this looks up the raw resource "question_prefix_tr". An unknown
            // name gives id 0.
            int questionPrefixId = getRawResourceId("question_prefix_" + language);
            this.questionSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
            this.questionSoundPool.load(this, questionPrefixId, 1);
            // Sized to the question count so each word sound has its own stream. Math.max keeps
            // the size at least 1 when there are no questions.
            this.wordSoundPool = new SoundPool(Math.max(1, this.gameItems.size()), AudioManager.STREAM_MUSIC, 100);
            // Loading in gameItems order makes the sound id of item i equal to i + 1, which is
            // what playSoundEffect(activity, n) expects.
            for (GameItem item : this.gameItems) {
                this.wordSoundPool.load(this, getRawResourceId(item.correctSound), 1);
            }
            // Measured separately with MediaPlayer; it is 0 if the prefix can't be opened.
            this.soundDuration = getSoundDuration(questionPrefixId);

            // The main button logs an analytics event and closes the quiz without opening the
            // score.
            findCachedView(R.id.imageButtonMain).setOnClickListener(new DebouncedClickListener(0, new ClickCallbackAdapter(view -> {
                getAnalytics(this).logEvent("select_content", StringUtils.toBundle("button_name", "GamePage_Main_Button"));
                finish();
                return Unit.INSTANCE;
            }), 1));

            // Posted to the main thread's queue, so the opening sounds start only after onCreate
            // has returned.
            new Handler().post(new GameStartTask(this));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }

    // Back does nothing; the main button is the way out.
    @Override
    public void onBackPressed() {
    }

    /**
     * Answers close at once and the count goes up; 1000 ms later, when the tick or cross is reset,
     * the pager moves on, or after the last question the score screen opens.
     */
    public static final void handleAnswer(GameActivity activity, String chosen, String correct, String button) {
        GameState.buttonsEnabled = false;
        // Right or wrong is decided by string equality of the chosen and correct names.
        if (Intrinsics.areEqual(chosen, correct)) {
            GameState.correctCount++;
        } else {
            GameState.wrongCount++;
        }
        new Handler().postDelayed(() -> {
            // Example: with 4 items, an answer on page 3 gives next = 4. That is not below 4, so
            // the score screen opens and the quiz finishes.
            int next = activity.currentIndex + 1;
            if (next < activity.gameItems.size()) {
                ((ViewPager) activity.findCachedView(R.id.pager)).setCurrentItem(next, true);
            } else {
                activity.startActivity(new Intent(activity, GameScoreActivity.class));
                activity.finish();
            }
        }, 1000L);
    }

    public static final void playEffectSound(GameActivity activity) {
        activity.effectSoundPool.stop(1);
        // Plays sound 1 once at full volume on both sides, with priority 1, no loop and normal
        // rate.
        activity.effectSoundPool.play(1, 1f, 1f, 1, 0, 1f);
    }

    // The spoken question prefix
    public static final void playSecondaryEffect(GameActivity activity) {
        activity.questionSoundPool.stop(1);
        activity.questionSoundPool.play(1, 1f, 1f, 1, 0, 1f);
    }

    // The word sound of question n, counted from 1
    public static final void playSoundEffect(GameActivity activity, int n) {
        // n runs from 1 to the number of items; sound id n is the word of item n - 1.
        activity.wordSoundPool.play(n, 1f, 1f, 1, 0, 1f);
    }

    public static final FirebaseAnalytics getAnalytics(GameActivity activity) {
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        if (analytics == null) {
            // Reached only if this is called before onCreate has set firebaseAnalytics.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        return analytics;
    }

    /**
     * Length of a raw sound in ms, read with MediaPlayer; 0 when it can't be opened.
     */
    public final long getSoundDuration(int rawId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, rawId);
        if (mediaPlayer == null) {
            return 0L;
        }
        long duration = mediaPlayer.getDuration();
        // Released at once, because the player is used only to read the length.
        mediaPlayer.release();
        return duration;
    }

    // Returns 0 when no raw resource has that name.
    public final int getRawResourceId(String name) {
        // The name goes through StringUtils.nameWithoutExtension and is looked up among raw
        // resources in the app's own package.
        return getResources().getIdentifier(StringUtils.nameWithoutExtension(name), "raw", getApplicationInfo().packageName);
    }

    /**
     * Looks each view up once and caches it by id. A missing id caches null, so findViewById runs
     * again on the next call for that id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
