/*
 * Exercises the slide and quiz loaders on the app's own assets. The static GameState.category
 * picks the topic file and must be set before each load. The stored preferences pick the language,
 * the order and the swipe type. Slides are compared by title and quiz items by their four picture
 * names. A last check walks every database_ asset and confirms that each picture and sound it
 * names exists as a resource.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.resources.StringUtils;
import app.slides.CategorySlideLoader;
import app.slides.GameItem;
import app.slides.GameState;
import app.slides.ImageSlideAdapter;
import app.slides.Slide;
import app.slides.SlideLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules of the word lists behind the slides and the quiz. */
@RunWith(RobolectricTestRunner.class)
public class SlideRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the loader's order, which the order checks depend on.
     */
    private static List<String> titles(List<Slide> slides) {
        List<String> titles = new ArrayList<>();
        for (Slide slide : slides) {
            titles.add(slide.title);
        }
        return titles;
    }

    @Test
    public void slidesOfTheAskedCategoryComeFromTheTopicsFileInTheStoredLanguage() {
        // The static category selects the topic file, and the argument selects a slide type inside
        // it. Under my_home, clothes gives four slides and colors gives none. An unknown topic
        // gives an empty list rather than an error.
        GameState.category = "my_home";
        assertEquals(Arrays.asList("Shirt", "Hat", "Shoes", "Socks"), titles(CategorySlideLoader.loadSlides("clothes", context)));
        assertTrue(CategorySlideLoader.loadSlides("colors", context).isEmpty());

        // The language is stored under the key en. Writing tr there gives the Turkish titles of
        // the same four slides.
        TestSupport.prefs().edit().putString("en", "tr").commit();
        assertEquals(Arrays.asList("Gömlek", "Şapka", "Ayakkabı", "Çorap"), titles(CategorySlideLoader.loadSlides("clothes", context)));

        GameState.category = "no_such_topic";
        assertTrue(CategorySlideLoader.loadSlides("clothes", context).isEmpty());
    }

    @Test
    public void randomOrderKeepsTheSlidesAndShufflesThem() {
        GameState.category = "my_home";
        TestSupport.prefs().edit().putString("SlideOrder", "Random").commit();
        List<String> ordered = Arrays.asList("Shirt", "Hat", "Shoes", "Socks");
        boolean shuffled = false;
        // All twenty loads must keep the same four titles, and at least one must differ from the
        // file order. Four slides keep their order in one shuffle of 24, so twenty unchanged loads
        // by chance alone are very unlikely.
        for (int i = 0; i < 20; i++) {
            List<String> titles = titles(CategorySlideLoader.loadSlides("clothes", context));
            assertEquals(new HashSet<>(ordered), new HashSet<>(titles));
            shuffled |= !titles.equals(ordered);
        }
        assertTrue(shuffled);
    }

    @Test
    public void eachWordIsAskedOnceWithThreeOtherAnswersOfItsCategory() {
        GameState.category = "my_home";
        // Under my_home the Kotlin object yields 12 quiz items, and the later set check proves
        // that each asks a different picture.
        List<GameItem> items = SlideLoader.INSTANCE.loadSlides(context);
        assertEquals(12, items.size());
        HashSet<String> asked = new HashSet<>();
        for (GameItem item : items) {
            asked.add(item.correctAnswer);
            List<String> answers = Arrays.asList(item.image1, item.image2, item.image3, item.image4);
            assertEquals(4, new HashSet<>(answers).size());
            assertTrue(answers.contains(item.correctAnswer));
            // The category is the text before the last underscore, so animal_world_zebra.png gives
            // animal_world. All four answers must start with that prefix.
            String category = item.correctAnswer.substring(0, item.correctAnswer.lastIndexOf('_'));
            for (String answer : answers) {
                assertTrue(answer + " in " + category, answer.startsWith(category + "_"));
            }
        }
        assertEquals(12, asked.size());
    }

    @Test
    public void excludedItemsAreNeverOfferedAsAnswers() {
        GameState.category = "animal_world";
        // Repeated twenty times because the offered answers may differ between loads. Giraffe must
        // never appear as a choice while zebra is asked.
        for (int i = 0; i < 20; i++) {
            for (GameItem item : SlideLoader.INSTANCE.loadSlides(context)) {
                if (item.correctAnswer.equals("animal_world_zebra.png")) {
                    assertFalse(Arrays.asList(item.image1, item.image2, item.image3, item.image4).contains("animal_world_giraffe.png"));
                }
            }
        }
    }

    @Test
    public void slideButtonsFollowThePageAndTheSwipeType() {
        GameState.category = "farm";
        // Farm has four slides, so page 3 is the last. The first page hides Back and the last
        // hides Next; INVISIBLE keeps their layout space.
        ArrayList<Slide> farm = CategorySlideLoader.loadSlides("farm", context);
        ImageSlideAdapter adapter = new ImageSlideAdapter(context, farm);
        FrameLayout group = new FrameLayout(context);
        View first = (View) adapter.instantiateItem(group, 0);
        View middle = (View) adapter.instantiateItem(group, 1);
        View last = (View) adapter.instantiateItem(group, 3);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.imageButtonBack).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageButtonNext).getVisibility());
        assertEquals(View.VISIBLE, middle.findViewById(R.id.imageButtonBack).getVisibility());
        assertEquals(View.VISIBLE, middle.findViewById(R.id.imageButtonNext).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.imageButtonBack).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.imageButtonNext).getVisibility());
        assertEquals(View.VISIBLE, middle.findViewById(R.id.imageButtonObjectSound).getVisibility());

        // Automatic mode hides the page buttons; the sound button shows while the word has a sound
        TestSupport.prefs().edit().putString("SlideSwipeType", "Automatic").commit();
        // The adapter reads the swipe type when it makes a page, so a page made after the write
        // already shows the automatic layout.
        View automatic = (View) adapter.instantiateItem(group, 1);
        assertEquals(View.INVISIBLE, automatic.findViewById(R.id.imageButtonBack).getVisibility());
        assertEquals(View.INVISIBLE, automatic.findViewById(R.id.imageButtonNext).getVisibility());
        assertEquals(View.VISIBLE, automatic.findViewById(R.id.imageButtonObjectSound).getVisibility());

        GameState.category = "foods";
        // The category is switched to foods before loading, because the loader takes the topic
        // from it and not only from the argument.
        View silent = (View) new ImageSlideAdapter(context, CategorySlideLoader.loadSlides("foods", context)).instantiateItem(group, 1);
        assertEquals(View.INVISIBLE, silent.findViewById(R.id.imageButtonObjectSound).getVisibility());
    }

    @Test
    public void everyPictureAndSoundThatTheTopicFilesNameIsInTheApp() throws Exception {
        int files = 0;
        // Every root asset whose name starts with database_ is a topic file. Each Image, WordSound
        // and ObjectSound named in its Slide array must resolve, without its extension, to a
        // drawable or raw resource. getIdentifier returns 0 when none exists.
        for (String file : context.getAssets().list("")) {
            if (!file.startsWith("database_")) {
                continue;
            }
            files++;
            String text;
            try (InputStream in = context.getAssets().open(file)) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray slides = new JSONObject(text).getJSONArray("Slide");
            for (int i = 0; i < slides.length(); i++) {
                JSONObject slide = slides.getJSONObject(i);
                String[][] named = {{"Image", "drawable"}, {"WordSound", "raw"}, {"ObjectSound", "raw"}};
                for (String[] field : named) {
                    String name = StringUtils.nameWithoutExtension(slide.getString(field[0]));
                    assertTrue(file + ": " + name, context.getResources()
                            .getIdentifier(name, field[1], context.getPackageName()) != 0);
                }
            }
        }
        // Exactly 30 topic files must be found, so a missing or renamed file fails here instead of
        // quietly being checked less.
        assertEquals(30, files);
    }
}
