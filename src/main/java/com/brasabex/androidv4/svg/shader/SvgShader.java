/*
 * Loads the outline of a raw SVG resource once and redraws it stretched to whatever size the view
 * reports. init parses the XML, keeping the root's viewBox width and height (or its width and
 * height attributes) and the path data of the first path element. calculate scales that path into
 * the reusable path field, which draw fills with the given paint. init must run before calculate,
 * or the shape stays empty.
 */
package com.brasabex.androidv4.svg.shader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/** Shape from the first path of a raw SVG resource, stretched from its viewBox to the view. */
public class SvgShader extends ShaderHelper {
    private final int resId;
    private final Path path = new Path();
    private Path svgPath;
    private float svgWidth;
    private float svgHeight;

    public SvgShader(int resId) {
        this.resId = resId;
    }

    @Override
    public void init(Context context) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // The loop ends as soon as svgPath is set, so only the first path is used, and a path
            // that comes before the svg tag leaves the size at zero.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT && svgPath == null; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("svg".equals(parser.getName())) {
                    String viewBox = parser.getAttributeValue(null, "viewBox");
                    if (viewBox != null) {
                        // Splits on spaces or commas and keeps only the third and fourth numbers,
                        // so "0 0 24 24" gives 24 by 24 and the origin plays no part.
                        String[] box = viewBox.trim().split("[\\s,]+");
                        svgWidth = Float.parseFloat(box[2]);
                        svgHeight = Float.parseFloat(box[3]);
                    } else {
                        svgWidth = Float.parseFloat(parser.getAttributeValue(null, "width"));
                        svgHeight = Float.parseFloat(parser.getAttributeValue(null, "height"));
                    }
                } else if ("path".equals(parser.getName())) {
                    svgPath = PathParser.createPathFromPathData(parser.getAttributeValue(null, "d"));
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing resource, bad XML, a viewBox with fewer than four
            // numbers or an absent width, surfaces here with the resource id.
            throw new IllegalArgumentException("bad svg resource " + resId, e);
        }
    }

    @Override
    protected void calculate(int viewWidth, int viewHeight) {
        path.reset();
        if (svgPath == null || svgWidth <= 0 || svgHeight <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // The x and y scales are independent, so aspect ratio is not kept: a 24 by 24 box in a 96
        // by 48 view scales by 4 and 2.
        matrix.setScale(viewWidth / svgWidth, viewHeight / svgHeight);
        svgPath.transform(matrix, path);
    }

    @Override
    protected void draw(Canvas canvas, Paint imagePaint) {
        canvas.drawPath(path, imagePaint);
    }
}
