/*
 * Renders a 2D front and back preview of a skin image whose width is 64 times a whole scale
 * factor. front and back each copy rectangles out of the skin sheet onto a small canvas that is 16
 * by 32 units. Each part's base layer is drawn first and its overlay layer second, so the overlay
 * covers it. The result is then enlarged to 128 by 256 pixels. Arm widths depend on isAlexSkin,
 * which samples one pixel of the sheet and is consulted through selectValue, and create places
 * both views side by side in one bitmap.
 */
package com.jaltetia.herobskins.p2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Preview2D {

    /**
     * Returns a 272-by-256 bitmap with the front view at x 0 to 128 and the back view at x 144 to
     * 272. The 16 pixels between them stay transparent because a new ARGB_8888 bitmap starts fully
     * transparent. Both source rects cover the whole 128-by-256 view, so nothing is rescaled here.
     */
    public static Bitmap create(Bitmap skinPng) {
        Paint transparentPaint = new Paint();
        Bitmap front = front(skinPng);
        Bitmap back = back(skinPng);
        Bitmap skin = Bitmap.createBitmap(256 + 16, 256, Bitmap.Config.ARGB_8888);
        Canvas split = new Canvas(skin);
        split.drawBitmap(front, new Rect(0, 0, 128, 256), new Rect(0, 0, 128, 256), transparentPaint);
        split.drawBitmap(back, new Rect(0, 0, 128, 256), new Rect(128 + 16, 0, 128 + 128 + 16, 256), transparentPaint);
        return skin;
    }

    public static Bitmap front(Bitmap skinPng) {
        // Scale factor taken from the skin width: a 64-pixel-wide sheet gives 1 and a 128-pixel
        // one gives 2, so every coordinate below is in 64-wide units. A width under 64 gives 0,
        // and Bitmap.createBitmap rejects that zero size with an IllegalArgumentException. Any
        // remainder from a width not divisible by 64 is dropped.
        int rate = skinPng.getWidth() / 64;
        int width = rate * 16, height = rate * 32;
        // The canvas is 16 by 32 units: head at y 0 to 8, body and arms at y 8 to 20, legs at y 20
        // to 32, with the body at x 4 to 12 and the arms at x 0 to 4 and 12 to 16. For slim skins
        // selectValue narrows each arm by one unit. For example, the right arm copies source x 44
        // to 47 into x 1 to 4 instead of 44 to 48 into 0 to 4.
        Bitmap face = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint transparentPaint = new Paint();
        Canvas faceCanvas = new Canvas(face);
        //face
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 8, rate * 8, rate * 16, rate * 16), new Rect(rate * 4, 0, rate * 12, rate * 8), transparentPaint);
        //face hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 40, rate * 8, rate * 48, rate * 16), new Rect(rate * 4, 0, rate * 12, rate * 8), transparentPaint);
        //body
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 20, rate * 20, rate * 28, rate * 32), new Rect(rate * 4, rate * 8, rate * 12, rate * 20), transparentPaint);
        //body hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 20, rate * 36, rate * 28, rate * 48), new Rect(rate * 4, rate * 8, rate * 12, rate * 20), transparentPaint);
        //right arm
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 44, rate * 20, rate * selectValue(skinPng, 48, 47), rate * 32), new Rect(rate * selectValue(skinPng, 0, 1), rate * 8, rate * 4, rate * 20), transparentPaint);
        //right arm hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 44, rate * 36, rate * selectValue(skinPng, 48, 47), rate * 48), new Rect(rate * selectValue(skinPng, 0, 1), rate * 8, rate * 4, rate * 20), transparentPaint);
        //left arm
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 36, rate * 52, rate * selectValue(skinPng, 40, 39), rate * 64), new Rect(rate * 12, rate * 8, rate * selectValue(skinPng, 16, 15), rate * 20), transparentPaint);
        //left arm hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 52, rate * 52, rate * selectValue(skinPng, 56, 55), rate * 64), new Rect(rate * 12, rate * 8, rate * selectValue(skinPng, 16, 15), rate * 20), transparentPaint);
        //right leg
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 20, rate * 52, rate * 24, rate * 64), new Rect(rate * 8, rate * 20, rate * 12, rate * 32), transparentPaint);
        //right leg hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 4, rate * 52, rate * 8, rate * 64), new Rect(rate * 8, rate * 20, rate * 12, rate * 32), transparentPaint);
        //left leg
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 4, rate * 20, rate * 8, rate * 32), new Rect(rate * 4, rate * 20, rate * 8, rate * 32), transparentPaint);
        //left leg hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 4, rate * 36, rate * 8, rate * 48), new Rect(rate * 4, rate * 20, rate * 8, rate * 32), transparentPaint);
        // Scaled without filtering so each unit stays a sharp block; at rate 1 the 16-by-32 canvas
        // grows eightfold to 128 by 256. This fixed size is what create's rectangles expect.
        face = Bitmap.createScaledBitmap(face, 128, 256, false);
        return face;
    }

    /**
     * Uses the same canvas layout and scaling as front but reads the back-facing regions of the
     * sheet. It puts the left arm at x 12 to 16 and the right arm at x 0 to 4, with the same
     * one-unit narrowing for slim skins.
     */
    public static Bitmap back(Bitmap skinPng) {
        int rate = skinPng.getWidth() / 64;
        int width = rate * 16, height = rate * 32;
        Bitmap face = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint transparentPaint = new Paint();
        Canvas faceCanvas = new Canvas(face);
        //face
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 24, rate * 8, rate * 32, rate * 16), new Rect(rate * 4, 0, rate * 12, rate * 8), transparentPaint);
        //face hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 56, rate * 8, rate * 64, rate * 16), new Rect(rate * 4, 0, rate * 12, rate * 8), transparentPaint);
        //body
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 32, rate * 20, rate * 40, rate * 32), new Rect(rate * 4, rate * 8, rate * 12, rate * 20), transparentPaint);
        //body hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 32, rate * 36, rate * 40, rate * 48), new Rect(rate * 4, rate * 8, rate * 12, rate * 20), transparentPaint);
        //left arm
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 51, rate * 20, rate * selectValue(skinPng, 55, 54), rate * 32), new Rect(rate * 12, rate * 8, rate * selectValue(skinPng, 16, 15), rate * 20), transparentPaint);
        //left arm hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 52, rate * 36, rate * selectValue(skinPng, 56, 55), rate * 48), new Rect(rate * 12, rate * 8, rate * selectValue(skinPng, 16, 15), rate * 20), transparentPaint);
        //right arm
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 43, rate * 52, rate * selectValue(skinPng, 47, 46), rate * 64), new Rect(rate * selectValue(skinPng, 0, 1), rate * 8, rate * 4, rate * 20), transparentPaint);
        //right arm hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 60, rate * 52, rate * selectValue(skinPng, 64, 63), rate * 64), new Rect(rate * selectValue(skinPng, 0, 1), rate * 8, rate * 4, rate * 20), transparentPaint);
        //right leg
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 12, rate * 20, rate * 16, rate * 32), new Rect(rate * 8, rate * 20, rate * 12, rate * 32), transparentPaint);
        //right leg hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 12, rate * 36, rate * 16, rate * 48), new Rect(rate * 8, rate * 20, rate * 12, rate * 32), transparentPaint);
        //left leg
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 28, rate * 52, rate * 32, rate * 64), new Rect(rate * 4, rate * 20, rate * 8, rate * 32), transparentPaint);
        //left leg hat
        faceCanvas.drawBitmap(skinPng, new Rect(rate * 12, rate * 52, rate * 16, rate * 64), new Rect(rate * 4, rate * 20, rate * 8, rate * 32), transparentPaint);
        face = Bitmap.createScaledBitmap(face, 128, 256, false);
        return face;
    }

    /**
     * Returns slim when isAlexSkin is true and classic otherwise; the pixel check is repeated on
     * every call rather than stored.
     */
    private static int selectValue(Bitmap bitmap, int classic, int slim) {
        if (isAlexSkin(bitmap)) return slim;
        return classic;
    }

    public static boolean isAlexSkin(Bitmap skinPng) {
        int rate = skinPng.getWidth() / 64;
        // Samples the pixel at (54, 22) in 64-wide units, for example (108, 44) on a 128-wide
        // sheet. Only a pixel exactly equal to Color.TRANSPARENT counts as slim, so any visible or
        // partly transparent pixel there selects the classic widths.
        return skinPng.getPixel(54 * rate, 20 * rate + 2 * rate) == Color.TRANSPARENT;
    }

}
