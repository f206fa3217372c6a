/*
 * Static helpers that build strings, bundles and resource lookups for the game and slide screens.
 * Many of them take a caller's StringBuilder, append to it and return or log its whole contents.
 * The builder's earlier text is therefore part of the result, and reusing one builder across calls
 * piles up text. For example, startBuilder("cat") followed by appendExtension(builder, ".", "mp3")
 * returns "cat.mp3". The append, appendThree, addingString, getUriToString and replaceString
 * helpers build a fresh string each time and leave their inputs untouched.
 */
package app.resources;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evletia.kidswordpluspro.GameActivity;
import com.evletia.kidswordpluspro.GameScoreActivity;

import java.io.File;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * The whole accumulated builder text is the resource name the activity resolves, so a builder
     * holding "sound_" plus content "cat" looks up "sound_cat".
     */
    public static int toRawResourceId(StringBuilder builder,
                                      String content,
                                      GameActivity activity) {
        builder.append(content);
        return activity.getRawResourceId(builder.toString());
    }

    public static Bundle toBundle(String key, String value) {
        Bundle output = new Bundle();
        output.putString(key, value);
        return output;
    }

    /**
     * A new builder on each call, so there are no side effects; a null argument is appended as the
     * text "null".
     */
    public static String append(String one, String two) {
        StringBuilder z = new StringBuilder();
        z.append(one);
        z.append(two);
        return z.toString();
    }

    public static String appendThree(String one, String two, String three) {
        StringBuilder x = new StringBuilder();
        x.append(one);
        x.append(two);
        x.append(three);
        return x.toString();
    }
    /**
     * The returned text includes whatever the builder already held before extension and value.
     */
    public static String appendExtension(StringBuilder builder, String extension, String value) {
        builder.append(extension);
        builder.append(value);
        return builder.toString();
    }
    public static String appendParts(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
    /**
     * The parser's position description comes first and the file name follows, both appended after
     * any existing builder text.
     */
    public static String extractPathFromXml(XmlPullParser xmlResourceParser, StringBuilder builder, String extractedFileName) {
        builder.append(xmlResourceParser.getPositionDescription());
        builder.append(extractedFileName);
        return builder.toString();
    }
    /**
     * Returns the builder rather than a String so callers can keep chaining append, as the slide
     * listeners do.
     */
    public static StringBuilder startBuilder(String value){
        StringBuilder x = new StringBuilder();
        x.append(value);
        return x;
    }
    /**
     * Locale.setDefault changes the default for the whole process, so later default-locale
     * formatting follows key, read as a language code.
     */
    public static Locale setDefaultLocale(String key) {
        Locale loc = new Locale(key);
        Locale.setDefault(loc);
        return loc;
    }

    /**
     * append(Object) writes the fragment's toString(), and the full builder is logged at debug
     * level.
     */
    public static void  appendErrorMessage(StringBuilder builder, Fragment app, String TAG){
        builder.append(app);
        Log.d(TAG, builder.toString());
    }

    /**
     * Nothing is returned; the caller reads the builder, which ends with dir, date, timestamp and
     * suffix in that order.
     */
    public static void  concatenateStrings(StringBuilder str, String dirDestination, String dateString, String timestamp, String suffix){
        str.append(dirDestination);
        str.append(dateString);
        str.append(timestamp);
        str.append(suffix);
    }

    /**
     * The returned view is the activity's cached view for nextId, not the view whose visibility
     * was just changed.
     */
    public static View  setVisibilityAndFind(ImageView view, String viewName, int visibility, GameScoreActivity activity, int nextId){
        view.setVisibility(visibility);
        return activity.getCachedView(nextId);
    }

    public static void  buildErrorMessage(StringBuilder str, String dirDestination, String dateString, String timestamp, String TAG){
        str.append(dirDestination);
        str.append(dateString);
        str.append(timestamp);
        Log.w(TAG, str.toString());
    }

    public static String buildString(int gameSuffix,String gameCharName,int wordCharForFirebase){
        return new StringBuilder(gameSuffix).append(gameCharName).append(wordCharForFirebase).toString();
    }

    public static String getWords(String words,
                                  int start,
                                  int end,
                                  String wordsForLog,
                                  StringBuilder wordChar){
        // start is inclusive and end exclusive: ("apple", 1, 3) gives "pp". Out-of-range indices
        // throw StringIndexOutOfBoundsException.
        String mainWord = words.substring(start,
                                          end);
        wordChar.append(mainWord);
        return wordChar.toString();
    }

    public static String nameWithoutExtension(String filePath){
        // Kotlin's nameWithoutExtension keeps the last path segment up to its last dot, so
        // "/a/b/cat.mp3" gives "cat".
        return kotlin.io.FilesKt.getNameWithoutExtension(new File(filePath));

    }
    public static String addingString(String gameQuestion, int wordChar){
        // The int is appended in decimal: ("Q", 3) gives "Q3".
        return "" + gameQuestion + wordChar;
    }

    public static String getUriToString(String quizScreenEventName, Uri uri){
        return quizScreenEventName + uri;
    }

    public static String replaceString(String quizScreenEventName, Fragment app, String replaceStringDot){
        return quizScreenEventName + app + replaceStringDot;
    }
}
