/*
 * Interface whose build method returns a GlideAnimation chosen from two flags.
 */
package ads.com.bumptech.glide.request.animation;

public interface GlideAnimationFactory<R> {
    GlideAnimation<R> build(boolean isFromMemoryCache, boolean isFirstResource);
}
