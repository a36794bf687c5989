/*
 * A second finger's actions and moves match no case and leave the alpha as it is; the image
 * changed is the constructor's, not necessarily v.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Press feedback for an image: dimmed while the finger is down, restored on release or cancel.
 * It returns false, so the view's own click handling still runs.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public ImageView imageView;

    public ImageTouchListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.setAlpha(1f);
                break;
        }
        // The down is not consumed here, so the up or cancel arrives only if the view itself takes
        // the gesture, as a clickable view does.
        return false;
    }
}
