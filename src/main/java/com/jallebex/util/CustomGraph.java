/*
 * Draws a line graph of integer values onto a canvas, with a dashed guide per value, axis titles,
 * the largest value as a label at the top left and an elapsed-time label at the bottom right.
 * Styling comes from XML attributes or setters and goes into fresh paints on each draw. setValues
 * is the only setter that requests a redraw; the others take effect on the next draw. Each value
 * is plotted as a percentage of the largest value, joined by segments that start from the origin
 * of the axes.
 */
package com.jallebex.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jallebex.R;

import java.util.ArrayList;
import java.util.List;

public class CustomGraph extends View{

    private Paint graphAxisPainter;
    private Paint graphTextPainter;
    private Paint dataPointPainter;
    private Paint dataGraphPainter;
    private Paint dataSlotDividerPainter;

    private float dataPointRadius = 0;
    private int graphAxisStroke = 0;
    private float graphLineStroke = 0;
    private int graphAxisColor = Color.WHITE;
    private int graphDataPointColor = Color.WHITE;
    private int graphLineColor = Color.WHITE;
    private int graphGuideColor = Color.GRAY;
    private boolean shouldShowDataPoints;
    private boolean shouldShowVerticalGuides;

    private int axisTextColor;
    private float textHeight;
    private String xAxisText;
    private String yAxisText;
    private float textMargins;


    /**
     * Start of the elapsed-time label; defaults to when the view was built and can be replaced
     * through setInitialTime.
     */
    private long initialTime = System.currentTimeMillis();

    private int slots;
    private List<Integer> values = new ArrayList<>();

    private int maxValue;
    private int progress;


    /**
     * Reads no attributes, so fields keep their initial values, including a text size of 0.
     */
    public CustomGraph(Context context) {
        super(context);
    }

