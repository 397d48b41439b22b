package billing.usage

import android.graphics.Canvas
import b4.d_2
import b4.i_2
import com.github.mikephil.charting.components.XAxis

internal class CustomXAxisRenderer(
    viewPortHandler: i_2,
    xAxis: XAxis,
    transformer: b4.f_2,
) : a4.q_2(viewPortHandler, xAxis, transformer) {

    /**
     * The shift grows with x: a label at x = 100 is drawn at 106, while a label at x = 0 stays
     * put.
     */
    override fun f(
        canvas: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        anchor: d_2?,
        angleDegrees: Float,
    ) {
        // Shifts each label right by 6% of its x position.
        b4.h_2.g(
            canvas,
            label,
            x + x * 0.06f,
            y,
            e,
            anchor,
            angleDegrees,
        )
    }
}
