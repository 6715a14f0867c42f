/*
 * Three constants with no data; ordinal() and values() follow the declaration order shown.
 */
package unnamed;

public enum SourceType
{
    SOURCE,
    TRANSFORMED,
    NONE;
}
