/*
 * Callback that the step animation listeners call once a step's animation has ended.
 */
package com.k2.vmg.fenrazo.effect;

public interface StepListener {

	void onStepDone(PopupStep step);

}
