/*
 * Contract for a named setting readable as a generic, Integer or Long value, with active and
 * enabled flags.
 */
package unnamed;

public interface ConfigValue<T> {
    Integer getIntValue();

    Long getLongValue();

    String getName();

    T getValue();

    boolean isActive();

    boolean isEnabled();

    void setLongValue(Long l);

    void setName(String str);
}
