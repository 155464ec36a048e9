/*
 * Declares no members of its own; everything comes from CommonUtils.
 */
package regex;

import utils.CommonUtils;

public abstract class ScopeBase extends CommonUtils {
}
