/*
 * Converts dp to pixels by the display density, so 16 dp at density 2.0 gives 32.0 px.
 */
package com.alnezo.util;

import android.content.Context;

public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
