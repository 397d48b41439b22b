// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        // Reads the system display density, unlike MPAndroidChart, which needs Utils.init and
        // otherwise returns dp unchanged.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Draws text with its anchor point (fractions of its width and height, 0.5 = centre) at
     * (x, y), turned by angleDegrees around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float anchorX = anchor == null ? 0f : anchor.x;
        float anchorY = anchor == null ? 0f : anchor.y;
        Paint.Align originalAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float drawX = -bounds.width() * anchorX;
        float drawY = -lineHeight * anchorY - metrics.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, x + drawX, y + drawY, paint);
        }
        paint.setTextAlign(originalAlign);
    }
}
