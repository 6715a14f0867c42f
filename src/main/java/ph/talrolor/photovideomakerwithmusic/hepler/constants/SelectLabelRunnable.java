/*
 * Runnable that marks the collage bottom bar's label item as not selected, printing and ignoring
 * any exception; its activity argument is not kept.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class SelectLabelRunnable implements Runnable {


    public SelectLabelRunnable(CollageActivity activity) {
    }

    public void run() {
        try {
            CollageActivity.bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
