/*
 * Builds list entries for the maker's other apps out of three parallel arrays indexed by id minus
 * one. fillList orders the entries, and item derives each field of an entry from the English name.
 * An id outside 1 to 11 throws ArrayIndexOutOfBoundsException, because all three arrays hold
 * eleven entries.
 */
package shared.common.util;

import com.evravan.ghostradar.ItemData;
import com.evravan.ghostradar.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The maker's other apps, by id from 1: each entry's title, store package, game name for analytics,
 * body text and icon.
 */
public class AppCatalog {
    private static final String[] NAMES_EN = {"Moon Maze", "Lantern Quiz", "Owl Puzzle", "Echo Cards",
            "Fog Runner", "Candle Memory", "Raven Words", "Attic Sudoku", "Mist Trivia", "Shadow Chess",
            "Bell Tapper"};
    private static final String[] NAMES_EL = {"Λαβύρινθος Φεγγαριού", "Κουίζ Φαναριού",
            "Παζλ Κουκουβάγιας", "Κάρτες Ηχούς", "Δρομέας Ομίχλης", "Μνήμη Κεριού", "Λέξεις Κορακιού",
            "Σουντόκου Σοφίτας", "Κουίζ Καταχνιάς", "Σκάκι Σκιών", "Καμπανάκια"};
    private static final int[] ICONS = {R.drawable.app_icon1, R.drawable.app_icon2, R.drawable.app_icon3,
            R.drawable.app_icon4, R.drawable.app_icon5, R.drawable.app_icon6, R.drawable.app_icon7,
            R.drawable.app_icon8, R.drawable.app_icon9, R.drawable.app_icon10, R.drawable.app_icon11};

    /**
     * Appends nine of the other apps in id order, then the app with id first, then the one with id
     * second, so that these two stand at indexes 9 and 10.
     */
    public static void fillList(int first, int second, ArrayList<ItemData> list, String language) {
        // With eleven apps and two different ids, exactly nine others remain. For first = 4 and
        // second = 7 the list is 1, 2, 3, 5, 6, 8, 9, 10, 11, 4, 7. If first equals second, ten
        // candidates remain, the cap of nine drops id 11, and that same app is appended twice.
        for (int id = 1, others = 0; id <= NAMES_EN.length && others < 9; id++) {
            if (id != first && id != second) {
                others++;
                list.add(item(id, language));
            }
        }
        list.add(item(first, language));
        list.add(item(second, language));
    }

    private static ItemData item(int id, String language) {
        // Any language other than exactly "el" gets the English name and text.
        boolean greek = language.equals("el");
        // The game name and the package are always derived from the English name. "Moon Maze"
        // gives MoonMaze and the package example.appmaker.moonmaze, whatever the language.
        String game = NAMES_EN[id - 1].replace(" ", "");
        ItemData item = new ItemData();
        item.setName(greek ? NAMES_EL[id - 1] : NAMES_EN[id - 1]);
        item.setGameName(game);
        item.setPackageName("example.appmaker." + game.toLowerCase(Locale.ROOT));
        // The description reads the name back through getName, so setName has to run before this
        // line.
        item.setDescription(String.format(greek ? "Παίξτε το %s δωρεάν." : "Play %s for free.", item.getName()));
        item.setIconId(ICONS[id - 1]);
        return item;
    }
}
