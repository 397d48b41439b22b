// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x-axis labels under the content rectangle: one label per sixth of the axis range
 * (rounded to one significant digit), each named by the axis formatter and, with centred labels,
 * drawn half an interval to the right.
 */
public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (range <= 0f) {
            return;
        }
        float interval = roundToOneDigit(range / 6f);
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? interval / 2f : 0f;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        // No y offset is added here, where the library moves labels away from the content edge by
        // the axis's yOffset.
        float y = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        MPPointF anchor = MPPointF.getInstance(0.5f, top ? 1f : 0f);
        int count = Math.round(range / interval);
        for (int i = 0; i <= count; i++) {
            // Labels start at the axis minimum itself, where the library starts at the first
            // multiple of the interval at or above it.
            float value = mXAxis.mAxisMinimum + i * interval;
            float[] position = {value + offset, 0f};
            mTrans.pointValuesToPixel(position);
            if (position[0] < mViewPortHandler.contentLeft()
                    || position[0] > mViewPortHandler.contentRight()) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
            drawLabel(c, label, position[0], y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor,
                             float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    private static float roundToOneDigit(float number) {
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(number)));
        return Math.round(number / magnitude) * magnitude;
    }
}
