package unnamed;

import java.util.ArrayList;

/**
 * Static steps of the layout tables.
 */
public final class LayerUtils {
    private LayerUtils() {
    }

    /** Adds the finished stage to the levels and returns a new stage with the next name. */
    public static Stage createStage(ArrayList levels, Stage finished, String nextName) {
        levels.add(finished);
        Stage stage = new Stage();
        stage.setName(nextName);
        return stage;
    }
}
