/*
 * Process-wide mutable game state in static fields; buttonsEnabled starts false and is set by the
 * page and start tasks.
 */
package app.slides;

public final class GameState {

    public static String category = "animals";
    public static String questionPrefix = "Which is";
	public static boolean buttonsEnabled = false;
    public static int wrongCount = 0;
    public static int questionCount = 0;
	public static int correctCount = 0;
}
