/*
 * Click listener for dialog buttons and views whose two handlers ignore their arguments and do
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class NoOpClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(View view) {
    }
}
