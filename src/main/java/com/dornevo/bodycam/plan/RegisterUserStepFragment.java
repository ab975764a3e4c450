/*
 * Base for registration step fragments, each of which must handle back and next actions.
 */
package com.dornevo.bodycam.plan;

import androidx.fragment.app.Fragment;

public abstract class RegisterUserStepFragment extends Fragment {

    public abstract void onClickBack();

    public abstract void onClickNext();
}
