/*
 * Replaces only the x-axis label drawing of the stock MPAndroidChart renderer and inherits all
 * other axis drawing unchanged.
 */
package billing.usage

import android.graphics.Canvas
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.XAxis

internal class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: com.github.mikephil.charting.utils.Transformer,
) : com.github.mikephil.charting.renderer.XAxisRenderer(viewPortHandler, xAxis, transformer) {

    /**
     * The shift grows with distance from the left edge: a label at x = 100 is drawn at 106, while
     * a label at x = 0 stays at 0.
     */
    override fun drawLabel(
        canvas: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float,
    ) {
        // Shifts each label right by 6% of its x position.
        com.github.mikephil.charting.utils.Utils.drawXAxisValue(
            canvas,
            label,
            x + x * 0.06f,
            y,
            mAxisLabelPaint,
            anchor,
            angleDegrees,
        )
    }
}
