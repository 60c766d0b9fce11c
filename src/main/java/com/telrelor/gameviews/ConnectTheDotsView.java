/*
 * Runs a connect-the-dots game as an Android View: the player drags through the dots in a circular
 * order that starts at raw index gameOrder, and each correct hit advances dotCounter. onTouchEvent
 * passes each touch point to dotControl, which tests sprite hit boxes, posts the caller's true or
 * false action through gameHandler, and then lets checkGameFinished end the game after dots.length
 * - 1 hits. onDraw repaints everything from that shared state: segments, the rubber-band line, dot
 * sprites, the clue sprite, labels and the main picture. Two optional background threads tick once
 * a second: one shows the clue on the next dot after idle time, the other replays the finished
 * figure one segment per tick. setScale must come before setDots, the paddings, the text size and
 * the picture, and setDotsBackgrounds must come before lines are drawn, since line ends and hit
 * boxes use the first sprite's size.
 */
package com.telrelor.gameviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Random;

public class ConnectTheDotsView extends View {

    /**
     * Raw index of the start dot; every order check maps a play-order position to a raw index as
     * (position + gameOrder) mod dots.length.
     */
    int gameOrder = 0;
    int startDot = 0;
    int endDot = 0;
    /**
     * Step counter for the end-of-game replay, reset to 0 when the game finishes and advanced once
     * per replay tick.
     */
    int dotNo = 0;
    boolean isPermanentDrawing = false;
    /**
     * Last stored touch point, read by the rubber-band line and by the hit test on ACTION_UP.
     */
    int x = 0, y = 0;
    String[] dotTexts;
    Point[] dots;
    Paint lineColorPaint;
    Paint lineColorBlur;
    float radius = 10;
    float strokeWidth = 35;
    float dotTextSize = 30;
    int lineWidth = 10;
    int lasticWidht = 10;
    int lineColor = Color.GREEN;
    int lasticColor = Color.BLUE;
    /**
     * Number of correct hits since the start dot, which is also the play-order position of the
     * current dot; 0 after setDots.
     */
    int dotCounter = 0;
    private boolean isDotsLoaded = false;
    private boolean isLasticActive = false;
    private boolean lasticDrawPermission = false;
    private boolean isGameFinished = false;
    /**
     * Extra pixels added to the right and bottom edges of each hit box only; the top-left corner
     * stays at the sprite's corner.
     */
    int dotTouchFlexiblity = 0;
    private int textPaddingX = 0;
    private int textPaddingY = 0;
    private int dotsPaddingX = 0;
    private int dotsPaddingY = 0;
    int[] dotTextColors;
    private boolean isDotTextColorsLoaded = false;
    private Bitmap[] dotBackgrounds;
    private Bitmap clueBg;

    final int FIRST_DOT = 0;
    final int SECOND_DOT = 1;

    private boolean isDotsBgLoaded = false;
    private boolean isClueBgLoaded = false;
    private boolean clueDrawPermission = false;

    private Bitmap mainPicture;
    private boolean isMainPictureLoaded = false;
    private boolean isPictureVisible = false;
    private int mainPictureX = 0;
    private int mainPictureY = 0;
    private boolean isdotTextsLoaded = false;

    Bitmap page;

    Canvas permanentCanvas;
    Typeface typeface;

    private boolean isRandomStartPointActive = false;
    private volatile boolean isClueActive = false;
    Handler clueHandler;
    Runnable clueShownRunnable;
    Runnable clueHideRunnable;
    /**
     * Clue timing in seconds, since the clue thread ticks once a second.
     */
    int cluePeriod = 5;
    int clueShownDuration = 2;
    /**
     * Seconds counted by the clue thread, reset by every touch and by each show or hide; volatile
     * because both the UI thread and the clue thread write it.
     */
    volatile int clueCounter = 0;

    private boolean showAllDotsInOrder = false;
    private boolean showAllDotsInOrderPermission = false;
    Handler endOfGameHandler;
    private Runnable endOfGameRunnable;
    int endOfGamePeriod = 5;
    Thread endOfGameThread;
    private Runnable endOfGameThreadRunnable;
    private Runnable preExecRunnableBeforeshowAllDot;
    private boolean isPreExecRunnable = false;
    private boolean isPreExecRunned = false;
    private Runnable showAllDotsInOrderRunnable;
    private boolean isShowAllDotsInOrder = false;

    private boolean isGameActive = true;
    Handler gameHandler;
    /**
     * Factor applied to dot points, paddings, text size and the main picture at the moment each is
     * set, not at draw time.
     */
    float scale = 1.f;

    Runnable trueAction;
    Runnable falseAction;
    private boolean isTrueActionSetted = false;
    private boolean isFalseActionSetted = false;
    /**
     * Raw index of the last dot whose hit box held a touch; previousVisitedDot keeps one action
     * from being posted twice while the finger stays on the same dot.
     */
    int lastVisitedDot = -1;
    int previousVisitedDot = -1;
    /**
     * Raw index of the last correctly hit dot; a touch on it never posts falseAction.
     */
    int previousTrueDot = 0;
    Thread clueThread;
    Runnable clueThreadRunnable;
    Context context;
    Paint textPaint;
    int screenWidth;
    int screenHeight;
    Paint lasticLineColorPaint;
    Paint lasticLineColorBlur;

