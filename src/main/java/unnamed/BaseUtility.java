/*
 * Abstract base that adds no members, so subclasses get only AppHelpers' members.
 */
package unnamed;

public abstract class BaseUtility extends AppHelpers {
}
