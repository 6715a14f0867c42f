/*
 * Keeps a TextView, rejecting null at construction, next to a classifier field that starts null.
 * The nested helper looks up a TextClassifier through the view's context.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierHolder {
    public TextView textView;
    public TextClassifier classifier;

    public TextClassifierHolder(TextView textView) {
        // A null view throws NullPointerException here, so textView is never null after
        // construction.
        this.textView = Objects.requireNonNull(textView);
    }

    public static final class ClassifierHelper {
        public static TextClassifier getTextClassifier(TextView textView) {
            TextClassificationManager textClassificationManager =
                    textView.getContext().getSystemService(TextClassificationManager.class);
            TextClassifier textClassifier;
            // getSystemService yields null when no TextClassificationManager is available, and in
            // that case the helper returns TextClassifier.NO_OP instead of null.
            if (textClassificationManager != null) {
                textClassifier = textClassificationManager.getTextClassifier();
            } else {
                textClassifier = TextClassifier.NO_OP;
            }
            return textClassifier;
        }
    }

}
