/*
 * Custom View that repaints itself on each onDraw from static state held in DrawState and
 * HexChecksum. Every frame it records the view size and centre. Only when HexChecksum.pointAState
 * equals pointBState does it stroke the DrawState.points track and five vertical lane lines. A
 * rotated wheel line and the car_draw bitmap are drawn every frame around the view centre. All
 * sizes scale with DrawState.spacing times DrawState.scale, and DrawState.angle is taken in
 * radians.
 */
package com.example.autodriving.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.autodriving.R;

import drawing.DrawState;
import track.TrajectoryPoint;
import app.telemetry.HexChecksum;

/**
 * 仿真界面绘制类
 */
public class Draw extends View {
    /**
     * Size of the last view drawn, kept in static fields and overwritten by each onDraw; both stay
     * zero until the first frame.
     */
    public static float viewWidth;
    public static float viewHeight;
    /**
     * Recomputed every frame; leftPoint and rightPoint are reused each frame as the two wheel
     * ends, so onDraw creates no new points for them.
     */
    public TrajectoryPoint centerPoint = new TrajectoryPoint(0.0f, 0.0f);
    public TrajectoryPoint leftPoint = new TrajectoryPoint(0.0f, 0.0f);
    public TrajectoryPoint rightPoint = new TrajectoryPoint(0.0f, 0.0f);
    public Paint linePaint;    // 定义画笔对象
    public Paint trackPaint;   // 定义画笔对象
    /**
     * Decoded once per view instance by the field initialiser; its pixel width and height drive
     * the scale and offsets in onDraw.
     */
    public Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.car_draw);
    public Matrix matrix = new Matrix();

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public Draw(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public Draw(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param attrs    属性集合
     * @param defStyle 默认样式属性
     */
    public Draw(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // Every constructor ends here, and it sets up both paints.
        super(context, attrs, defStyle);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);   // 设置画笔抗锯齿
        linePaint.setColor(Color.RED);  // 设置画笔颜色为红色
        linePaint.setStyle(Paint.Style.STROKE);   // 设置画笔风格为线型
        linePaint.setStrokeWidth(5);    // 设置画笔宽度为5

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);  // 设置画笔抗锯齿
        trackPaint.setColor(getResources().getColor(R.color.purple_200, getContext().getTheme()));   // 设置画笔颜色
        trackPaint.setStyle(Paint.Style.STROKE);    // 设置画笔风格为线型
        trackPaint.setStrokeWidth(50);  // 设置画笔宽度为50
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 更新视图中心位置
        centerPoint.x = (float) (getWidth() / 2.0);
        centerPoint.y = (float) (getHeight() / 2.0);
        Draw.viewWidth = getWidth();
        Draw.viewHeight = getHeight();
        DrawState.center[0] = Draw.viewWidth / 2;
        DrawState.center[1] = Draw.viewHeight / 2;

        // XOR of two ints is zero only when they are equal, so the track and lane lines appear
        // only while both states match; the wheel and image below are drawn either way.
        if ((HexChecksum.pointBState ^ HexChecksum.pointAState) == 0){
            // The track band is one lane width wide; spacing 2 and scale 50 give a 100 px stroke.
            trackPaint.setStrokeWidth(DrawState.spacing * DrawState.scale);

            // 绘制轨迹
            Path path = new Path();
            // The path starts at the view centre, and the points are used as-is in view pixels,
            // with no shift by the centre.
            path.moveTo(centerPoint.x, centerPoint.y);
            for (int i = 0; i < DrawState.points.size(); i++) {
                // A (0,0) point acts as a break: the pen jumps to the next point without drawing
                // and i++ skips it. So (10,10),(0,0),(50,50),(60,60) draws centre to (10,10), then
                // (50,50) to (60,60); a trailing (0,0) is ignored.
                if (DrawState.points.get(i).x == 0 && DrawState.points.get(i).y == 0) {
                    if (i+1 < DrawState.points.size()){
                        path.moveTo(DrawState.points.get(i+1).x, DrawState.points.get(i+1).y);
                        i++;
                    }
                } else {
                    path.lineTo(DrawState.points.get(i).x, DrawState.points.get(i).y);
                }
            }
            canvas.drawPath(path, trackPaint);

            // 绘制车道线
            float laneOffset = DrawState.bar;
            float laneHoriRatio = DrawState.side;
            // All lines shift left by bar times side pixels; bar 1, side 20 and lineWidth 100 put
            // them at centre.x -220, -120, -20, +80 and +180.
            float hMove = -laneOffset * laneHoriRatio;
            float lineWidth = DrawState.spacing * DrawState.scale;
            // Width and colour are reset here because the wheel step below leaves linePaint at
            // width 10 with another colour from the previous frame.
            linePaint.setStrokeWidth(5);
            linePaint.setColor(Color.RED);
            canvas.drawLine(centerPoint.x + hMove,                 0, centerPoint.x + hMove,                 getHeight(), linePaint);
            linePaint.setColor(Color.BLUE);
            canvas.drawLine(centerPoint.x + hMove + lineWidth,     0, centerPoint.x + hMove + lineWidth,     getHeight(), linePaint);
            canvas.drawLine(centerPoint.x + hMove + 2 * lineWidth, 0, centerPoint.x + hMove + 2 * lineWidth, getHeight(), linePaint);
            canvas.drawLine(centerPoint.x + hMove - lineWidth,     0, centerPoint.x + hMove - lineWidth,     getHeight(), linePaint);
            canvas.drawLine(centerPoint.x + hMove - 2 * lineWidth, 0, centerPoint.x + hMove - 2 * lineWidth, getHeight(), linePaint);
        }

        // 绘制方向盘
        linePaint.setColor(getResources().getColor(R.color.image_color, getContext().getTheme()));
        linePaint.setStrokeWidth(10);
        leftPoint.x = centerPoint.x;
        leftPoint.y = centerPoint.y;
        rightPoint.x = centerPoint.x;
        rightPoint.y = centerPoint.y;
        // Uses the same negated angle as the bitmap rotation below, so the wheel line and the
        // image turn together.
        double angleRad = -DrawState.angle;
        // Half the wheel length, 0.3 of a lane width; with spacing times scale at 100, the wheel
        // spans 30 px on each side of centre.
        double wheelWidth = DrawState.spacing * DrawState.scale * 0.6 / 2.0;
        // 右侧车轮对应角度旋转，位置也要变化
        rightPoint.x = (float) (wheelWidth * Math.cos(angleRad) + rightPoint.x);
        rightPoint.y = (float) (wheelWidth * Math.sin(angleRad) + rightPoint.y);
        // 左侧车轮对应角度旋转，位置也要变化
        leftPoint.x = (float) (leftPoint.x - wheelWidth * Math.cos(angleRad));
        leftPoint.y = (float) (leftPoint.y - wheelWidth * Math.sin(angleRad));
        // 绘制车轮
        canvas.drawLine(leftPoint.x, leftPoint.y, rightPoint.x, rightPoint.y, linePaint);

        // 绘制图片，调整大小及旋转角度
        float rotateAngle = DrawState.angle;    // 获取旋转角度
        matrix.reset();     // 重置矩阵
        // Moves the bitmap centre to the origin, so the scale that follows shrinks it about its
        // own centre.
        matrix.postTranslate(-image.getWidth() / 2f, -image.getHeight() / 2f);
        // Sets the drawn width to 0.6 of a lane width; a 200 px wide image with spacing times
        // scale at 100 gets a factor of 0.3.
        float imageScale = (float)(DrawState.spacing * 0.6 * DrawState.scale / image.getWidth());    // 计算缩放大小
        matrix.postScale(imageScale, imageScale);   // 进行缩放
        float heightSpace = (image.getHeight() / 2f) * imageScale;
        // Places the bottom edge midpoint of the scaled image at the view centre, so the image
        // sits just above the wheel line.
        matrix.postTranslate(centerPoint.x, centerPoint.y - heightSpace);
        // Converts radians to degrees and pivots about the view centre, so the wheel line stays on
        // the image's bottom edge as it turns.
        matrix.postRotate((float) (-rotateAngle * 180.0 / Math.PI), centerPoint.x, centerPoint.y);
        canvas.drawBitmap(image, matrix, linePaint);
        matrix.reset(); // 重置矩阵
    }
}
