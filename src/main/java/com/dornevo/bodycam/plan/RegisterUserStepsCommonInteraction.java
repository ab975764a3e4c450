/*
 * Step-flow callbacks plus a saveDetail hook for registration steps.
 */
package com.dornevo.bodycam.plan;

public interface RegisterUserStepsCommonInteraction extends StepsCommonInteraction{

	void saveDetail();

}