    public CustomGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to the default given in its own read when it is absent from
        // the layout.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DrawGraph, 0, 0);
        try {
            graphLineStroke = t.getDimension(R.styleable.DrawGraph_graphLineStroke, 1);
            graphLineColor = t.getColor(R.styleable.DrawGraph_graphLineColor, Color.WHITE);
            axisTextColor = t.getColor(R.styleable.DrawGraph_axisTextColor, Color.WHITE);
            graphDataPointColor = t.getColor(R.styleable.DrawGraph_graphDataPointColor, Color.WHITE);
            shouldShowDataPoints = t.getBoolean(R.styleable.DrawGraph_shouldShowDataPoints, false);
            shouldShowVerticalGuides = t.getBoolean(R.styleable.DrawGraph_shouldShowVerticalDividers, false);
            dataPointRadius = t.getDimension(R.styleable.DrawGraph_dataPointRadius, 0);
            textHeight = t.getDimension(R.styleable.DrawGraph_textHeight, 0);
            maxValue = t.getInteger(R.styleable.DrawGraph_maxValue, 0);
            progress = t.getInteger(R.styleable.DrawGraph_progress, 0);
            xAxisText = t.getString(R.styleable.DrawGraph_xAxisText);
            yAxisText = t.getString(R.styleable.DrawGraph_yAxisText);
            textMargins = t.getDimension(R.styleable.DrawGraph_textMargins, 0);
        }
        finally {
            // Recycled in finally so the typed array is returned even if a read throws.
            t.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are rebuilt from the current fields on every draw, so setter changes appear on
        // the next draw.
        getPaintReady();
        // Read at draw time, so the timer label only advances when the view is redrawn.
        String timerString = getTimeString();
        // Starts at 0, so with only negative values or an empty list the top label and the scale
        // base are 0.
        int maxTemp = 0;
        for (int value : values) {
            if (value > maxTemp) maxTemp = value;
        }

        int width = getWidth();
        int height = getHeight();
        float paddingBottom = getPaddingBottom();
        float paddingTop = getPaddingTop();
        // Uses the larger of the start and left paddings; the same applies on the right.
        float paddingLeft = Math.max(getPaddingStart(), getPaddingLeft());
        float paddingRight = Math.max(getPaddingEnd(), getPaddingRight());

        float maxValueTextWidth = graphTextPainter.measureText("" + maxTemp);
        float timerTextWidth = graphTextPainter.measureText(timerString);

        Paint.FontMetrics fm = graphTextPainter.getFontMetrics();
        // Inside onDraw this local hides the attribute-based field and holds the height above the
        // baseline. Example: ascent -30 and descent 8 give ceil(38) - 8 = 30.
        int textHeight = (int)((int) Math.ceil(fm.descent - fm.ascent) - fm.descent);
        canvas.drawText(String.valueOf(maxTemp), textMargins + paddingLeft + textHeight, paddingTop + textHeight, graphTextPainter);
        // Right edge of the timer sits at the right padding, lifted above the bottom by a third of
        // the text height plus the text height, padding and margin.
        canvas.drawText(timerString, width - paddingRight - timerTextWidth, height - (textHeight / 3 + textHeight + paddingBottom + textMargins) + 1f, graphTextPainter);

        // Room for the rotated y title plus half the width of the maximum label.
        float yAxisAreaX = paddingLeft + textHeight + maxValueTextWidth / 2;
        // Horizontal span left after the y-title area on the left and the timer width on the
        // right.
        float xAxisLength = width - yAxisAreaX - (paddingRight + timerTextWidth);
        float yAxisLength = height - (paddingBottom + textHeight + textHeight / 2 + paddingTop + textHeight);

        if (xAxisText != null && xAxisText.length() > 0) {
            canvas.drawText(xAxisText, yAxisAreaX + xAxisLength / 2 - graphTextPainter.measureText(xAxisText) / 2, height - paddingBottom, graphTextPainter);
        }
        if (yAxisText != null && yAxisText.length() > 0) {
            canvas.save();
            // Rotating -90 degrees about the point the title is drawn from makes it read bottom to
            // top, centred along the y length. save and restore keep the rotation from affecting
            // later drawing.
            canvas.rotate(-90, paddingLeft + textHeight, textMargins + paddingTop + textHeight + (graphTextPainter.measureText(yAxisText) + yAxisLength) / 2);
            canvas.drawText(yAxisText, paddingLeft + textHeight, paddingTop + textHeight + textMargins + (yAxisLength + graphTextPainter.measureText(yAxisText)) / 2, graphTextPainter);
            canvas.restore();
        }

        float graphDataStartX = yAxisAreaX + textMargins;
        float graphDataBottomY = height - (textHeight + textHeight / 2 + paddingBottom + textMargins);
        float graphDataStartY = graphDataBottomY - 1f;

        float initialY = graphDataStartY;
        // Width given to each value; point i sits at the right edge of its slot, (i + 1) times
        // this width. The last point therefore lands where the timer label begins.
        float separatorVerticalSlot = (width - graphDataStartX - paddingRight - timerTextWidth) / (values.size());

        // X axis along the data baseline; the y axis follows from the top margin down to the same
        // baseline.
        canvas.drawLine(graphDataStartX , graphDataStartY, width - paddingRight - timerTextWidth - textMargins - textMargins , graphDataStartY, graphAxisPainter);
        canvas.drawLine(graphDataStartX , paddingTop + textHeight + textMargins, graphDataStartX, graphDataStartY, graphAxisPainter);

        for (int i = 0; i < values.size(); i++) {
            if (shouldShowVerticalGuides) {
                Path dashPath = new Path();
                // Guide starts above the top padding by the width of the maximum label and runs
                // down to the baseline.
                dashPath.moveTo(graphDataStartX + (i + 1) * separatorVerticalSlot, paddingTop - maxValueTextWidth);
                dashPath.lineTo(graphDataStartX + (i + 1) * separatorVerticalSlot, graphDataBottomY);
                canvas.drawPath(dashPath, dataSlotDividerPainter);
            }
            // value as a percentage of the largest value; 0 when all values are 0
            int p = 0;
            try {
                // Integer division drops fractions. Example: values [20, 50] give a maximum of 50,
                // so 20 * 100 / 50 = 40 and 50 gives 100.
                p = values.get(i) * 100 / maxTemp;
            }
            catch (ArithmeticException aex) {
                p = 0;
            }
            // Vertical range for points, reduced by twice the point diameter and the text height
            // so circles stay clear of the top label and the axis.
            float slot = (graphDataBottomY - paddingTop - dataPointRadius * 4 - textHeight);
            float graphDataX = graphDataStartX + (1 + i) * separatorVerticalSlot;
            // Maps 0..100 onto that range. p = 100 gives paddingTop + 2r + textHeight. p = 0 gives
            // graphDataBottomY - 2r, so a zero point sits two radii above the axis.
            float graphDataY = slot - (p * slot / 100) + paddingTop + dataPointRadius * 2 + textHeight;

            if (shouldShowDataPoints) canvas.drawCircle(graphDataX, graphDataY, dataPointRadius, dataPointPainter);
            // Segment from the previous point to this one; for the first value it starts at the
            // origin of the axes, because initialY begins on the baseline.
            canvas.drawLine(graphDataStartX + i * separatorVerticalSlot, initialY, graphDataX, graphDataY, dataGraphPainter);

            // Carries this point's y forward as the start of the next segment.
            initialY = graphDataY;
        }
    }

