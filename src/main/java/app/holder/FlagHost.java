package app.holder;

/**
 * Marks the kind 25 constructor of TypedHolder.
 */
public class FlagHost {
}
