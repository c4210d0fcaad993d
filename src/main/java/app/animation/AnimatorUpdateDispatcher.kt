/*
 * Applies each frame of a ValueAnimator to one target, choosing the target's type and effect by
 * the kind code fixed at construction; a kind that does not match the target's runtime type fails
 * with ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.media3.ui.DefaultTimeBar
import com.galsara.live.tv.dtpv.views.CircleClipTapView
import app.fade.FadeHelper
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.AsyncUpdates
import app.transition.AlphaTargetView

/** Animator update listener that applies the animated value to [target], selected by [kind]. */
class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val owner = target
        when (kind) {
 0 -> {
        val bar = owner as DefaultTimeBar
        bar.invalidate()
    }
 1 -> {
        val view = owner as CircleClipTapView
        val fraction = valueAnimator.animatedValue as Float
        // Linear interpolation: with startRadius 10, endRadius 50 and fraction 0.25, the radius
        // becomes 10 + 40 * 0.25 = 20.
        view.radius = view.startRadius + (view.endRadius - view.startRadius) * fraction
        view.invalidate()
    }
 2 -> {
        val helper = owner as FadeHelper
        val fraction = valueAnimator.animatedValue as Float
        // Maps fraction 0..1 to alpha 0..255; 0.5 gives 127 because toInt truncates 127.5.
        helper.fadeTarget.setAlpha((255.0f * fraction).toInt())
        helper.fadeProgress = fraction
    }
 3 -> {
        val drawable = owner as LottieDrawable
        // A null asyncUpdates counts as AUTOMATIC, so only an explicit ENABLED setting triggers
        // invalidateSelf.
        if ((drawable.asyncUpdates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
            drawable.invalidateSelf()
        }
    }
 else -> {
        val targetView = owner as AlphaTargetView
        targetView.view.setAlpha(valueAnimator.animatedValue as Float)
    }
        }
    }
}