    /**
     * Reads the display size once for sprite sizing and the permanent page, then builds the sharp
     * and blurred paints for lines and rubber band, each blur as wide as its stroke.
     */
    public ConnectTheDotsView(Context context) {
        super(context);
        this.context = context;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated
        textPaint = new Paint();
        lineColorPaint = new Paint();
        lineColorPaint.setAntiAlias(true);
        lineColorPaint.setDither(true);
        lineColorPaint.setColor(lineColor);
        lineColorPaint.setStrokeWidth(lineWidth);
        lineColorPaint.setStyle(Paint.Style.STROKE);
        lineColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lineColorPaint.setStrokeCap(Paint.Cap.ROUND);

        lineColorBlur = new Paint();
        // set copies antialias, stroke style, join and cap from the sharp paint, so only colour,
        // width and blur follow.
        lineColorBlur.set(lineColorPaint);
        lineColorBlur.setColor(lineColor);
        lineColorBlur.setStrokeWidth(lineWidth);
        lineColorBlur.setMaskFilter(new BlurMaskFilter(lineWidth, BlurMaskFilter.Blur.NORMAL));

        lasticLineColorPaint = new Paint();
        lasticLineColorPaint.setAntiAlias(true);
        lasticLineColorPaint.setDither(true);
        lasticLineColorPaint.setColor(lasticColor);
        lasticLineColorPaint.setStrokeWidth(lasticWidht);
        lasticLineColorPaint.setStyle(Paint.Style.STROKE);
        lasticLineColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lasticLineColorPaint.setStrokeCap(Paint.Cap.ROUND);

        lasticLineColorBlur = new Paint();
        lasticLineColorBlur.set(lasticLineColorPaint);
        lasticLineColorBlur.setColor(lasticColor);
        lasticLineColorBlur.setStrokeWidth(lasticWidht);
        lasticLineColorBlur.setMaskFilter(new BlurMaskFilter(lasticWidht, BlurMaskFilter.Blur.NORMAL));

    }

    /**
     * Same setup as the one-argument constructor.
     */
    public ConnectTheDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated
        textPaint = new Paint();
        lineColorPaint = new Paint();
        lineColorPaint.setAntiAlias(true);
        lineColorPaint.setDither(true);
        lineColorPaint.setColor(lineColor);
        lineColorPaint.setStrokeWidth(lineWidth);
        lineColorPaint.setStyle(Paint.Style.STROKE);
        lineColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lineColorPaint.setStrokeCap(Paint.Cap.ROUND);

        lineColorBlur = new Paint();
        lineColorBlur.set(lineColorPaint);
        lineColorBlur.setColor(lineColor);
        lineColorBlur.setStrokeWidth(lineWidth);
        lineColorBlur.setMaskFilter(new BlurMaskFilter(lineWidth, BlurMaskFilter.Blur.NORMAL));

        lasticLineColorPaint = new Paint();
        lasticLineColorPaint.setAntiAlias(true);
        lasticLineColorPaint.setDither(true);
        lasticLineColorPaint.setColor(lasticColor);
        lasticLineColorPaint.setStrokeWidth(lasticWidht);
        lasticLineColorPaint.setStyle(Paint.Style.STROKE);
        lasticLineColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lasticLineColorPaint.setStrokeCap(Paint.Cap.ROUND);

