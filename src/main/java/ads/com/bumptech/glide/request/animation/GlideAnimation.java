package ads.com.bumptech.glide.request.animation;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Animates a newly loaded resource of type R into a view, reached through a ViewAdapter.
 */
public interface GlideAnimation<R> {
    /**
     * An interface for accessing and updating the view we are loading an image into.
     */
    public interface ViewAdapter {
        /**
         * Returns the current view being loaded into.
         */
        public View getView();

        /**
         * Returns the drawable the view shows now, which an animation can use as its starting
         * image.
         */
        public Drawable getCurrentDrawable();

        /**
         * Called to change the currently displayed drawable.
         *
         * @param drawable The drawable to animate in.
         */
        public void setDrawable(Drawable drawable);
    }

    /**
     * Runs an animation on the given view.
     *
     * @param current The resource to be animated in.
     * @param adapter An adapter that can optionally be used to get the current view or interact with it
     *
     * @return Returns true if an animation was run and false otherwise.
     */
    boolean animate(R current, ViewAdapter adapter);
}
