/*
 * Holds string keys for fragment argument bundles. Interface fields are implicitly public static
 * final.
 */
package com.dornevo.bodycam.plan;

public interface FragmentArgs {

	String ARG_SECTION_NUMBER = "section_number";
	String ARG_CUSTOMER_ID = "customer_id";
}
