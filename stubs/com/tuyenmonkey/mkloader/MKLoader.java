// Stand-in for the MKLoader loading-indicator view (com.tuyenmonkey.mkloader, not served): the view
// an Indicator redraws itself into.
package com.tuyenmonkey.mkloader;

import android.content.Context;
import android.view.View;

public class MKLoader extends View {
    public MKLoader(Context context) {
        super(context);
    }
}
