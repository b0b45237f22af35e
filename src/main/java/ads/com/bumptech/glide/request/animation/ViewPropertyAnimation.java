package ads.com.bumptech.glide.request.animation;

import android.view.View;

/**
 * A simple animation class that can apply a given {@link Animator} to
 * a {@link View}.
 *
 * @param <R> The type of resource the given view will display.
 */
public class ViewPropertyAnimation<R> implements GlideAnimation<R> {
    /**
     * Runs the view animation; the constructor stores it as given, so a null animator fails only
     * once a view is present.
     */
    private final Animator animator;

    /**
     * Callback that starts an animation directly on a view; it receives the view, never the
     * resource.
     */
    public interface Animator {
        void animate(View view);
    }

    public ViewPropertyAnimation(Animator animator) {
        this.animator = animator;
    }

    /**
     * Applies the animation to the {@link View} of the given adapter, if there is one.
     *
     * @param current The resource to be animated in.
     * @param adapter An adapter that can optionally be used to get the current view or interact with it
     *
     * @return false
     */
    @Override
    public boolean animate(R current, ViewAdapter adapter) {
        // The adapter itself must be non-null; only its view may be missing, and then nothing
        // runs.
        if (adapter.getView() != null) {
            animator.animate(adapter.getView());
        }
        // Always false, even when the animator ran, so callers treat the resource as not set by
        // this animation.
        return false;
    }

}
