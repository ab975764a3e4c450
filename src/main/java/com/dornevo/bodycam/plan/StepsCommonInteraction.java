package com.dornevo.bodycam.plan;

/**
 * Contract between a step UI component and the container hosting the steps. Moving between steps,
 * pager scrolling and orientation sensing are all requested from the container through these
 * calls.
 */
public interface StepsCommonInteraction {
    /**
     * Gets called from steps UI component in order to notify the
     * container (activity) that the step has been completed.
     *
     * @param stepNumber Step Number
     */

    void onStepCompleted(int stepNumber, boolean dontChangeStep);

    /**
     * Gets called from steps UI component in order to transition
     * from the current step to the next one.
     */
    void goToNextStep();

    /**
     *Gets called from steps UI component in order to transition
     * from the current step to the previous one.
     */

    void goToPreviousStep();

    /**
     * Gets called from steps UI component in order to transition
     * to the desired step.
     *
     * @param stepId The step ID
     */

    void goToStep(int stepId);

    /**
     * Can be used to disable viewpager scroll.
     *
     * @param enable {@code true} to allow scroll, {@code false} to not allow scroll
     */

    void setViewPagerEnable(boolean enable);

    /**
     * Can be used to make orientation sensor based
     *
     */

    void enableSensorRotation();

    /**
     * Can be used to make orientation fixed
     *
     */

    void disableSensorRotation();
}