    public void setInitialTime(long time) {
        this.initialTime = time;
    }

    private void getPaintReady() {
        graphAxisPainter = new Paint();
        graphAxisPainter.setStrokeWidth(graphAxisStroke);
        graphAxisPainter.setColor(graphAxisColor);

        graphTextPainter = new Paint();
        graphTextPainter.setAntiAlias(true);
        graphTextPainter.setStyle(Paint.Style.FILL);
        graphTextPainter.setTextSize(textHeight);
        graphTextPainter.setColor(axisTextColor);

        dataPointPainter = new Paint();
        dataPointPainter.setColor(graphDataPointColor);
        dataPointPainter.setStyle(Paint.Style.FILL);
        dataPointPainter.setAntiAlias(true);

        dataGraphPainter = new Paint();
        dataGraphPainter.setColor(graphLineColor);
        dataGraphPainter.setStyle(Paint.Style.FILL);
        dataGraphPainter.setStrokeWidth(graphLineStroke);
        dataGraphPainter.setAntiAlias(true);

        dataSlotDividerPainter = new Paint();
        dataSlotDividerPainter.setColor(graphGuideColor);
        dataSlotDividerPainter.setStyle(Paint.Style.STROKE);
        dataSlotDividerPainter.setAntiAlias(true);
        // Dashes of 10 on and 15 off, shifted by a phase of 5.
        dataSlotDividerPainter.setPathEffect(new DashPathEffect(new float[] {10, 15}, 5));
    }

    public void setSlots(int slots) {
        this.slots = slots;
    }
    /**
     * Stores the given list itself, so later edits to it show on the next redraw; invalidate
     * schedules that redraw.
     */
    public void setValues(List<Integer> values) {
        this.values = values;
        invalidate();
    }

    public void setGraphLineColor(int graphLineColor) {
        this.graphLineColor = graphLineColor;
    }
    public void setDataPointRadius(int dataPointRadius) {
        this.dataPointRadius = dataPointRadius;
    }
    public void setGraphAxisStroke(int graphAxisStroke) {
        this.graphAxisStroke = graphAxisStroke;
    }
    public void setGraphAxisColor(int color) {
        this.graphAxisColor = color;
    }
    public void setGraphLineStroke(int graphLineStroke) {
        this.graphLineStroke = graphLineStroke;
    }
    public void setGraphDataPointColor(int graphDataPointColor) {
        this.graphDataPointColor = graphDataPointColor;
    }


    private String getTimeString() {
        long elapsedTime = System.currentTimeMillis() - initialTime;
        StringBuilder timerString = new StringBuilder();
        int hour;
        int minute;
        int second;
        // Only spans of more than an hour get an hours field. Example: 3725000 ms gives 1 h, then
        // 125000 ms gives 2 min, then 5000 ms gives 5 s, so the label is "01:02:05". 125000 ms
        // alone gives "02:05".
        if (elapsedTime > 3600000) {
            hour = (int)(elapsedTime / 3600000);
            elapsedTime = elapsedTime % 3600000;
            minute = (int)(elapsedTime / 60000);
            elapsedTime = elapsedTime % 60000;
            second = (int)(elapsedTime / 1000);
            timerString.append(String.format("%02d", hour))
                    .append(":")
                    .append(String.format("%02d", minute))
                    .append(":")
                    .append(String.format("%02d", second));
        }
        else {
            elapsedTime = elapsedTime % 3600000;
            minute = (int)(elapsedTime / 60000);
            elapsedTime = elapsedTime % 60000;
            second = (int)(elapsedTime / 1000);
            timerString.append(String.format("%02d", minute))
                    .append(":")
                    .append(String.format("%02d", second));
        }
        return timerString.toString();
    }
}
