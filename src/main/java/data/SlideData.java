/*
 * Parallel static arrays: texts[i] pairs with images[i], so a new page goes into both and they
 * stay the same length.
 */
package data;

import com.brilevex.hair.challenge.game.R;

/** The slide guide's pages: a text and an image for each. */
public class SlideData {
    public static String[] texts = {
            "Welcome to the hair challenge.",
            "Pick a hairstyle and try it on.",
            "Show your friends who wears it best."
    };

    public static int[] images = {R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3};
}
