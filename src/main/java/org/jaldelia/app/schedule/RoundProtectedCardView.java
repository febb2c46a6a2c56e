/*
 * Material card whose setBackgroundColor sets the card background color instead. This way the card
 * keeps its own rounded background drawable rather than having it replaced by a flat color. It
 * also keeps the context it was built with.
 */
package org.jaldelia.app.schedule;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class RoundProtectedCardView extends MaterialCardView {
    public Context mContext;
    public RoundProtectedCardView(Context context) {
        super(context);
        mContext=context;
    }
    public RoundProtectedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }
    // Routes plain background colors to the card background.
    @Override
    public void setBackgroundColor(int color) {
        setCardBackgroundColor(color);
    }
}
