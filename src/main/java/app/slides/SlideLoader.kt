package app.slides

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

/**
 * Builds the game's questions from a JSON asset, one GameItem per slide
 */
object SlideLoader {
    private var settings: SlideSettings? = null

    fun loadSlides(context: Context): ArrayList<GameItem> {
        var result:ArrayList<GameItem> = ArrayList()
        var slides: ArrayList<Slide>
        settings = SlideSettings(context)

        // E.g. category "animals" and language "en" give "database_animals_en.json"
        val fileNameJson: String = "database_" + GameState.category + "_" + settings!!.language + ".json"
        var json: String = ""
        var newGame : ArrayList<Slide>
        var newSlides:ArrayList<Slide> = ArrayList()
        var jsonObject: JSONObject

        try {
            val file: InputStream = context.getAssets().open(fileNameJson)
            val buffer = ByteArray(file.available())
            file.read(buffer)
            file.close()
            json = String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            jsonObject = JSONObject(json)
            val array = jsonObject.getJSONArray("Slide")
            // A slide missing any field throws and ends the loop; slides added before it are kept
            for (i in 0 until array.length()) {
                val id = array.getJSONObject(i).getString("Id")
                val title = array.getJSONObject(i).getString("Title")
                val category = array.getJSONObject(i).getString("Category")
                val image = array.getJSONObject(i).getString("Image")
                val wordSound = array.getJSONObject(i).getString("WordSound")
                val objectSound = array.getJSONObject(i).getString("ObjectSound")
                val excludeItems = array.getJSONObject(i).getString("ExcludeItems")
                val createdDate = array.getJSONObject(i).getString("CreatedDate")
                val row = array.getJSONObject(i).getString("Row")
                val slide = Slide(
                    id,
                    title,
                    category,
                    image,
                    wordSound,
                    objectSound,
                    excludeItems,
                    createdDate,
                    row
                )
                newSlides.add(slide);

            }
        } catch (e: JSONException) {
        }
        newGame = ArrayList(newSlides)
        // Each slide is the question at most once, in random order, because it is removed from
        // newGame once picked; a slide with fewer than three other answers is left out
        for (n in 0..(newSlides.size-1))
        {
            //GET ITEM FOR QUESTION AND REMOVE FROM GAME ARRAY
            val correctorQuestionSlide:Slide = newGame.shuffled().take(1)[0]
            newGame.remove(correctorQuestionSlide)

            slides = ArrayList(listOf(correctorQuestionSlide))

            //GET EXCLUSIONS FOR CORRECT QUESTION SLIDE
            val exclusions:ArrayList<String> = ArrayList(slides[0].excludeItems.split(","))

            //KEEP OTHER ITEMS OF THE SAME CATEGORY FROM A SHUFFLED COPY OF newSlides, WITHOUT EXCLUDED ITEMS
            val slidesWithoutCorrectAnswerAndWithoutExcludedAnswers = newSlides.shuffled().filter { it.image != slides[0].image && it.category == slides[0].category && !exclusions.contains(it.image) }

            if (slidesWithoutCorrectAnswerAndWithoutExcludedAnswers.size < 3) continue

            //TAKE 3 ITEMS AFTER EXCLUSIONS AND ADD THE CORRECT ONE
            val answers: ArrayList<Slide> = ArrayList(slidesWithoutCorrectAnswerAndWithoutExcludedAnswers.take(3))
            answers.add(slides[0])
            val shuffledAnswers: ArrayList<Slide> = ArrayList(answers.shuffled())

    // ADD SHUFFLED ANSWERS TO GAME SLIDE OBJECT
            val slideToSchedule:GameItem = GameItem(shuffledAnswers[0].image,shuffledAnswers[1].image,shuffledAnswers[2].image,shuffledAnswers[3].image,slides[0].image,slides[0].title,slides[0].wordSound)
            result.add(slideToSchedule)

        }

        return result

    }
}
