/*
 * Empty abstract base with one type parameter I; it declares no members.
 */
package unnamed;

public abstract class GenericBase<I> {

}
