/*
 * Subclass of BaseFragment that adds no members or behaviour of its own.
 */
package unnamed;

public final class DefaultBackgroundFragment extends BaseFragment {
}
