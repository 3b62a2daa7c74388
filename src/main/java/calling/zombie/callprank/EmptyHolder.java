/*
 * A final class with no members, so it carries no state or behavior.
 */
package calling.zombie.callprank;

public final class EmptyHolder {
}
