/*
 * Index-based source of Layer objects, sized by getCount.
 */
package unnamed;

/**
 * A numbered list of collage layouts.
 */
public interface TemplateProvider {
    Layer getLayer(int index);

    int getCount();
}