        lasticLineColorBlur = new Paint();
        lasticLineColorBlur.set(lasticLineColorPaint);
        lasticLineColorBlur.setColor(lasticColor);
        lasticLineColorBlur.setStrokeWidth(lasticWidht);
        lasticLineColorBlur.setMaskFilter(new BlurMaskFilter(lasticWidht, BlurMaskFilter.Blur.NORMAL));

    }

    /**
     * Same setup as the one-argument constructor.
     */
    public ConnectTheDotsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated
        textPaint = new Paint();
        lineColorPaint = new Paint();
        lineColorPaint.setAntiAlias(true);
        lineColorPaint.setDither(true);
        lineColorPaint.setColor(lineColor);
        lineColorPaint.setStrokeWidth(lineWidth);
        lineColorPaint.setStyle(Paint.Style.STROKE);
        lineColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lineColorPaint.setStrokeCap(Paint.Cap.ROUND);

        lineColorBlur = new Paint();
        lineColorBlur.set(lineColorPaint);
        lineColorBlur.setColor(lineColor);
        lineColorBlur.setStrokeWidth(lineWidth);
        lineColorBlur.setMaskFilter(new BlurMaskFilter(lineWidth, BlurMaskFilter.Blur.NORMAL));

        lasticLineColorPaint = new Paint();
        lasticLineColorPaint.setAntiAlias(true);
        lasticLineColorPaint.setDither(true);
        lasticLineColorPaint.setColor(lasticColor);
        lasticLineColorPaint.setStrokeWidth(lasticWidht);
        lasticLineColorPaint.setStyle(Paint.Style.STROKE);
        lasticLineColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lasticLineColorPaint.setStrokeCap(Paint.Cap.ROUND);

        lasticLineColorBlur = new Paint();
        lasticLineColorBlur.set(lasticLineColorPaint);
        lasticLineColorBlur.setColor(lasticColor);
        lasticLineColorBlur.setStrokeWidth(lasticWidht);
        lasticLineColorBlur.setMaskFilter(new BlurMaskFilter(lasticWidht, BlurMaskFilter.Blur.NORMAL));

    }

    /**
     * metot yalnizca showAllDotsInOrderRunnable metotundan önce çalisir.
     * @param preExecRunnableBeforeshowAllDot
     */
    public void setPreExecRunnable(Runnable preExecRunnableBeforeshowAllDot) {
        this.isPreExecRunnable = true;
        this.preExecRunnableBeforeshowAllDot = preExecRunnableBeforeshowAllDot;
    }

    /**
     * showAllDotsInOrderAtTheEndOfGame akisinda her adimda çalistirilacak runnable.
     * @param showAllDotsInOrderRunnable
     */
    public void setShowAllDotsInOrderRunnable(Runnable showAllDotsInOrderRunnable) {
        this.showAllDotsInOrderRunnable = showAllDotsInOrderRunnable;
        this.isShowAllDotsInOrder = true;
    }

    /**
     * 0 until setDots has run, and again after stopActivity.
     */
    public int getDotCount() {
        int output = 0;
        if(isDotsLoaded) {
            output = dots.length;
        }
        return output;
    }

    public int getDotCounter() {
        return this.dotCounter;
    }

    /**
     * Returns the view's own scaled array, so edits by the caller change hit tests and drawing.
     */
    public Point[] getDots() {
        return this.dots;
    }

    public void setDotCounter(int dotCounter) {
        this.dotCounter = dotCounter;
    }

    /**
     * The handler is created on first use and binds to the calling thread's Looper, so call this
     * on the UI thread for the action to run there.
     */
    public void setTrueAction(Runnable trueAction) {
        if(gameHandler == null) {
            this.gameHandler = new Handler();
        }
        this.trueAction = trueAction;
        isTrueActionSetted = true;
    }

    /**
     * Shares gameHandler with setTrueAction; whichever is called first creates it.
     */
    public void setFalseAction(Runnable falseAction) {
        if(gameHandler == null) {
            this.gameHandler = new Handler();
        }
        this.falseAction= falseAction;
        isFalseActionSetted = true;
    }

    /**
     * Rounds up: (101, 33) at scale 1.5 becomes (152, 50).
     */
    private void scalePoint(Point point) {
        point.set((int)Math.ceil(point.x * scale), (int)Math.ceil(point.y * scale));
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return this.scale;
    }

    private void setShowAllDotsInOrderPermission(boolean showAllDotsInOrderPermission) {
        this.showAllDotsInOrderPermission = showAllDotsInOrderPermission;
    }

    /**
     * Only sets the flag and asks for a redraw; onDraw draws the clue sprite while this flag and
     * isClueActive are both set.
     */
    private void showClue() {
        clueDrawPermission = true;
        invalidate();
    }

    private void hideClue() {
        clueDrawPermission = false;
        invalidate();
    }

    private boolean getDrawPermission() {
        return this.clueDrawPermission;
    }

    /**
     * Starts replay mode at most once while it stays on; passing false does nothing, and only
     * stopActivity turns it off. The handler binds to the calling thread's Looper, so the step
     * runnables run there while the timing loop runs on its own thread.
     */
    public void showAllDotsInOrderAtTheEndOfGame(boolean isActive) {
        if(!showAllDotsInOrder && isActive) {
            showAllDotsInOrder = isActive;
            endOfGameHandler = new Handler();
            endOfGameRunnable = new Runnable() {
                public void run() {
                    // Each step posts the caller's step runnable and advances dotNo and
                    // dotCounter, so the next onDraw draws one more segment. Once dotNo reaches
                    // dots.length, permission drops and the steps stop while the thread keeps
                    // ticking.
                    if(dotNo < dots.length) {
                        if(isShowAllDotsInOrder) {
                            endOfGameHandler.post(showAllDotsInOrderRunnable);
                        }
                        invalidate();
                    }
                    // Example with 4 dots: four steps move dotNo and dotCounter from 0 to 4, and
                    // the fifth tick finds dotNo == 4 and drops the permission.
                    if(dotNo < dots.length) {
                        dotNo++;
                        dotCounter++;
                    } else {
                        showAllDotsInOrderPermission = false;
                    }
                }
            };
            endOfGameThreadRunnable = new Runnable() {
                public void run() {
                    // One tick per second for as long as replay mode is on. The ticks do nothing
                    // until checkGameFinished grants permission. The first permitted tick posts the
                    // pre-exec runnable once and then waits an extra second.
                    while (showAllDotsInOrder) {
                        try {
                            Thread.sleep(1000);
                            if(showAllDotsInOrderPermission) {
                                if(isPreExecRunnable && !isPreExecRunned) {
                                    endOfGameHandler.post(preExecRunnableBeforeshowAllDot);
                                    isPreExecRunned = true;
                                    Thread.sleep(1000);
                                } else {
                                    // Later permitted ticks each post one replay step.
                                    endOfGameHandler.post(endOfGameRunnable);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            endOfGameThread = new Thread(endOfGameThreadRunnable);
            endOfGameThread.start();
        }
    }

    /**
     * Periyot ve gösterim süresi saniye cinsindendir.
     * @param isActive
     * @param period
     * @param shownDuration
     */
    public void setClue(boolean isActive, int period, int shownDuration) {
        // Starts the clue thread only when clues are off and isActive is true; once game end or
        // stopActivity clears isClueActive, the loop exits and a later call can start a new
        // thread.
        if(!isClueActive && isActive) {
            isClueActive = isActive;
            cluePeriod = period;
            clueShownDuration = shownDuration;
            clueHandler = new Handler();
            clueShownRunnable = new Runnable() {
                public void run() {
                    showClue();
                }
            };
            clueHideRunnable = new Runnable() {
                public void run() {
                    hideClue();
                }
            };
            clueThreadRunnable = new Runnable() {
                public void run() {
                    // period and shownDuration must be positive: a zero makes the % below throw
                    // ArithmeticException, which the catch for interrupts does not handle.
                    while (isClueActive) {
                        try {
                            Thread.sleep(1000);
                            if(!getDrawPermission()) {
                                // Example with period 5 from a fresh counter: ticks that see 0 to
                                // 4 only count, the tick that sees 5 posts the show and restarts
                                // at 0, and the increment below makes it 1.
                                if(clueCounter % cluePeriod == 0 && clueCounter != 0) {
                                    clueHandler.post(clueShownRunnable);
                                    clueCounter = 0;
                                }
                            } else {
                                // With shownDuration 2 the clue stays about two ticks: the counter
                                // is 1 on the tick after the show and 2 on the next, which posts
                                // the hide and restarts the count toward the next show.
                                if(clueCounter % clueShownDuration == 0 && clueCounter != 0) {
                                    clueHandler.post(clueHideRunnable);
                                    clueCounter = 0;
                                }
                            }
                            clueCounter++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            clueThread = new Thread(clueThreadRunnable);
            clueThread.start();
        }
    }

    /**
     * Keeps the blur radius equal to the stroke width, as the constructors do; onDraw strokes
     * segments with the blurred paint.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        lineColorPaint.setStrokeWidth(this.lineWidth);
        lineColorBlur.setStrokeWidth(this.lineWidth);
        lineColorBlur.setMaskFilter(new BlurMaskFilter(this.lineWidth, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * Same pairing of width and blur radius for the rubber-band paints.
     */
    public void setLasticWidht(int lasticWidht) {
        this.lasticWidht = lasticWidht;
        lasticLineColorPaint.setStrokeWidth(this.lasticWidht);
        lasticLineColorBlur.setStrokeWidth(this.lasticWidht);
        lasticLineColorBlur.setMaskFilter(new BlurMaskFilter(this.lasticWidht, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * Both paints change, though onDraw strokes segments with lineColorBlur only.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        lineColorPaint.setColor(lineColor);
        lineColorBlur.setColor(lineColor);
    }

    public void setLasticColor(int lasticColor) {
        this.lasticColor = lasticColor;
        lasticLineColorPaint.setColor(lasticColor);
        lasticLineColorBlur.setColor(lasticColor);
    }

    public void setDotTouchFlexiblity(int dotTouchFlexiblity) {
        this.dotTouchFlexiblity = dotTouchFlexiblity;
    }

    public void setLasticActive(boolean isLasticActive) {
        this.isLasticActive = isLasticActive;
    }

    /**
     * With dots loaded and a true flag, picks a new start index right away as |nextInt()| mod
     * dots.length; setDots repeats the draw for each new set of dots while the flag is on. A draw
     * of 0 with 5 dots gives endDot 5.
     */
    public void setRandomStartPointActive(boolean isRandomStartPointActive) {
        if(dots != null && isRandomStartPointActive) {
            Random generator = new Random();
            gameOrder = Math.abs(generator.nextInt()) % dots.length ;
            previousTrueDot = gameOrder;
            startDot = gameOrder;
            endDot = gameOrder - 1;
            if(endDot < 0) {
                endDot = dots.length;
            }
        }
        this.isRandomStartPointActive = isRandomStartPointActive;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
    }

    /**
     * Colours are chosen by play-order position modulo the array length, so a short array repeats
     * around the figure.
     */
    public void setDotTextColors(int[] dotTextColors) {
        this.dotTextColors = dotTextColors;
        this.isDotTextColorsLoaded = true;
    }

    /**
     * Index i labels the dot at play-order position i, so dotTexts[0] sits on the start dot; the
     * array needs at least dots.length entries.
     */
    public void setDotTexts(String[] dotTexts) {
        this.dotTexts = dotTexts;
        this.isdotTextsLoaded = true;
    }

    /**
     * The old bitmap is recycled before the new one is decoded at the current scale, so setScale
     * must come first.
     */
    public void setMainPicture(int mainPicture) {
        if(this.mainPicture != null) {
            this.mainPicture.recycle();
            System.gc();
        }
        this.mainPicture = scalePicture(context, mainPicture, scale);
        this.isMainPictureLoaded = true;
    }

    public void setMainPictureCoordinates(int x, int y) {
        this.mainPictureX = x;
        this.mainPictureY = y;
    }

    /**
     * setDots hides the picture again.
     */
    public void setPictureVisible(boolean isPictureVisible) {
        this.isPictureVisible = isPictureVisible;
        invalidate();
    }

    public void setMainPictureLoaded(boolean isMainPictureLoaded) {
        this.isMainPictureLoaded = isMainPictureLoaded;
    }

    /**
     * Scaled when set: x = 10 at scale 1.5 gives 15. A later setScale does not rescale it.
     */
    public void setTextPadding(int x, int y) {
        textPaddingX = (int) Math.ceil(x * scale);
        textPaddingY = (int) Math.ceil(y * scale);
    }

    /**
     * Scaled the same way as the text padding; this offset moves sprites, hit boxes and line ends
     * together.
     */
    public void setDotsPadding(int x, int y) {
        dotsPaddingX = (int) Math.ceil(x * scale);
        dotsPaddingY = (int) Math.ceil(y * scale);
    }

    /**
     * Both sprites are stretched to screenWidth/19 by screenHeight/12, e.g. 57 by 160 pixels on a
     * 1080 by 1920 display, whatever their own aspect ratio. FIRST_DOT marks reached dots,
     * SECOND_DOT the rest.
     */
    public void setDotsBackgrounds(int firstDot, int lastDot) {
        float scaleWidth = 19f;
        float scaleHeight = 12f;
        this.dotBackgrounds = new Bitmap[2];
        this.dotBackgrounds[FIRST_DOT] = scalePicture(context, firstDot, screenWidth / scaleWidth, screenHeight / scaleHeight);
        this.dotBackgrounds[SECOND_DOT] = scalePicture(context, lastDot, screenWidth / scaleWidth, screenHeight / scaleHeight);
        isDotsBgLoaded = true;
    }

    /**
     * Same size and placement as the dot sprites, so the clue sits over the next dot.
     */
    public void setClueBackground(int clueDot) {
        float scaleWidth = 19f;
        float scaleHeight = 12f;
        this.clueBg = scalePicture(context, clueDot, screenWidth / scaleWidth, screenHeight / scaleHeight);
        isClueBgLoaded = true;
    }

    /**
     * Decodes the resource and stretches it to the rounded-up target size without filtering.
     */
    private Bitmap scalePicture(Context context, int image, float width, float height) {
        Bitmap resizedBitmap = null;
        Resources resources = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, image);

        resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(width), (int) Math.ceil(height), false);
        return resizedBitmap;
    }

    /**
     * The bounds-only pass fills outWidth and outHeight without pixels; the second pass decodes
     * them. The result is that size times scale, rounded up: 200 by 100 at 1.5 gives 300 by 150.
     */
    private Bitmap scalePicture(Context context, int image, float scale) {
        Bitmap resizedBitmap = null;
        Resources resources = context.getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, image, opts);
        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        bitmap = BitmapFactory.decodeResource(resources, image);

        float scaleWidth = bitmapWidth * scale;
        float scaleHeight = bitmapHeight * scale;
        resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(scaleWidth), (int) Math.ceil(scaleHeight), false);
        return resizedBitmap;
    }

    /**
     * Points are copied before scaling, so the caller's array is not changed. setScale must come
     * first. gameOrder keeps its old value when random start is off. dotCounter, the game state,
     * picture visibility and the last visited and true dots are reset here.
     */
    public void setDots(Point[] dots) {
        // Dropping the replay permission first stops a running replay thread from stepping over
        // the new dots.
        setShowAllDotsInOrderPermission(false);
        dotCounter = 0;
        // The new array is sized from the argument before any null check, so dots must not be
        // null.
        this.dots = new Point[dots.length];
        isDotsLoaded = true;
        if(isRandomStartPointActive && dots != null) {
            Random generator = new Random();
            gameOrder = Math.abs(generator.nextInt()) % dots.length ;
            startDot = gameOrder;
            endDot = gameOrder - 1;
            if(endDot < 0) {
                endDot = dots.length;
            }
        }
        previousVisitedDot = -1;
        // Starts at the start dot, the same state a correct hit would leave.
        previousTrueDot = gameOrder;

        if(dots != null) {
            for (int i = 0; i < dots.length; i++) {
                this.dots[i] = new Point(dots[i].x, dots[i].y);
                // Uses the scale current at this call.
                this.scalePoint(this.dots[i]);

            }
        }
        // Re-enables touches after a finished or stopped game.
        isGameActive = true;

        isPictureVisible = false;
    }

    /**
     * Advances the play position by hand, capped at dots.length, where onDraw shows every segment;
     * it does not run checkGameFinished.
     */
    public void nextDot() {
        this.dotCounter++;
        if (dotCounter >= dots.length) {
            dotCounter = dots.length;
        }

    }

    /**
     * Each call allocates a new screen-sized ARGB_8888 bitmap, four bytes a pixel, about 8 MB on a
     * 1080 by 1920 display.
     */
    public void setPermanent() {
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        page = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        permanentCanvas = new Canvas(page);
        permanentCanvas.drawPaint(paint);
        isPermanentDrawing = true;
    }

    /**
     * Hit box example: dot at (100, 200), padding (5, 5), a 57 by 160 sprite and flexibility 10
     * accept x 105 to 172 and y 205 to 375. Any exception, such as unset sprites or an
     * out-of-range index, counts as a miss, and lastVisitedDot changes only on a hit.
     */
    private boolean dotControl(int dotNo, float x, float y) {
        boolean output = false;
        try {
            if (dots[dotNo].x + dotsPaddingX <= (int) x &&
                    dots[dotNo].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() + dotTouchFlexiblity >= (int) x &&
                    dots[dotNo].y + dotsPaddingY <= (int) y &&
                    dots[dotNo].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() + dotTouchFlexiblity >= (int) y) {
                output = true;
                lastVisitedDot = dotNo;
            }
        } catch (Exception e) {
        }
        return output;
    }

    /**
     * Tests only the next dot in play order: with 5 dots and gameOrder 3, dotCounter 0 gives raw
     * dot 4 and dotCounter 1 gives raw dot 0.
     */
    private boolean isTrueDot(int x, int y) {
        boolean output = false;
        int dotNo = getRealOrder(dotCounter + gameOrder + 1, dots.length);
        output = dotControl(dotNo, x, y);
        return output;
    }

    /**
     * Tests every dot except the current one and returns on the first hit, so lastVisitedDot names
     * it. The next dot is not excluded, but dotControl(int, int) tries isTrueDot first.
     */
    private boolean isWrongDot(int x, int y) {
        boolean output = false;
        for(int i=0; i < dots.length; i++ ) {
            if(i != getRealOrder(dotCounter + gameOrder, dots.length)) {
                output = dotControl(i, x, y);
                if(output) {
                    return output;
                }
            }
        }
        return output;
    }

    /**
     * Runs on every down, move and up event, so a finger resting on a dot reaches here many times;
     * previousVisitedDot limits the true or false action to one post per dot visit.
     */
    private void dotControl(int x, int y) {
        if(isTrueDot(x, y)) {
            Log.i("", "Do\u00f0ru Dot");
            if(previousVisitedDot != lastVisitedDot) {
                previousVisitedDot = lastVisitedDot;
                previousTrueDot = lastVisitedDot;
                if(isTrueActionSetted) {
                    gameHandler.post(trueAction);
                }
            }
            hideClue();
            // After the increment the next dot moves on, so a finger still resting here cannot
            // score twice.
            dotCounter++;
        } else if (isWrongDot(x, y)) {
            boolean isGameNew = false;
            // Play-order position of the wrongly touched dot; position 0 with no hits yet marks a
            // new game, and no false action is posted for it.
            int realOrder = getRealOrder((lastVisitedDot - gameOrder), dots.length);
            if(getDotCounter() == 0 && realOrder == 0) {
                isGameNew = true;
            }

            if(previousVisitedDot != lastVisitedDot && !isGameNew) {
                previousVisitedDot = lastVisitedDot;
                if(!isGameNew) {
                    // After a correct hit the finger may still rest on that dot; isWrongDot skips
                    // it, and skipping previousTrueDot here keeps it from firing falseAction too.
                    if(isFalseActionSetted && lastVisitedDot != previousTrueDot) {
                        gameHandler.post(falseAction);
                    }
                }
            }
            hideClue();
        }
    }

    /**
     * The game ends once dotCounter reaches dots.length - 1: with 5 dots, four correct hits after
     * the start dot finish it, and onDraw closes the loop back to the start without a fifth hit.
     */
    private void checkGameFinished() {
        if(dotCounter == (dots.length - 1)) {
            Log.i("GAME_STATUS", "Oyun Bitt\u00dd");
            isGameActive = false;
            // Clearing isClueActive ends the clue thread's loop and stops clue drawing.
            isClueActive = false;
            lasticDrawPermission = false;
            isGameFinished = true;
            invalidate();
            if(showAllDotsInOrder) {
                // The replay restarts from the start dot: counters go to 0 so the figure is
                // redrawn one segment per tick, and the pre-exec runnable may run again.
                dotCounter = 0;
                dotNo = 0;
                if(isPreExecRunnable) {
                    isPreExecRunned = false;
                }
                setShowAllDotsInOrderPermission(true);
            }
        } else {
            isGameFinished = false;
            Log.i("GAME_STATUS", "Oyun bitmedi");
        }
    }

    public boolean getIsGameFinished() {
        return isGameFinished;
    }

    /**
     * Always returns true so the view keeps receiving the gesture, even after the game ends. Every
     * handled action resets the clue timer and hides any clue.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isGameActive) {
            int action = event.getAction();
            switch (action) {
                //public static final int ACTION_DOWN
                case MotionEvent.ACTION_DOWN:
                    this.x = (int)event.getX();
                    this.y = (int)event.getY();
                    this.clueCounter = 0;
                    hideClue();
                    lasticDrawPermission = true;
                    dotControl(x, y);
                    checkGameFinished();
                    invalidate();
                    break;
                //public static final int ACTION_UP
                case MotionEvent.ACTION_UP:
                    // The hit test uses the last DOWN or MOVE point before the lift point is
                    // stored; the rubber band is then turned off.
                    clueCounter = 0;
                    hideClue();
                    dotControl(x, y);
                    hideClue();
                    checkGameFinished();
                    this.x = (int)event.getX();
                    this.y = (int)event.getY();
                    lasticDrawPermission = false;
                    invalidate();
                    break;
                //public static final int ACTION_MOVE
                case MotionEvent.ACTION_MOVE:
                    // The point is stored before the hit test, so dragging across a dot scores it.
                    this.x = (int)event.getX();
                    this.y = (int)event.getY();
                    lasticDrawPermission = true;
                    clueCounter = 0;
                    hideClue();
                    dotControl(x, y);
                    hideClue();
                    checkGameFinished();
                    invalidate();
                    break;
            } //end switch
        } // end if isGameActive
        return true;
    }// end method onTouchEvent

    public void setColor(int color) {
        this.textPaint.setColor(color);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setDither(true);
    }

    /**
     * Scaled once here: 30 at scale 1.5 gives 45.
     */
    public void setDotTextSize(int dotTextSize) {
        this.dotTextSize = dotTextSize;
        this.dotTextSize = (int) Math.ceil(this.dotTextSize * scale);
        this.textPaint.setTextSize(this.dotTextSize);
    }

    public void setBrushSize(float radius) {
        this.radius = radius;
    }

    public void setRadius(float radius) {
        this.radius = radius ;
    }

    /**
     * Places the sprite's top-left corner at the dot point plus padding, matching the hit box in
     * dotControl.
     */
    private void drawDots(Canvas canvas, int dotType, int rawOrder) {
        canvas.drawBitmap(dotBackgrounds[dotType], dots[rawOrder].x + dotsPaddingX, dots[rawOrder].y + dotsPaddingY, null);
    }

    private void drawClue(Canvas canvas, int rawOrder) {
        canvas.drawBitmap(clueBg, dots[rawOrder].x + dotsPaddingX, dots[rawOrder].y + dotsPaddingY, null);
    }

    /**
     * gameOrder here is the play-order position, not the field: it picks the label and its colour,
     * while rawOrder picks the screen position.
     */
    private void drawTexts(Canvas canvas, int dotType, int rawOrder, int gameOrder) {
        if(isdotTextsLoaded) {
            if(isDotTextColorsLoaded) {
                this.setColor(dotTextColors[gameOrder % dotTextColors.length]);
            }
            // A label of length 2 gets textPaddingX once. Any other length gets it twice.
            if(dotTexts[gameOrder].length() == 2) {
                canvas.drawText(dotTexts[gameOrder], dots[rawOrder].x + dotsPaddingX + textPaddingX, dots[rawOrder].y + dotsPaddingY + textPaddingY, textPaint);
            } else {
                canvas.drawText(dotTexts[gameOrder], dots[rawOrder].x + dotsPaddingX + textPaddingX + textPaddingX, dots[rawOrder].y + dotsPaddingY + textPaddingY, textPaint);
            }
        }
    }

    /**
     * Wraps an order into 0..mod-1: 7 with mod 5 gives 2, and -2 gives 3. A negative input is
     * wrapped only once, which covers the index differences passed here.
     */
    private int getRealOrder(int order, int mod) {
        int output = 0;
        if(order < 0) {
            output = mod + order;
        } else {
            output = order % mod;
        }
        return output;
    }


    /**
     * Draws the segment between raw pathNo and raw pathNo-1, joining the centres of the dot
     * sprites. pathNo 0 and pathNo n both give the wrap segment between dot 0 and dot n-1. Sizes
     * come from dotBackgrounds[FIRST_DOT], so setDotsBackgrounds must run before anything is drawn.
     */
    public void drawPath(Canvas canvas, int pathNo, Paint lineColor) {
        if (pathNo == 0) {
            canvas.drawLine(
                    dots[pathNo].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[pathNo].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2,
                    dots[dots.length - 1].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[dots.length - 1].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2, lineColor);
        } else if (pathNo == dots.length - 1) {
            canvas.drawLine(
                    dots[dots.length - 1].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[dots.length - 1].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2,
                    dots[dots.length - 2].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[dots.length - 2].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2, lineColor);
        } else if (pathNo == dots.length) {
            canvas.drawLine(
                    dots[0].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[0].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2,
                    dots[dots.length - 1].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[dots.length - 1].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2, lineColor);
        } else {
            // Each end is the sprite centre, the dot point plus padding plus half the sprite size
            // in integer division: a 57-wide sprite at x 100 with padding 5 gives 133.
            canvas.drawLine(
                    dots[pathNo].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[pathNo].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2,
                    dots[pathNo - 1].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                    dots[pathNo - 1].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2, lineColor);
        }
    }

    /**
     * Runs from the centre of the current dot to the last touch point, using the blurred
     * rubber-band paint.
     */
    private void drawLastic(Canvas canvas, int dotNo) {
        canvas.drawLine(
                dots[dotNo].x + dotsPaddingX + dotBackgrounds[FIRST_DOT].getWidth() / 2,
                dots[dotNo].y + dotsPaddingY + dotBackgrounds[FIRST_DOT].getHeight() / 2,
                this.x,
                this.y, lasticLineColorBlur);
    }

    private void drawMainPicture(Canvas canvas) {
        canvas.drawBitmap(mainPicture, mainPictureX, mainPictureY, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layers are drawn bottom to top: segments, rubber band, dot sprites, clue, labels, then
        // the picture.
        super.onDraw(canvas);
        if(isDotsLoaded) {

            // Example with 5 dots, gameOrder 3 and dotCounter 2: raw 4 (position 1) and raw 0
            // (position 2) are drawn, giving segments 3 to 4 and 4 to 0; position 0 is skipped
            // because it has no earlier dot.
            for(int i=0; i < dots.length; i++) {
                int realOrder = getRealOrder((i - gameOrder), dots.length);
                if(realOrder <= dotCounter && realOrder != 0) {
                    drawPath(canvas, i, lineColorBlur);
                }
            }
            // Closing segment: position n maps back to raw gameOrder, and drawPath joins it to the
            // dot before it; with gameOrder 3 that is segment 3 to 2.
            if(dotCounter >= dots.length - 1) {
                int realOrder = getRealOrder((dots.length + gameOrder), dots.length);
                drawPath(canvas, realOrder, lineColorBlur);
            }

            if(lasticDrawPermission) {
                if (isLasticActive) {
                    // Anchored at the current dot, the last one hit correctly.
                    int realOrder = getRealOrder((dotCounter + gameOrder), dots.length);
                    drawLastic(canvas, realOrder);
                }
            }

            // Sprites come after the lines so the line ends sit under them; reached dots use
            // FIRST_DOT, the rest SECOND_DOT.
            for(int i=0; i < dots.length; i++) {
                int realOrder = getRealOrder((i - gameOrder), dots.length);
                if(realOrder <= dotCounter) {
                    if(isDotsBgLoaded) {
                        drawDots(canvas, FIRST_DOT, i);
                    }
                } else {
                    if(isDotsBgLoaded) {
                        drawDots(canvas, SECOND_DOT, i);
                    }
                }
            }

            if(isClueActive) {
                // The clue marks the next dot to hit, the same one isTrueDot tests.
                int realOrder = getRealOrder((dotCounter + gameOrder + 1), dots.length);
                if(isClueBgLoaded & getDrawPermission()) {
                    drawClue(canvas, realOrder);
                }
            }

            for(int i=0; i < dots.length; i++) {
                // Labels are indexed by play-order position, so numbering starts at the start dot.
                int realOrder = getRealOrder((i - gameOrder), dots.length);
                drawTexts(canvas, FIRST_DOT, i, realOrder);
            }
        }

        // Drawn last, over the dots, and only after setPictureVisible(true).
        if(isMainPictureLoaded && isPictureVisible) {
            drawMainPicture(canvas);
        }
    }


    /**
     * Clearing showAllDotsInOrder and isClueActive makes both worker threads leave their loops
     * within about a second; setDots must run again before the view can be played or draw dots.
     */
    public void stopActivity() {
        isDotsLoaded = false;
        isLasticActive = false;
        lasticDrawPermission = false;
        isGameFinished = false;
        showAllDotsInOrder = false;
        showAllDotsInOrderPermission = false;
        isGameActive = false;
        isPreExecRunnable = false;
        isPreExecRunned = false;
        isTrueActionSetted = false;
        isFalseActionSetted = false;
        this.clueDrawPermission = false;
        this.isClueActive = false;
        if(mainPicture != null) {
            this.mainPicture.recycle();
        }
        // A recycled picture can't be drawn, so onDraw skips it until setMainPicture loads another.
        isMainPictureLoaded = false;
        dots = null;
        System.gc();
    }
}
