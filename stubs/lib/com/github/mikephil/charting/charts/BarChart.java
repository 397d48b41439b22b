// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart that keeps its data and axes and draws plain bars: one filled rectangle per entry
 * in its data set's colour, rising from the left axis minimum, with the values above the bars
 * where enabled and the x-axis labels below.
 */
public class BarChart extends View {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Kept only for the getters and setters: onDraw draws neither a legend nor a description,
     * where the library's chart draws both by default.
     */
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer =
            new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mExtraLeftOffset = 0f;
    private float mExtraTopOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;
    private boolean mFitBars = false;
    /**
     * Zoom settings are only stored; this View handles no touches, unlike the library's chart,
     * which zooms and drags.
     */
    private boolean mScaleEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private float mPhaseY = 1f;

    /**
     * The library's chart is a ViewGroup; this one is a plain View.
     */
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Both axes share one value scale here, so either side gets the same transformer. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // The argument is ignored, so the right axis's bounds never apply here, where the library
        // scales right-axis data sets by the right axis.
        return mTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    /** Offsets in density-independent pixels around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /**
     * Lays the data sets' entries out side by side: entry i of every set goes into group i,
     * starting at fromX, each bar taking the bar width plus barSpace and each group groupSpace
     * more.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        float barWidthHalf = mData.getBarWidth() / 2f;
        int maxEntryCount = 0;
        for (BarDataSet set : mData.getDataSets()) {
            maxEntryCount = Math.max(maxEntryCount, set.getEntryCount());
        }
        for (int i = 0; i < maxEntryCount; i++) {
            fromX += groupSpace / 2f;
            for (BarDataSet set : mData.getDataSets()) {
                fromX += barSpace / 2f + barWidthHalf;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(fromX);
                }
                fromX += barWidthHalf + barSpace / 2f;
            }
            fromX += groupSpace / 2f;
        }
        invalidate();
    }

    /** Grows the bars from the axis over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // This space is a fixed one and a half text sizes, where the library measures the label
        // text to reserve it.
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? Utils.convertDpToPixel(mXAxis.getTextSize()) * 1.5f : 0f;
        boolean labelsOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(
                getPaddingLeft() + Utils.convertDpToPixel(mExtraLeftOffset),
                getPaddingTop() + Utils.convertDpToPixel(mExtraTopOffset)
                        + (labelsOnTop ? labelSpace : 0f),
                getPaddingRight() + Utils.convertDpToPixel(mExtraRightOffset),
                getPaddingBottom() + Utils.convertDpToPixel(mExtraBottomOffset)
                        + (labelsOnTop ? 0f : labelSpace));

        float barWidthHalf = mData.getBarWidth() / 2f;
        if (!mXAxis.isAxisMinCustom()) {
            mXAxis.mAxisMinimum = mData.getXMin() - (mFitBars ? barWidthHalf : 0f);
        }
        if (!mXAxis.isAxisMaxCustom()) {
            mXAxis.mAxisMaximum = mData.getXMax() + (mFitBars ? barWidthHalf : 0f);
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.mAxisMinimum : 0f;
        // Without a custom maximum the tallest bar reaches the top edge, where the library's y
        // axis adds 10% space above by default.
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.mAxisMaximum : mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        mTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum,
                mXAxis.mAxisMaximum - mXAxis.mAxisMinimum, yMax - yMin, yMin);

        ValueFormatter formatter = mData.getValueFormatter();
        for (BarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry entry : set.getValues()) {
                float[] corners = {
                        entry.getX() - barWidthHalf, yMin + (entry.getY() - yMin) * mPhaseY,
                        entry.getX() + barWidthHalf, yMin
                };
                mTransformer.pointValuesToPixel(corners);
                canvas.drawRect(corners[0], Math.min(corners[1], corners[3]), corners[2],
                        Math.max(corners[1], corners[3]), mBarPaint);
                if (set.isDrawValuesEnabled()) {
                    String text = formatter != null ? formatter.getFormattedValue(entry.getY())
                            : String.valueOf(entry.getY());
                    canvas.drawText(text, (corners[0] + corners[2]) / 2f,
                            Math.min(corners[1], corners[3]) - Utils.convertDpToPixel(4f),
                            mValuePaint);
                }
            }
        }
        // No grid lines, axis lines or y-axis labels are drawn, though the library draws them by
        // default.
        mXAxisRenderer.renderAxisLabels(canvas);
    }
}
