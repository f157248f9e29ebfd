/*
 * Measures one line of text for JavaScript. The size given in sp becomes a pixel size on a
 * TextPaint, and the paint's text width and font extents are divided back into dp before the
 * promise resolves. The promise is never rejected.
 */
package com.melveno.rntextsize

import android.text.TextPaint
import android.util.TypedValue
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class TextSizeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "TextSize"
    }

    /** Resolves the width and the height, in dp, of the text on one line at fontSize sp. */
    @ReactMethod
    fun measure(text: String, fontSize: Double, promise: Promise) {
        val displayMetrics = reactApplicationContext.resources.displayMetrics
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        // Sp also follows the user's font scale; at xxhdpi with the default scale, 14 sp becomes
        // 42 px.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat(), displayMetrics)
        val fontMetrics = paint.fontMetrics

        val map = Arguments.createMap()
        // Dividing by density turns pixels into dp; for example, 126 px at density 3 resolves as
        // 42.0.
        map.putDouble("width", (paint.measureText(text) / displayMetrics.density).toDouble())
        // Ascent is negative, so the subtraction adds the space above and below the baseline. The
        // height depends only on the font size, never on the text.
        map.putDouble("height", ((fontMetrics.descent - fontMetrics.ascent) / displayMetrics.density).toDouble())
        promise.resolve(map)
    }
}
