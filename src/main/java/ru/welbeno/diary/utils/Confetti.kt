/*
 * Drives a Konfetti view: startKonfetti launches a short burst of colored particles from just
 * above the view's top edge, and stopKonfetti ends it. Both calls act on the same KonfettiView, so
 * stopKonfetti affects whatever stream startKonfetti began.
 */
package ru.welbeno.diary.utils

import android.content.Context
import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import ru.welbeno.diary.R

class Confetti(
        val context: Context,
        private val konfettiView: KonfettiView
) {

    /**
     * The emitter width comes from konfettiView.width, which is 0 before layout; particles would
     * then start only between x = -50 and 50.
     */
    fun startKonfetti() {
        L.d("myLog startKonfetti")

        // Each particle gets one of 13 color resources, a direction from 0 to 359 degrees, a speed
        // from 2 to 5, a 2000 ms life with fade-out, a circle or square shape and one of five
        // sizes from 4 to 12. The emitter is a horizontal line at y = -50 from 50 px left of the
        // view to 50 px past its right edge, e.g. -50 to 1130 for a 1080-wide view. streamFor
        // emits 4000 particles per second for 200 ms, about 800 in all.
        konfettiView.build()
                .addColors(ContextCompat.getColor(context, R.color.confetti1),
                        ContextCompat.getColor(context, R.color.confetti2),
                        ContextCompat.getColor(context, R.color.confetti3),
                        ContextCompat.getColor(context, R.color.confetti4),
                        ContextCompat.getColor(context, R.color.confetti5),
                        ContextCompat.getColor(context, R.color.confetti6),
                        ContextCompat.getColor(context, R.color.confetti7),
                        ContextCompat.getColor(context, R.color.confetti8),
                        ContextCompat.getColor(context, R.color.confetti9),
                        ContextCompat.getColor(context, R.color.confetti10),
                        ContextCompat.getColor(context, R.color.confetti11),
                        ContextCompat.getColor(context, R.color.confetti12),
                        ContextCompat.getColor(context, R.color.confetti13))
                .setDirection(0.0, 359.0)
                .setSpeed(2f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Circle, Shape.Square)
                .addSizes(Size(4), Size(6), Size(8), Size(10), Size(12))
                .setPosition(-50f, konfettiView.width + 50f, -50f, -50f)
                .streamFor(4000, 200L)

    }

    fun stopKonfetti() {
        // Stops emitting new particles and lets those already on screen finish their lifetime.
        konfettiView.stopGracefully()
    }

}
