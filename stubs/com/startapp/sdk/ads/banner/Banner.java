// Stand-in for the StartApp ad SDK's banner view, which no registry serves: a plain placeholder
// strip of banner height that loads and shows no ad.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
    }
}
