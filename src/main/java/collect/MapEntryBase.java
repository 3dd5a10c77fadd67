/*
 * TransformedIterator from Map.Entry objects to Object whose protected constructor passes null to
 * super.
 */
package collect;

import java.util.Map;

public class MapEntryBase extends TransformedIterator<Map.Entry<Object, Object>, Object> {

	protected MapEntryBase() {
		super(null);
	}

}
