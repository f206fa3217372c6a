/*
 * Builds the slide list for one category. It opens a JSON asset whose name comes from
 * GameState.category and the saved language, and parses the asset's "Slide" array into Slide
 * objects. It then keeps the entries whose Category equals the argument and returns them in file
 * order or shuffled. The SlideSettings it creates goes into the static settings field, and the
 * ordering step reads that field back at the end. Read failures are logged, and JSON failures end
 * parsing early; neither reaches the caller.
 */
package app.slides;

import android.content.Context;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads slides from a JSON asset chosen by category and language.
 */
public final class CategorySlideLoader {

    /**
     * Written at the start of every loadSlides call and read back by that call's order step.
     * Because it is public and static, it holds the settings of the most recent call.
     */
    public static SlideSettings settings;

    /**
     * The file name uses GameState.category and the saved language, while the category argument
     * only filters entries. For example, "animals" and "en" open "database_animals_en.json".
     */
    public static final ArrayList<Slide> loadSlides(String category, Context paramContext) {
        // Replaces the shared settings on every call, so the order check reads the preferences as
        // they stand now.
        settings = new SlideSettings(paramContext);
        SlideSettings current = settings;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String fileName = "database_" + GameState.category + "_" + current.language + ".json";

        String jsonTxt = "";

        
        if (fileName == null) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            throw null;
        }

        ArrayList<Slide> slideArray = new ArrayList();
        try {
            try {
                InputStream json = paramContext.getAssets().open(fileName);
                byte[] buffer = new byte[json.available()];
                json.read(buffer);
                json.close();
                jsonTxt = new String(buffer, Charsets.UTF_8);
            } catch (IOException exception) {
                // A read failure is only logged, and parsing still runs on the initial text.
                exception.printStackTrace();
            }


            // Any JSONException, such as a missing key, stops the loop and keeps the slides parsed
            // before it.
            JSONObject jsonObject = new JSONObject(jsonTxt);
            // The root object must hold an array under "Slide". Without it, getJSONArray throws,
            // and the result is an empty list.
            JSONArray arrayList = jsonObject.getJSONArray("Slide");
            int size = arrayList.length();

            // Example: if the array has entries 0 to 4 and entry 2 has no "Row", getString throws
            // there, and only entries 0 and 1 reach slideArray.
            for (int i = 0; i < size; i++) {
                String id = arrayList.getJSONObject(i).getString("Id");
                String title = arrayList.getJSONObject(i).getString("Title");
                String mCategory = arrayList.getJSONObject(i).getString("Category");
                String image = arrayList.getJSONObject(i).getString("Image");
                String wordSound = arrayList.getJSONObject(i).getString("WordSound");
                String objectSound = arrayList.getJSONObject(i).getString("ObjectSound");
                String excludeItems = arrayList.getJSONObject(i).getString("ExcludeItems");
                String createdDate = arrayList.getJSONObject(i).getString("CreatedDate");
                String row = arrayList.getJSONObject(i).getString("Row");
                Intrinsics.checkExpressionValueIsNotNull(id, "slideId");
                Intrinsics.checkExpressionValueIsNotNull(title, "slideTitle");
                Intrinsics.checkExpressionValueIsNotNull(mCategory, "slideCategory");
                Intrinsics.checkExpressionValueIsNotNull(image, "slideImage");
                Intrinsics.checkExpressionValueIsNotNull(wordSound, "slideWordSound");
                Intrinsics.checkExpressionValueIsNotNull(objectSound, "slideObjectSound");
                Intrinsics.checkExpressionValueIsNotNull(excludeItems, "slideExcludeItems");
                Intrinsics.checkExpressionValueIsNotNull(createdDate, "slideCreateDate");
                Intrinsics.checkExpressionValueIsNotNull(row, "slideRow");
                // The arguments go to the Slide constructor in the order the keys were read: id,
                // title, category, image, word sound, object sound, excluded items, created date,
                // row.
                slideArray.add(new Slide(id, title, mCategory, image, wordSound, objectSound, excludeItems, createdDate, row));
            }
        } catch (JSONException exception) {
        }

        ArrayList<Slide> arrayList2 = new ArrayList();

        for (Object object : slideArray) {
            // Keeps entries whose Category equals the argument exactly. No match gives an empty
            // list.
            if (Intrinsics.areEqual(((Slide) object).category, (category)))
                arrayList2.add((Slide) object);
        }

        SlideSettings orderSettings = settings;
        // Only "Random" takes this branch, and other values keep file order. Both paths return a
        // new list.
        if (Intrinsics.areEqual(orderSettings != null ? orderSettings.order : null, ("Random"))) {
            // Kotlin's shuffled returns a new shuffled list and leaves arrayList2 unchanged.
            // Wrapping the result gives the caller an ArrayList.
            List intList = kotlin.collections.CollectionsKt.shuffled(arrayList2);
            return new ArrayList(intList);
        }
        return new ArrayList(arrayList2);
    }
}
