/*
 * Holds a loading activity and a step number, so that running it later as a Runnable calls
 * ActivityLoading.animateStep with that same pair.
 */
package callbacks;

import com.brilevex.hair.challenge.game.Activites.ActivityLoading;

/** Runs one step of the loading screen's animation. */
public class LoadingStepRunnable implements Runnable {
    public ActivityLoading loading;
    public int step;

    public LoadingStepRunnable(ActivityLoading loading, int step) {
        this.loading = loading;
        this.step = step;
    }

    @Override
    public void run() {
        ActivityLoading.animateStep(loading, step);
    }
}
