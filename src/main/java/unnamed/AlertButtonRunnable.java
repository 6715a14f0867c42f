/*
 * Holds an alert controller and two views as a deferred task; each run passes the controller's A
 * field and both views, in that order, to AlertController.c.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertButtonRunnable implements Runnable {
    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public AlertButtonRunnable(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void run() {
        AlertController.c(controller.A, firstView, secondView);
    }
}
