/*
 * Holds three string constants, with no logic: two type values for PIN and pattern, and one
 * navigation-type key.
 */
package temp.Utility;

/**
 * provide Application level constant
 * 
 *
 */
public class AppUtil {
	public static final String TYPE_PIN =  "from_pin";
			public static final String TYPE_PATTERN = "from_pattern";
			public static final String NAVIGATION_TYPE = "_nav_type";

}
